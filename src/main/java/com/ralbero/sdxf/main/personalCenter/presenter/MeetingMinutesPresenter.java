/*
 * Presenter for the meeting minutes view that loads the details of one meeting and uploads an
 * edited summary for it. Both requests identify the caller by the user id and party id in the
 * stored login info. Each request starts only while a view is attached, and every callback checks
 * again before reaching the view. Failures and errors are shown as toasts, and each request hides
 * the loader in onComplete. A typical flow is getMeetInfo to fill the editor, then summaryUpdate
 * with the same meeting id once the user saves.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.MeetingDetailModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartyMeetModal;
import com.ralbero.sdxf.main.personalCenter.view.IMeetingMinutesView;

/**
 * presenter for meeting minutes view
 *
 */
public class MeetingMinutesPresenter extends BasePresenter<IMeetingMinutesView> {
    /**
     * gets meeting info
     *
     * @param partyMeetId party meeting id
     */
    public void getMeetInfo(int partyMeetId) {
        if (isViewAttached()) {
            // The detail call takes the user id and meeting id as strings, plus the fixed key
            // "PARTY_MEET_INFO"; the party id is passed as getPartyId returns it.
            MeetingDetailModel.getPartyMeetInfo(String.valueOf(LoginModal.getLoginInfo().getUserId()), LoginModal.getLoginInfo().getPartyId(), String.valueOf(partyMeetId)
                    , "PARTY_MEET_INFO", new Callback<PartyMeetInfoBean>() {
                        @Override
                        public void onSuccess(PartyMeetInfoBean data) {
                            if (isViewAttached()) {
                                getView().onMeetInfoGet(data);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            if (isViewAttached()) {
                                getView().showToast(msg);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (isViewAttached()) {
                                getView().showToast(msg);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // The loader is hidden after every reply, so a failed fetch does not
                            // leave the screen stuck loading.
                            if (isViewAttached()) {
                                getView().hideLoading();
                            }
                        }
                    });
        }
    }

    /**
     * update meeting summary to the server
     *
     * @param partyMeetId meeting id
     * @param summary     changed summary
     */
    public void summaryUpdate(int partyMeetId, String summary) {
        if (isViewAttached()) {
            // Unlike the detail call, meetSummary takes the user id and meeting id as ints, so no
            // string conversion is needed.
            PartyMeetModal.meetSummary(LoginModal.getLoginInfo().getUserId(), LoginModal.getLoginInfo().getPartyId(), partyMeetId, summary, new Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        // Success carries no data; the view is only told the update went through
                        // and must keep its own copy of the summary.
                        getView().onSummaryUpdateSuccess();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        getView().showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        getView().showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }
}
