/*
 * Loads and deletes the current user's party news entries for a list screen. getNewsList asks for
 * one page filtered by news type and keyword, using the logged-in user and party ids, and passes
 * the page or an error message to the view. The shared isListLoading flag blocks a second list
 * request until the first completes. deletePartyNews removes an entry by id and tells the view on
 * success; reloading the list is left to the view.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartyNewsModal;
import com.ralbero.sdxf.main.personalCenter.view.IThreeServiceView;

public class ThreeServicePresenter extends BasePresenter<IThreeServiceView> {
    public void getNewsList(int newType,String keyword,int page){
        if(!isViewAttached()) return;
        // A call made while a request is in flight is dropped, not queued, so a fast second page
        // request or refresh does nothing.
        if(isListLoading) return;
        isListLoading = true;
        PartyNewsModal.newsList(LoginModal.getLoginInfo().getUserId(), LoginModal.getLoginInfo().getPartyId(), newType,
                keyword,page,
                new Callback<PartyNewsListBean>() {
                    @Override
                    public void onSuccess(PartyNewsListBean data) {
                        if(!isViewAttached()) return;
                        getView().onNewsListGet(data);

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

                    // The flag is cleared even when the view has detached; otherwise this
                    // presenter could never load a list again.
                    @Override
                    public void onComplete() {
                        if(isViewAttached()) {
                            getView().hideLoading();
                            getView().stopRefresh();
                        }
                        isListLoading = false;
                    }
                });

    }

    public void deletePartyNews(int id){
        if(!isViewAttached()) return;
       // Failure and error messages are shown as toasts. No loading flag is used here, so several
       // deletes can run at once.
       PartyNewsModal.newsDelete(LoginModal.getLoginInfo().getUserId(), LoginModal.getLoginInfo().getPartyId(), id, new Callback<Object>() {
           @Override
           public void onSuccess(Object data) {
               if(!isViewAttached()) return;
               getView().onNewsDeleteSuccess();

           }

           @Override
           public void onFailure(String msg) {
               if(!isViewAttached()) return;
               getView().showToast(msg);

           }

           @Override
           public void onError(String msg) {
               if(!isViewAttached()) return;
               getView().showToast(msg);
           }

           @Override
           public void onComplete() {
               if(!isViewAttached()) return;
               getView().hideLoading();
           }
       });

    }
}
