/*
 * Callback contract handing a ContentQueryBean to the implementer through onGetData.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;

public interface ITopicalView extends BaseView {

    void onGetData(ContentQueryBean listBean);

}
