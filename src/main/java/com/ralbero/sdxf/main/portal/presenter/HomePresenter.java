/*
 * Fetches the subfolders of folder "1132" and passes them to the attached home view as its tabs;
 * failure and error messages are shown as toasts.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.IHomeView;

public class HomePresenter extends BasePresenter<IHomeView> {

    public void getSubChannels() {
        if (!isViewAttached()) return;
        BaseQueryModel.queryFoldersProper("1132", new Callback<FolderQueryBean>() {
            @Override
            public void onSuccess(FolderQueryBean data) {
                if (isViewAttached()) getView().onHomeTabs(data);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) getView().showToast(msg);
            }

            // Completion needs no handling here; this presenter never hides a loading or refresh
            // indicator.
            @Override
            public void onComplete() {

            }
        });
    }

}
