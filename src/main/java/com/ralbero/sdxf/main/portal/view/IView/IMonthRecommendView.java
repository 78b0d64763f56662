/*
 * Callback contract delivering a RelativeContentQueryBean through onDataGet, adding to the members
 * inherited from BaseRefreshView.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

public interface IMonthRecommendView extends BaseRefreshView {

    void onDataGet(RelativeContentQueryBean relativeContentQueryBean);

}
