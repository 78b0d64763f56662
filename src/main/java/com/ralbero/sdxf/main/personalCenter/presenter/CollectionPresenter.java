/*
 * Presenter for the favourites view that loads the user's favourites page by page and cancels a
 * chosen set of favourites. Paging relies on the isListLoading flag inherited from BasePresenter,
 * which blocks a second page request until the first completes. Cancelling sends one request per
 * favourite and counts the replies, so the view hears about the result only once, after the last
 * one has completed. All user ids come from the stored login info.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.FavorModal;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FavorListBean;
import com.ralbero.sdxf.main.personalCenter.view.ICollectionView;

import java.util.Collection;

/**
 * presenter for collection view
 *
 */
public class CollectionPresenter extends BasePresenter<ICollectionView> {
    /**
     * gets favor list
     *
     * @param pageIndex current page index
     */
    public void getFavorList(int pageIndex) {
        if (isViewAttached()) {
            // While a page request is still running, further calls are dropped, so quick repeated
            // scrolls or pulls cannot start overlapping loads.
            if (!isListLoading) {
                isListLoading = true;
                // Pages hold 15 items; pageIndex is passed through unchanged.
                FavorModal.getFavorListProper(LoginModal.getLoginInfo().getUserId(), pageIndex, 15, new Callback<FavorListBean>() {
                    @Override
                    public void onSuccess(FavorListBean data) {
                        if (isViewAttached()) {
                            getView().onFavorListGet(data);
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
                        // The flag is reset outside the attached check, so a detached view cannot
                        // leave the list locked for later requests.
                        isListLoading = false;
                    }
                });
            }
        }
    }

    /**
     * cancels the given favourites, then tells the view once all have answered
     *
     * @param beans the favourites to cancel
     */
    public void deleteFavors(Collection<FavorListBean.ContentFavorBean> beans) {
        // An empty collection returns at once, so the loader is never shown with no replies left
        // to hide it.
        if (!isViewAttached() || beans.isEmpty()) {
            return;
        }
        getView().showLoading(0);
        // A one-element array lets the anonymous callbacks decrement a shared counter, which a
        // plain local int would not allow because it must be effectively final.
        final int[] left = {beans.size()};
        for (FavorListBean.ContentFavorBean bean : beans) {
            // Each favourite is cancelled by its own code and content type, with "0" as the action
            // argument.
            FavorModal.favorAction(LoginModal.getLoginInfo().getUserId(), "", bean.getCode(), "0",
                    String.valueOf(bean.getContentType()), new Callback<Object>() {
                        // Success needs no action of its own; the view is only updated once the
                        // counter in onComplete reaches zero.
                        @Override
                        public void onSuccess(Object data) {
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
                            // Each completed request lowers the counter by one; with three
                            // favourites it goes 3, 2, 1, 0, and only the third completion hides
                            // the loader and reports the deletion.
                            if (--left[0] == 0 && isViewAttached()) {
                                getView().hideLoading();
                                getView().onFavorDeleted();
                            }
                        }
                    });
        }
    }
}
