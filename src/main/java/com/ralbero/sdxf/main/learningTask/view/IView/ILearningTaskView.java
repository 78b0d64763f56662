/*
 * View callbacks for the learning-task screen, through which the presenter delivers study info,
 * the task list, study facts and the course list. interfaceComplete and stopFrame carry no data
 * and only signal the view.
 */
package com.ralbero.sdxf.main.learningTask.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyFactBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;

import java.util.List;

public interface ILearningTaskView extends BaseView {

    void getStudyInfo(StudyInfoBean studyInfoBean);

    void getLearningTask(List<StudyListBean.StudyBean> studyBeanList);

    void getStudyFact(StudyFactBean studyFactBean);

    void getStudyCourseList(List<StudyCourseListBean.CourseBean> courseBeanList);

    void interfaceComplete();

    void stopFrame();
}
