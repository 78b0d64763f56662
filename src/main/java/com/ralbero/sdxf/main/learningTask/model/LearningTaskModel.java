/*
 * Fetches learning-task data from the server: a summary report, a paged task list, play history, a
 * paged course list and task detail. Each method fills a request bean, turns it into a JSON body
 * through the inherited assemble methods, gets the Retrofit service from RDClient and enqueues the
 * call. The anonymous RequestCallBack unwraps the reply from HttpResult to its data, then to the
 * response body, then to one field, and passes that field to the caller's callback. Failure, error
 * and completion are forwarded unchanged.
 */
package com.ralbero.sdxf.main.learningTask.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseCoursesBody;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseFactBody;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseStudyBody;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseStudyListBody;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListRequestBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyFactBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyFactRequestBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoRequestBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListRequestBean;
import com.ralbero.sdxf.main.learningTask.model.bean.UserPlayHisBean;
import com.ralbero.sdxf.main.learningTask.model.bean.UserPlayHisRequestBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Inherits the static assemble methods, so every request here shares the envelope, header and
 * version built there.
 */
public class LearningTaskModel extends LearnModel {


    // 学习任务 获取概要报表数据
    public static void getLearnStudyFact(String userId, String si, final Callback callback) {
        StudyFactRequestBean studyFactRequestBean = new StudyFactRequestBean();
        studyFactRequestBean.setUserId(userId);
        // The request goes through the study wrapper, which the summary, the task list and the
        // task detail all use.
        Call<HttpResult<ResponseMessage<ResponseFactBody<StudyFactBean>>>> getStudyFact = RDClient
                .getService(RequestService.class).getStudyFact(assembleStudyData(studyFactRequestBean, si));
        // enqueue returns at once; the callback methods run later, when the response or a failure
        // arrives.
        getStudyFact.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseFactBody<StudyFactBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseFactBody<StudyFactBean>>>> call, Response<HttpResult<ResponseMessage<ResponseFactBody<StudyFactBean>>>> response) {
                // When the HTTP body or its data is null, nothing is passed to the caller's
                // onSuccess.
                if (response.body() != null && response.body().getData() != null) {
                    callback.onSuccess(response.body().getData().getBody().getFact());
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    // 学习任务 任务列表，status 为 "0" 时不按状态筛选
    public static void getLearnStudyList(String userId, String status, int pageIndex, String si, final Callback<StudyListBean> callback) {
        StudyListRequestBean studyListRequestBean = new StudyListRequestBean();
        studyListRequestBean.setUserId(userId);
        // A null status throws NullPointerException here. For "2" the request carries status "2";
        // for "0" the setter is never called, so the field keeps whatever value the bean starts
        // with.
        if (!status.equals("0")){
            studyListRequestBean.setStatus(status);
        }
        // The page index comes from the caller as an int, while the page size is a fixed string of
        // "10" items.
        studyListRequestBean.setPageIndex(pageIndex);
        studyListRequestBean.setPageItems("10");
        Call<HttpResult<ResponseMessage<ResponseStudyListBody<StudyListBean>>>> getStudyList = RDClient
                .getService(RequestService.class).getStudyList(assembleStudyData(studyListRequestBean, si));
        getStudyList.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseStudyListBody<StudyListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseStudyListBody<StudyListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseStudyListBody<StudyListBean>>>> response) {
                // This is the same null guard as the summary call: a missing body or data means
                // the caller's onSuccess is skipped.
                if (response.body() != null && response.body().getData() != null) {
                    // Only the studys field of the response body is passed on.
                    callback.onSuccess(response.body().getData().getBody().getStudys());
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });

    }

    // 我的学习
    public static void getLearningClass(String userId, String si, final Callback<UserPlayHisBean> callback){
        UserPlayHisRequestBean studyListRequestBean = new UserPlayHisRequestBean();
        studyListRequestBean.setUserId(userId);
        // Page index and page size are both fixed strings, so this call always sends page index
        // "1" with 10 items and takes no paging argument.
        studyListRequestBean.setPageIndex("1");
        studyListRequestBean.setPageItems("10");
        Call<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayHisBean>>>> getUserPlayHistory = RDClient
                .getService(RequestService.class).getUserPlayHistory(assembleHistoryData(studyListRequestBean, si));
        getUserPlayHistory.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayHisBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayHisBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayHisBean>>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // Passes on the contents field of the response body.
                    callback.onSuccess(response.body().getData().getBody().getContents());
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    // 获取学习课程列表
    public static void getStudyCourse(String userId, int pageIndex, String si, final Callback<StudyCourseListBean> callback){
        StudyCourseListRequestBean studyCourseRequestBean = new StudyCourseListRequestBean();
        studyCourseRequestBean.setUserId(userId);
        // As with the task list, the page index comes from the caller and the page size is fixed
        // at "10".
        studyCourseRequestBean.setPageIndex(pageIndex);
        studyCourseRequestBean.setPageItems("10");
        Call<HttpResult<ResponseMessage<ResponseCoursesBody<StudyCourseListBean>>>> getStudyCourseList = RDClient
                .getService(RequestService.class).getStudyCourseList(assembleCourseData(studyCourseRequestBean, si));
        getStudyCourseList.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseCoursesBody<StudyCourseListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseCoursesBody<StudyCourseListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseCoursesBody<StudyCourseListBean>>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // Passes on the courses field; a null HTTP body or data skips onSuccess, as in
                    // the other calls.
                    callback.onSuccess(response.body().getData().getBody().getCourses());
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    //学习任务详情
    public static void getStudyInfo(String userId, int taskId, String si, final Callback<StudyInfoBean> callback){
        StudyInfoRequestBean studyInfoRequestBean = new StudyInfoRequestBean();
        studyInfoRequestBean.setUserId(userId);
        // Task detail is requested by user and numeric task id, with no paging.
        studyInfoRequestBean.setTaskId(taskId);
        Call<HttpResult<ResponseMessage<ResponseStudyBody<StudyInfoBean>>>> getStudyInfo = RDClient
                .getService(RequestService.class).getStudyInfo(assembleStudyData(studyInfoRequestBean, si));
        getStudyInfo.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseStudyBody<StudyInfoBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseStudyBody<StudyInfoBean>>>> call, Response<HttpResult<ResponseMessage<ResponseStudyBody<StudyInfoBean>>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // Passes on the study field of the response body.
                    callback.onSuccess(response.body().getData().getBody().getStudy());
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }



}
