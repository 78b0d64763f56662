/*
 * Callback contract delivering a RelativeContentQueryBean through onGetData, beyond the members of
 * BaseView.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

public interface ITipOnlineSurveyView extends BaseView{

    void onGetData(RelativeContentQueryBean testListBean);

}
