package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.FavorModal;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FavorListBean;
import com.ralbero.sdxf.main.personalCenter.view.ICollectionView;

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
            if (!isListLoading) {
                isListLoading = true;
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
                        isListLoading = false;
                    }
                });
            }
        }
    }
}
