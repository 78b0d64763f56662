/*
 * Serves a generic list screen for any folder code: getFolder fetches the folder's subfolders and
 * getData fetches one page of its content, and each reports to the IRecyclerView. Both show
 * failure and error messages as toasts. Only getData ends a refresh and hides loading on
 * completion, so the view's indicators follow the content load, not the folder load.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.IRecyclerView;

public class RecyclerPresenter extends BasePresenter<IRecyclerView> {

    public void getFolder(String folderCode) {
        // Neither method checks the view before sending; the check happens only when a reply
        // arrives.
        BaseQueryModel.queryFoldersProper(folderCode, new Callback<FolderQueryBean>() {
            @Override
            public void onSuccess(FolderQueryBean data) {
                if (isViewAttached()) getView().onFolderGet(data);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getData(String folderCode, int pageIndex) {
        // folderCode and pageIndex go straight to the model, and the caller tracks paging.
        BaseQueryModel.queryRelativeContentProper(folderCode, pageIndex, new Callback<RelativeContentQueryBean>() {
            @Override
            public void onSuccess(RelativeContentQueryBean data) {
                if (isViewAttached()) getView().onDataGet(data);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                // Stops both the refresh and the loading indicators together whenever a content
                // request finishes.
                if (isViewAttached()) {
                    getView().stopRefresh();
                    getView().hideLoading();
                }
            }
        });
    }
}
