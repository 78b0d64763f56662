/*
 * Fetches the subfolders of folder "1177" and passes them to the party TV listing view. Failures
 * and errors are shown as toasts, and completion hides the loading indicator.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.IPartyTvMoreContentView;

public class PartyTvMoreContentPresenter extends BasePresenter<IPartyTvMoreContentView> {

    public void getPartyTv() {
        if(!isViewAttached()) return;
        BaseQueryModel.queryFoldersProper("1177", new Callback<FolderQueryBean>() {
            @Override
            public void onSuccess(FolderQueryBean data) {
                // Each callback checks attachment again because the view may be gone by the time
                // the reply comes back.
                if(isViewAttached()) getView().onGetPartyTv(data);
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if(isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                if(isViewAttached()) getView().hideLoading();
            }
        });
    }
}
