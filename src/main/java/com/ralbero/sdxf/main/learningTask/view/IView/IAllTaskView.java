/*
 * View callbacks for the screen listing all study tasks: the presenter delivers the task list,
 * study info and total count, and signals stopFrame.
 */
package com.ralbero.sdxf.main.learningTask.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;

import java.util.List;

public interface IAllTaskView extends BaseView {

    void getAllTask(List<StudyListBean.StudyBean> studyList);

    void getStudyInfo(StudyInfoBean infoOfStudy);

    void setTotalSize(int total);

    void stopFrame();
}
