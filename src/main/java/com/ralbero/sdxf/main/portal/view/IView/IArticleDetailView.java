/*
 * Callback contract whose one extra method hands a ContentQueryBean to the implementing view.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;

public interface IArticleDetailView extends BaseView{

    void onDataGet(ContentQueryBean listBean);

}
