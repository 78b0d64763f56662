/*
 * Presenter for the message list view that loads the user's messages page by page. The inherited
 * isListLoading flag lets only one page request run at a time; it is set before the call and
 * cleared in onComplete. Results go to onMessageListGet, and failures go to onListGetError, so the
 * view can tell a list error apart from a toast. Once a request ends, the view stops its refresh
 * animation and hides the loader.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.MessageModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.personalCenter.view.IMessageView;

/**
 * presenter for message view
 *
 */
public class MessagePresenter extends BasePresenter<IMessageView> {
    /**
     * gets message list from server
     *
     * @param pageIndex current page index
     */
    public void getMessageList(int pageIndex) {
        if (isViewAttached()) {
            // Calls made while a page is still loading are dropped silently, so the caller must
            // not rely on every pageIndex being requested.
            if (!isListLoading) {
                isListLoading = true;
                // Pages hold 15 messages; the empty string is sent as the second argument to
                // msgList.
                MessageModal.msgList(LoginModal.getLoginInfo().getUserId(), "", pageIndex, 15, new Callback<MessageListBean>() {
                    @Override
                    public void onSuccess(MessageListBean data) {
                        if (isViewAttached()) {
                            getView().onMessageListGet(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isViewAttached()) {
                            getView().onListGetError(msg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (isViewAttached()) {
                            getView().onListGetError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().stopRefresh();
                            getView().hideLoading();
                        }
                        // The flag is cleared even if the view has detached, so the next request
                        // is not blocked.
                        isListLoading = false;
                    }
                });
            }
        }
    }
}
