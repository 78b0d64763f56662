/*
 * Fetches the folder list for code "1133", the same code SubChannelPresenter.getChannelData treats
 * specially, and hands it to onTab as the tab source. Failure, error and completion are left
 * empty, so a failed request shows no toast and changes no loading or refresh state.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.ITitleTabRecyclerView;

public class TitleTabRecyclerPresenter extends BasePresenter<ITitleTabRecyclerView> {


    public void getTab() {
        if (!isViewAttached()) {
            return;
        }

        // Only a successful reply reaches the view; every other outcome is silently dropped.
        BaseQueryModel.queryFoldersProper("1133", new Callback<FolderQueryBean>() {

            @Override
            public void onSuccess(FolderQueryBean data) {
                if (isViewAttached()) {
                    getView().onTab(data);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
