/*
 * Builds a notice from a title, a body and a publish time, stamps it with the logged-in user's id
 * and party id, and submits it. The outcome goes to the view as a success signal or a server
 * message, followed by the end of loading.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.NoticeModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.NoticeAddRequest;
import com.ralbero.sdxf.main.personalCenter.view.INoticeCreateView;

public class NoticeCreatePresenter extends BasePresenter<INoticeCreateView> {

    /**
     * The method does not check for an attached view before sending, so the request goes out even
     * when no view is attached; every callback still checks before it touches the view.
     */
    public void addMsg(String msgTitle, String msgContent, String time) {
        NoticeAddRequest request = new NoticeAddRequest();
        request.setUserId(String.valueOf(LoginModal.getLoginInfo().getUserId()));
        request.setPartyId(LoginModal.getLoginInfo().getPartyId());
        request.setTitle(msgTitle);
        // The body text goes into the subject field, and the time string is passed through
        // unchanged.
        request.setSubject(msgContent);
        request.setPublishTime(time);
        NoticeModal.noticeAdd(request, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached())
                    getView().onNsgAddSuccess();
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                // Runs after success and failure alike, so the indicator closes either way.
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }

}
