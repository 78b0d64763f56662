/*
 * Drives the meeting detail screen with two requests to MeetingDetailModel: getPartyMeetInfo loads
 * one meeting's record, and getPartyMeetSign submits a sign-in carrying a status and a result.
 * Both follow the same shape. They show the loading dialog and issue the request under its own
 * key. Each callback then checks that the view is still attached before passing it the data, a
 * toast message or the signal to hide the dialog. The presenter holds only the view reference
 * given to its constructor.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.MeetingDetailModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IMeetingDetailView;

/**
 * 会议详情
 **/

public class MeetingDetailPresenter extends BasePresenter {
    private IMeetingDetailView iMeetingDetailView;

    public MeetingDetailPresenter(IMeetingDetailView iMeetingDetailView) {
        this.iMeetingDetailView = iMeetingDetailView;
    }

    /**
     * 根据id获取会议记录内容
     */
    public void getPartyMeetInfo(String userId, String partyId, String meetId) {
        // Attachment is checked before the dialog is shown, so a detached presenter neither shows
        // a dialog nor starts a request.
        if (isViewAttached()) {
            iMeetingDetailView.showLoading(0);
            MeetingDetailModel.getPartyMeetInfo(userId, partyId, meetId, "PARTY_MEET_INFO", new Callback<PartyMeetInfoBean>() {
                @Override
                public void onSuccess(PartyMeetInfoBean data) {
                    // Here data is passed on even when null, unlike the news presenter, so the
                    // view's getPartyMeetInfo must handle a null bean.
                    if (isViewAttached()) {
                        iMeetingDetailView.getPartyMeetInfo(data);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iMeetingDetailView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iMeetingDetailView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iMeetingDetailView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 会议签到
     */
    public void getPartyMeetSign(String userId, String partyId, String meetId, String status, String result) {
        if (isViewAttached()) {
            iMeetingDetailView.showLoading(0);
            // status and result are forwarded exactly as given; nothing here validates them.
            MeetingDetailModel.getPartyMeetSign(userId, partyId, meetId, status, result, "PARTY_MEET_SIGN", new Callback<ResponseMessage>() {
                @Override
                public void onSuccess(ResponseMessage data) {
                    // The response body is ignored. The view is only told that sign-in succeeded,
                    // so reloading the meeting details is up to the view.
                    if (isViewAttached()) {
                        iMeetingDetailView.getPartyMeetSign();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iMeetingDetailView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iMeetingDetailView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iMeetingDetailView.hideLoading();
                    }
                }
            });
        }
    }
}
