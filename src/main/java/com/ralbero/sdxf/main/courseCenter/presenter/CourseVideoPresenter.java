/*
 * Connects the course video screen to backend queries. Each public method checks isViewAttached(),
 * then hands its arguments and a fixed request tag to a static method of CourseVideoModel or
 * LearningTaskModel, along with an anonymous Callback. Each callback checks isViewAttached() again
 * before touching the view, filters or unwraps the returned bean, and passes the result to the
 * matching ICourseVideoView method. Every method except the play-duration upload shows onFailure
 * and onError messages through showToast. The only shared state is the view reference set in the
 * constructor, and the methods do not depend on one another or on call order.
 */
package com.ralbero.sdxf.main.courseCenter.presenter;

import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.CourseVideoModel;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentIsFavorBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.UserPlayRecordBean;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseVideoView;
import com.ralbero.sdxf.main.learningTask.model.LearningTaskModel;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;

public class CourseVideoPresenter extends BasePresenter{
    /**
     * Screen that receives results and toasts; it is set once in the constructor and read by every
     * callback through the enclosing presenter.
     */
    private ICourseVideoView iCourseVideoView;
    /**
     * Stores the given view without checking it, so callers must pass the view that should receive
     * all later results.
     */
    public CourseVideoPresenter(ICourseVideoView iCourseVideoView){
        this.iCourseVideoView=iCourseVideoView;
    }


