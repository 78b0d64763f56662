/*
 * Callbacks for the course center screen: stopping the refresh animation, receiving column
 * products and image content, and signalling that a request finished.
 */
package com.ralbero.sdxf.main.courseCenter.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.adapter.Product;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

import java.util.List;

public interface ICourseCenterView extends BaseView {
    void stopFrame();
    void getCourseColumn(List<Product> mlist);
    void getCourseImageProper(List<RelativeContentQueryBean.ContentListBean> productList);
    void interfaceComplete();
}
