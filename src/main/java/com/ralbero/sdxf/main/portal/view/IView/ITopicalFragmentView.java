/*
 * Callback contract delivering a TopicalQueryBean through onGetData, on top of BaseRefreshView.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;

public interface ITopicalFragmentView extends BaseRefreshView{

    void onGetData(TopicalQueryBean topicalModels);

}