    /**
     * title:内容查询
     * @param code
     * @param subCode
     * @param siteCode   站点编码
     */
    public void getCourseContentQuery(String code, String subCode, String siteCode) {
        // If the view is not attached, no request is sent at all, so no callback ever fires for
        // that call.
        if (isViewAttached()) {
            // Each request carries its own constant tag, here "CONTENT_QUERY"; the other methods
            // use different tags such as "CONTENT_URL_QUERY" and "STUDY_INFO".
            CourseVideoModel.getContentQuery(code,subCode,siteCode,"CONTENT_QUERY", new Callback<ContentQueryBean>(){
                @Override
                public void onSuccess(ContentQueryBean bean) {
                    // The view may have detached while the request was in flight, so every
                    // callback repeats the attached check before calling any view method.
                    if (isViewAttached()) {
                        // A null bean is dropped silently, with no toast and no view call, so the
                        // screen keeps whatever it showed before.
                        if (bean != null) {
                            iCourseVideoView.getCourseContentQuery(bean);
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Failure and error messages are both shown unchanged as a toast; the two
                    // cases are handled identically here.
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:播放地址查询
     * @param code
     * @param folderCode
     * @param siteCode   站点编码
     * @param postion    选中的位置
     */
    public void getPlayUrl(String code, String folderCode, String siteCode,int postion) {
        if (isViewAttached()) {
            // The callback type is the nested PlayUrlsBean, so the model delivers that inner part
            // rather than a whole response bean.
            CourseVideoModel.getTvPlayUrl( code, folderCode, siteCode,"CONTENT_URL_QUERY", new Callback<ContentUrlQueryBean.PlayUrlsBean>(){
                @Override
                public void onSuccess(ContentUrlQueryBean.PlayUrlsBean bean) {
                    if (isViewAttached()) {
                        // The && short-circuits, so getPlayUrl() is read only when bean is
                        // non-null. A null bean and an empty URL list both reach the "播放地址为空"
                        // toast; for example, a list of size 0 shows the toast and leaves the
                        // chosen position unchanged.
                        if (bean!= null&&bean.getPlayUrl().size()>0) {

                            // The URL bean is delivered before the position, and setChoosePos gets
                            // the postion captured from the call, so the selection moves only once
                            // a playable address exists.
                            iCourseVideoView.getPlayUrl(bean);
                            iCourseVideoView.setChoosePos(postion);

                        }else {
                            iCourseVideoView.showToast("播放地址为空");
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:相关课程
     * @param code
     * @param siteCode
     */
    public void getCourseLikeList(String code,String siteCode) {
        if (isViewAttached()) {
            // Requests related courses for one content code on a site; the response is unwrapped
            // to its content list before it reaches the view.
            CourseVideoModel.getLikeTvList(code, siteCode,"RELATIVE_CONTENT_QUERY", new Callback<RelativeContentQueryBean>(){
                @Override
                public void onSuccess(RelativeContentQueryBean bean) {
                    if (isViewAttached()) {
                        // Requires items > 0, so a response with 0 items is ignored without a
                        // toast and the view's current list is not cleared.
                        if (bean != null&&bean.getItems()>0) {
                            iCourseVideoView.getCourseLikeList(bean.getContent());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:学习任务列表
     * @param userId
     * @param status
     */
    public void getTaskLikeList(String userId,String status) {
        if (isViewAttached()) {
            // Uses LearningTaskModel rather than CourseVideoModel and always passes the literal 1
            // as the third argument, so callers cannot choose a different value for it.
            LearningTaskModel.getLearnStudyList(userId,status,1,"STUDY_LIST", new Callback<StudyListBean>(){
                @Override
                public void onSuccess(StudyListBean bean) {
                    if (isViewAttached()) {
                        // Same filter as the related-course query: a null bean or zero items
                        // leaves the view untouched; otherwise only the study list inside the bean
                        // is forwarded.
                        if (bean != null&&bean.getItems()>0) {
                            iCourseVideoView.getTaskLikeList(bean.getStudy());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:学习课程列表
     * @param userId
     */
    public void getLearningLikeList(String userId) {
        if (isViewAttached()) {
            // Always sends the literal 1 as the second argument, so userId is the only value that
            // varies between calls.
            LearningTaskModel.getStudyCourse(userId,1,"STUDY_COURSE_LIST", new Callback<StudyCourseListBean>(){
                @Override
                public void onSuccess(StudyCourseListBean bean) {
                    if (isViewAttached()) {
                        // The course list is passed on only when the item count is positive; zero
                        // items produces no view call and no message.
                        if (bean != null&&bean.getItems()>0) {
                            iCourseVideoView.getLearningLikeList(bean.getCourse());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:专题查询结果集
     * @param code
     * @param folderCode
     * @param subCode
     * @param siCode
     */
    public void getTopicLikeList(String code,String folderCode,String subCode,String siCode) {
        if (isViewAttached()) {
            // siCode goes in the position where the other queries pass the site code, with
            // "TOPICS_CONTENT_QUERY" as the tag.
            CourseVideoModel.getTopicLikeList(code,folderCode,subCode,siCode,"TOPICS_CONTENT_QUERY", new Callback<TopicalQueryBean>(){
                @Override
                public void onSuccess(TopicalQueryBean bean) {
                    if (isViewAttached()) {
                        // Only the outer bean is checked for null; the nested contentItems object
                        // is read without its own check, and the view receives the inner item
                        // list.
                        if (bean != null) {
                            iCourseVideoView.getTopicLikeList(bean.getContentItems().getContentItem());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:查询学习信息
     * @param userId
     * @param taskId
     */
    public void getStudyInfo(String userId,int taskId) {
        if (isViewAttached()) {
            // taskId is an int here, while getUserPlayRecord and uploadUserPlayDuation take it as
            // a String.
            LearningTaskModel.getStudyInfo(userId,taskId,"STUDY_INFO", new Callback<StudyInfoBean>(){
                @Override
                public void onSuccess(StudyInfoBean bean) {
                    if (isViewAttached()) {
                        // A non-null StudyInfoBean is passed to the view whole, with no item-count
                        // filter.
                        if (bean != null) {
                            iCourseVideoView.getStudyInfo(bean);
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:查询收藏状态
     * @param userId
     * @param code
     */
    public void getUserContentIsFavor(String userId,String code) {
        if (isViewAttached()) {
            // Asks whether one content code is in the user's favorites; only the isFavor value
            // reaches the view, not the bean.
            CourseVideoModel.getUserContentIsFavor(userId,code,"USER_CONTENT_ISFAVOR", new Callback<ContentIsFavorBean>(){
                @Override
                public void onSuccess(ContentIsFavorBean bean) {
                    if (isViewAttached()) {
                        if (bean != null) {
                            iCourseVideoView.getUserContentIsFavor(bean.getIsFavor());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:用户收藏内容
     * @param userId
     * @param columnCode
     * @param code
     * @param status            1收藏，0取消收藏
     * @param contentType
     * @param sitCode
     */
    public void getUserContentFavor(String userId,String columnCode, String code,String status,String contentType,String sitCode) {
        if (isViewAttached()) {
            // status is sent with the request unchanged; per the existing doc, "1" adds the
            // favorite and "0" removes it.
            CourseVideoModel.getUserContentFavor(userId,columnCode,code,status,contentType,sitCode,"USER_CONTENT_FAVOR", new Callback<ResponseMessage>(){
                @Override
                public void onSuccess(ResponseMessage bean) {
                    if (isViewAttached()) {
                        // The callback reads status as a captured parameter, so status must be
                        // non-null. The toast depends on the requested status, not on the
                        // ResponseMessage, which is ignored.
                        if(status.equals("0")){
                            iCourseVideoView.showToast("取消收藏");
                        }
                        // These are two independent ifs, so a status other than "0" or "1" still
                        // succeeds but shows no toast. No other view method is called in any case.
                        if(status.equals("1")){
                            iCourseVideoView.showToast("收藏成功");
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:用户播放记录
     * @param userId
     * @param taskId
     * @param code
     * @param contentType
     * @param subCode
     * @param itemCode
     */
    public void getUserPlayRecord(String userId,String taskId,String code,String contentType,String subCode,String itemCode) {
        if (isViewAttached()) {
            // Fetches the user's play record for one item and hands a non-null result to the view
            // whole.
            CourseVideoModel.getUserPlayRecord(userId,taskId,code,contentType,subCode,itemCode,"USER_PLAY_RECORD", new Callback<UserPlayRecordBean>(){
                @Override
                public void onSuccess(UserPlayRecordBean bean) {
                    if (isViewAttached()) {
                        if (bean != null) {
                            iCourseVideoView.getUserPlayRecord(bean);
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
                        // This is the only callback that reports failure beyond a toast: it also
                        // calls getUserPlayRecordFailure. onError shows the toast alone, so the
                        // view's failure handling runs only on onFailure.
                        iCourseVideoView.getUserPlayRecordFailure();
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iCourseVideoView.showToast(msg);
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
     * title:用户上传播放时长
     * @param userId
     * @param code
     * @param subCode
     * @param itemCode
     * @param taskId
     * @param duration       播放时长
     * @param uuid           终端唯一码
     * @param durationTotal  视频总时长
     * @param type
     * @param episodeNum     视频集数
     * @param columnCode
     */
    public void uploadUserPlayDuation(String userId,String code,String subCode,String itemCode,String
            taskId,String duration,String uuid,String durationTotal,String type,int episodeNum,String columnCode) {
        if (isViewAttached()) {
            // The literal "1" is inserted between uuid and durationTotal on every upload.
            // episodeNum is the only int parameter, and all other values pass through in call
            // order.
            CourseVideoModel.uploadUserPlayDuation(userId,code,subCode,itemCode,taskId,duration,uuid,"1",durationTotal,type,episodeNum,columnCode,"USER_PLAY_DUATION", new Callback<ResponseMessage>(){
                @Override
                public void onSuccess(ResponseMessage bean) {
                    // Every callback of the upload is empty, so success, failure and errors never
                    // reach the view or the user, and callers get no signal that the duration was
                    // stored.
                    if (isViewAttached()) {

                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {

                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {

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
