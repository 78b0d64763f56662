/*
 * Runs paged keyword searches through SearchModel and reports results or errors to the search list
 * view. A loading flag lets only one search run at a time. It is cleared in onComplete after the
 * view's refresh and loading indicators are stopped.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.portal.model.SearchModel;
import com.ralbero.sdxf.main.portal.model.bean.SearchListBean;
import com.ralbero.sdxf.main.portal.view.IView.ISearchListVIew;

public class SearchListPresenter extends BasePresenter<ISearchListVIew> {

    public void getSearchList(String keywords, String type, String format, int pageIndex) {
        // A call made while a search is still running is dropped, not queued, so repeated calls
        // during a load send nothing.
        if (isViewAttached() && !isListLoading) {
            isListLoading = true;
            SearchModel.getSearchListProper(keywords, type, "", pageIndex, new Callback<SearchListBean>() {
                @Override
                public void onSuccess(SearchListBean data) {
                    if (isViewAttached()) getView().onSearchListGet(data);
                }

                @Override
                public void onFailure(String msg) {
                    // Failures and errors go to a list-specific error callback, not a toast.
                    if (isViewAttached()) getView().onListGetError(msg);
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) getView().onListGetError(msg);
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        getView().stopRefresh();
                        getView().hideLoading();
                    }
                    // Cleared last and whether or not the view is attached, so a search that
                    // finishes after the view detached does not block later searches.
                    isListLoading = false;
                }
            });
        }
    }
}
