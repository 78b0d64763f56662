package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FavorListBean;

/**
 * Refreshable favourites list, with one success callback and one error callback.
 */
public interface ICollectionView extends BaseRefreshView {

    void onFavorListGet(FavorListBean favorListBean);

    /**
     * Called instead of onFavorListGet when the list cannot be loaded.
     */
    void onListGetError(String error);

    /**
     * Called once the server has answered every cancelled favourite.
     */
    void onFavorDeleted();
}
