/*
 * Backs a short-video screen by sending requests to two static models and passing their results to
 * an ICourseShortVideoView. Content detail, related content, play URLs and favourite updates go
 * through CourseTvVideoModel, while the study list, the studied-course list and the study detail
 * go through LearningTaskModel. Each method starts one request and supplies a Callback that checks
 * isViewAttached() again, forwards data on success, shows the model's message as a toast on
 * failure or error, and does nothing on completion. The only shared state is the view reference,
 * so the methods may be called in any order.
 */
package com.ralbero.sdxf.main.courseCenter.presenter;

import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.CourseTvVideoModel;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseShortVideoView;
import com.ralbero.sdxf.main.learningTask.model.LearningTaskModel;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;

public class CourseShortVideoPresenter extends BasePresenter {
    /**
     * Target of every callback in this presenter; it is assigned once in the constructor.
     */
    private ICourseShortVideoView iCourseShortVideoView;

    public CourseShortVideoPresenter(ICourseShortVideoView iCourseShortVideoView) {
        this.iCourseShortVideoView = iCourseShortVideoView;
    }

    /**
     * Queries content for code and siteCode. It passes an empty string as the column code, whereas
     * the movie and TV presenters take the column code from their caller.
     */
    public void getCourseShortVideo(String code, String siteCode) {
        if (isViewAttached()) {
            CourseTvVideoModel.getTvVideo(code, "", siteCode, "CONTENT_QUERY", new Callback<ContentQueryBean>() {
                @Override
                public void onSuccess(ContentQueryBean bean) {
                    if (isViewAttached()) {
                        // A zero item count leaves the view untouched; no toast is shown for an
                        // empty result.
                        if (bean.getItems() > 0) {
                            iCourseShortVideoView.getCourseShortVideo(bean);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                    }
                }
            });
        }
    }

    /**
     * Related-content request. Only bean.getContent() is passed on, and only when getItems() is
     * above zero.
     */
    public void getCourseLikeList(String code, String siteCode) {
        if (isViewAttached()) {
            CourseTvVideoModel.getLikeTvList(code, siteCode, "RELATIVE_CONTENT_QUERY", new Callback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean bean) {
                    if (isViewAttached()) {
                        if (bean.getItems() > 0) {
                            iCourseShortVideoView.getCourseLikeList(bean.getContent());
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                    }
                }
            });
        }
    }

    /**
     * Loads the user's study list for the given status through LearningTaskModel, passing a fixed
     * 1 and the tag "STUDY_LIST". The result reaches the view through getTaskLikeList.
     */
    public void getTaskLikeList(String userId, String status) {
        if (isViewAttached()) {
            LearningTaskModel.getLearnStudyList(userId, status, 1, "STUDY_LIST", new Callback<StudyListBean>() {
                @Override
                public void onSuccess(StudyListBean bean) {
                    if (isViewAttached()) {
                        // Unlike the content queries above, this also guards against a null bean
                        // before it reads the item count. A null bean and a bean with zero items
                        // are both ignored without a message.
                        if (bean != null && bean.getItems() > 0) {
                            iCourseShortVideoView.getTaskLikeList(bean.getStudy());
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                    }
                }
            });
        }
    }

    /**
     * Loads the user's studied-course list with a fixed 1 and the tag "STUDY_COURSE_LIST". Only
     * the course list from the bean is forwarded.
     */
    public void getLearningLikeList(String userId) {
        if (isViewAttached()) {
            LearningTaskModel.getStudyCourse(userId, 1, "STUDY_COURSE_LIST", new Callback<StudyCourseListBean>() {
                @Override
                public void onSuccess(StudyCourseListBean bean) {
                    if (isViewAttached()) {
                        // Same rule as the study list: the view is called only for a non-null bean
                        // with at least one item.
                        if (bean != null && bean.getItems() > 0) {
                            iCourseShortVideoView.getLearningLikeList(bean.getCourse());
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                    }
                }
            });
        }
    }

    /**
     * Fetches play URLs for one item in columnCode and siteCode. An empty URL list gives a fixed
     * toast rather than a call to getPlayUrl on the view.
     */
    public void getPlayUrl(String code, String columnCode, String siteCode) {

        if (isViewAttached()) {
            CourseTvVideoModel.getTvPlayUrl(code, columnCode, siteCode, "CONTENT_URL_QUERY", new Callback<ContentUrlQueryBean.PlayUrlsBean>() {
                @Override
                public void onSuccess(ContentUrlQueryBean.PlayUrlsBean bean) {
                    if (isViewAttached()) {
                        // Null is tested before size(), so the && short-circuit never calls
                        // getPlayUrl() on a null bean. A bean with zero URLs, like a null bean,
                        // ends in the toast branch.
                        if (bean != null && bean.getPlayUrl().size() > 0) {
                            iCourseShortVideoView.getPlayUrl(bean);
                        } else {
                            iCourseShortVideoView.showToast("播放地址为空");
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {

                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                    }
                }
            });
        }
    }

    /**
     * Loads one study record by its numeric studyId for userId.
     */
    public void getStudyInfo(String userId, int studyId) {
        if (isViewAttached()) {
            LearningTaskModel.getStudyInfo(userId, studyId, "STUDY_INFO", new Callback<StudyInfoBean>() {
                @Override
                public void onSuccess(StudyInfoBean bean) {
                    if (isViewAttached()) {
                        // There is no item-count test here: any non-null bean is passed on whole,
                        // and a null bean is ignored without a toast.
                        if (bean != null) {
                            iCourseShortVideoView.getStudyInfo(bean);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                    }
                }
            });
        }
    }
    /**
     * Records a favourite change for contentId. On success, the status argument alone picks the
     * toast: "0" and "1" each have their own fixed message, and any other value produces no
     * feedback.
     */
    public void getUserContentFavor(String userId, String columnId, String contentId, String status, String contentType, String siteId) {
        if (isViewAttached()) {
            CourseTvVideoModel.getUserContentFavor(userId, columnId, contentId, status, contentType, siteId, "USER_CONTENT_FAVOR", new Callback<ResponseMessage>() {
                @Override
                public void onSuccess(ResponseMessage bean) {
                    if (isViewAttached()) {
                        // status is read from the enclosing method's parameter, which the
                        // anonymous class can capture because it is never reassigned.
                        if (status.equals("0")) {
                            iCourseShortVideoView.showToast("取消收藏");
                        }
                        if (status.equals("1")) {
                            iCourseShortVideoView.showToast("收藏成功");
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {

                    if (isViewAttached()) {
                        iCourseShortVideoView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {

                    if (isViewAttached()) {
                    }
                }
            });
        }
    }
}
