/*
 * Each list request is for one page, at the index the caller gives, and a delete removes a single
 * notice by id; the result or error message goes to the view. The isListLoading flag is set before
 * a list request and cleared in onComplete, so only one page loads at a time.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.MessageModal;
import com.ralbero.sdxf.main.personalCenter.modal.NoticeModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.personalCenter.view.INoticeView;

/**
 * Loads the notice list for the current user, one page at a time, and deletes notices.
 */
public class NoticePresenter extends BasePresenter<INoticeView> {

    public void getNoticeList(String keyWord, int pageIndex) {
        // A call made while a page is still loading is dropped, not queued; the caller has to ask
        // again after loading ends.
        if (!isViewAttached() || isListLoading)
            return;
        isListLoading = true;
        // The page index comes from the caller, so the paging state lives in the view and not in
        // this presenter.
        MessageModal.msgList(LoginModal.getLoginInfo().getUserId(), "6", pageIndex, 15, new Callback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean bean) {
                if (isViewAttached())
                    getView().onNewsListGet(bean);
            }

            @Override
            public void onFailure(String msg) {
                // List errors go to onListGetError instead of a toast, so the view can handle a
                // failed page itself.
                if (isViewAttached())
                    getView().onListGetError(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    getView().onListGetError(msg);
            }

            @Override
            public void onComplete() {
                // Both the loading indicator and the refresh state end here, after success or
                // failure.
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().stopRefresh();
                }
                // Cleared outside the attached-view check, so a detached view cannot leave the
                // flag set and block later list requests.
                isListLoading = false;
            }
        });
    }

    public void deleteMessage(String id){
        if (!isViewAttached())
            return;
        // The id string must parse as an int; otherwise Integer.parseInt throws
        // NumberFormatException before any request is made.
        NoticeModal.noticeDelete(LoginModal.getLoginInfo().getUserId(), Integer.parseInt(id), new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached())
                    getView().onNewsDeleteSuccess();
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
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }

}
