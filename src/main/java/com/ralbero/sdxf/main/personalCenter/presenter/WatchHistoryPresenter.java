/*
 * Fetches pages of the logged-in user's play history for a list screen and gives the view either
 * the page data or an error message. The isListLoading flag drops new requests while one is in
 * flight and is reset in onComplete.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.UserPlayModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;
import com.ralbero.sdxf.main.personalCenter.view.IWatchHistoryView;

public class WatchHistoryPresenter extends BasePresenter<IWatchHistoryView> {
    public void getUserPlayList(int page){
        if(!isViewAttached()) return;
        if(isListLoading) return;
        isListLoading = true;
        // Page size is fixed at 15 here; callers choose only the page number.
        UserPlayModal.getUserPlayListProper(LoginModal.getLoginInfo().getUserId(), page, 15, new Callback<UserPlayListBean>() {
            @Override
            public void onSuccess(UserPlayListBean data) {
                if(!isViewAttached()) return;
                getView().onUserPlayListGet(data);
            }

            @Override
            public void onFailure(String msg) {
                if(!isViewAttached()) return;
                getView().onListGetError(msg);
            }

            @Override
            public void onError(String msg) {
                if(!isViewAttached()) return;
                getView().onListGetError(msg);
            }

            // The flag is reset outside the attach check, so a detached view cannot leave loading
            // stuck and block later requests.
            @Override
            public void onComplete() {
                if(isViewAttached()) {
                    getView().stopRefresh();
                    getView().hideLoading();
                }
                isListLoading = false;
            }
        });
    }

}
