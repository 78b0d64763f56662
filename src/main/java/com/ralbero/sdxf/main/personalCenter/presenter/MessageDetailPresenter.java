/*
 * Presenter for the message detail view that fetches one message by id for the logged-in user and
 * passes it to the view. The request starts only while a view is attached, and every callback
 * checks again because the view may be gone before the reply. Failure and error messages are shown
 * as toasts, and the loader is hidden in onComplete.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.MessageModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageBean;
import com.ralbero.sdxf.main.personalCenter.view.IMessageDetailView;

/**
 * presenter for message detail view
 *
 */
public class MessageDetailPresenter extends BasePresenter<IMessageDetailView> {
    /**
     * gets message content
     *
     * @param msgId msg id
     */
    public void getMessage(int msgId) {
        if (isViewAttached()) {
            // The user id from the stored login info is sent as an int along with msgId.
            MessageModal.msgDetail(LoginModal.getLoginInfo().getUserId(), msgId, new Callback<MessageBean>() {
                @Override
                public void onSuccess(MessageBean data) {
                    if (isViewAttached()) {
                        getView().onMessageDataGet(data);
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
                    // Hiding the loader here covers both successful and failed replies.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }
}
