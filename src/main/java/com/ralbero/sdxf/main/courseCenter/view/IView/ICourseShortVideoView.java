/*
 * Callbacks for a short-video screen that receives the content details, study info and play URL.
 * It also receives three separate related lists, typed by study task, learning course and related
 * content.
 */
package com.ralbero.sdxf.main.courseCenter.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;

import java.util.List;

public interface ICourseShortVideoView extends BaseView {
    void getCourseShortVideo(ContentQueryBean contentQueryBean);
    void getStudyInfo(StudyInfoBean studyInfoBean);
    void getPlayUrl(ContentUrlQueryBean.PlayUrlsBean playUrlsBean);
    /**
     * Task and learning lists use beans from the learningTask package, unlike the course list
     * below.
     */
    void getTaskLikeList(List<StudyListBean.StudyBean> list);
    void getLearningLikeList(List<StudyCourseListBean.CourseBean> list);
    void getCourseLikeList(List<RelativeContentQueryBean.ContentListBean> mlsit);
}
