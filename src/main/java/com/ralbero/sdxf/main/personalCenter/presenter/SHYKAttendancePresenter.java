/*
 * Supports a meeting attendance screen. It fetches one meeting's details for the logged-in user's
 * party and builds a QR code that encodes the meeting id. The details fetch is asynchronous, with
 * view checks on both ends, while the QR code is built on the calling thread and handed straight
 * to the view.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.google.zxing.encoding.EncodingHandler;
import com.ralbero.sdxf.main.eBranch.model.MeetingDetailModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.view.ISHYKAttendanceView;

public class SHYKAttendancePresenter extends BasePresenter<ISHYKAttendanceView> {
    public void getMeetInfo(int meetId) {
        if (isViewAttached()) {
            // The user id and meet id are converted to strings; the party id and the
            // "PARTY_MEET_INFO" key are passed as they are.
            MeetingDetailModel.getPartyMeetInfo(String.valueOf(LoginModal.getLoginInfo().getUserId()), LoginModal.getLoginInfo().getPartyId(), String.valueOf(meetId), "PARTY_MEET_INFO", new Callback<PartyMeetInfoBean>() {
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
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }

    /**
     * The encoded text is "meetId:" followed by the number, so meetId 42 encodes "meetId:42", and
     * a scanner of the code must strip that prefix to get the id.
     */
    public void getQrCode(int meetId) {
        try {
            //得到二维码的内容（需要特定格式的时候才需要处理）
            String content = "meetId:" + meetId;
            Bitmap mBitmap = EncodingHandler.createQRCode(content, 210);
            getView().onQrCodeGet(mBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            getView().showToast("生成失败");
        }
    }
}
