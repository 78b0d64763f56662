/*
 * View callback through which the presenter hands over the list of exams to show.
 */
package com.ralbero.sdxf.main.learningTask.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamListBean;

import java.util.List;

public interface ILearningTestView extends BaseView {

    void getLearningTestList(List<ExamListBean.ExamBean> examList);
}
