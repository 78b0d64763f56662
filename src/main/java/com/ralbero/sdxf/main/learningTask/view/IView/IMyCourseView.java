/*
 * View callbacks for the course list screen: the presenter delivers courses and the total count,
 * and signals stopFrame.
 */
package com.ralbero.sdxf.main.learningTask.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;

import java.util.List;

public interface IMyCourseView extends BaseView {

    void getMyCourseList(List<StudyCourseListBean.CourseBean> courseList);

    void setTotalSize(int total);

    void stopFrame();
}
