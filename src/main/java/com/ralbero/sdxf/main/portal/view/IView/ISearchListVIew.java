/*
 * Callback contract reporting either a SearchListBean result or an error description string, on
 * top of BaseRefreshView.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.portal.model.bean.SearchListBean;

public interface ISearchListVIew extends BaseRefreshView{

    void onSearchListGet(SearchListBean searchModels);

    void onListGetError(String desc);

}
