/*
 * Fetches the folder list under one fixed code and passes it to the view's onGetTips, showing
 * failure and error messages as toasts and hiding the loading indicator on completion. No request
 * is sent when the view is detached at call time, and each callback checks again because the reply
 * can arrive after the view has gone.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.ITipMoreContentView;

public class TipMoreContentPresenter extends BasePresenter<ITipMoreContentView> {

    public void getTips() {
        if (!isViewAttached()) {
            return;
        }
        BaseQueryModel.queryFoldersProper("1184", new Callback<FolderQueryBean>() {

            @Override
            public void onSuccess(FolderQueryBean data) {
                if (isViewAttached()) {
                    getView().onGetTips(data);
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
