/*
 * Callbacks for the main course video screen. It receives the content details, study info, play
 * URL, favourite status and the user's play record. A separate callback handles a failed
 * play-record request. It also receives four kinds of related lists and is told which item to mark
 * as chosen.
 */
package com.ralbero.sdxf.main.courseCenter.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.UserPlayRecordBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;

import java.util.List;

public interface ICourseVideoView extends BaseView {
    void getCourseContentQuery(ContentQueryBean contentQueryBean);
    void getStudyInfo(StudyInfoBean studyInfoBean);
    void getTaskLikeList(List<StudyListBean.StudyBean> list);
    void getLearningLikeList(List<StudyCourseListBean.CourseBean> list);
    void getCourseLikeList(List<RelativeContentQueryBean.ContentListBean> mlsit);
    void getTopicLikeList(List<TopicalQueryBean.ContentItemsBean.ContentItemBean> mlsit);
    void getPlayUrl(ContentUrlQueryBean.PlayUrlsBean playUrlsBean);
    /**
     * The favourite status arrives as a String message rather than a typed bean.
     */
    void getUserContentIsFavor(String msg);
    void getUserPlayRecord(UserPlayRecordBean userPlayRecordBean);
    /**
     * Takes no data, so the view learns only that the play-record request failed.
     */
    void getUserPlayRecordFailure();
    void setChoosePos(int pos);
}
