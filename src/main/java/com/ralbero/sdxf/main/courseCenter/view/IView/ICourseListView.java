/*
 * Callbacks for a course list screen that receives the main list, a hot list and a total count,
 * and stops its refresh animation.
 */
package com.ralbero.sdxf.main.courseCenter.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

import java.util.List;

public interface ICourseListView extends BaseView {
    void stopFrame();
    void getCourseList(List<RelativeContentQueryBean.ContentListBean> mlist);
    void getContentHotList(List<RelativeContentQueryBean.ContentListBean> mCourseHotList);
    void setTotalSize(int size);
}
