/*
 * Requests a user's exam list filtered by status and hands the exams field of the reply to the
 * caller. It reuses the task-list request bean, wraps it with the exam wrapper and sends it
 * through Retrofit asynchronously. Failure, error and completion are forwarded unchanged.
 */
package com.ralbero.sdxf.main.learningTask.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseExamsBody;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListRequestBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

//考试
public class LearningTestModel extends LearnModel {
    public static void getExamList(String userId, String status, String si, final Callback<ExamListBean> callback) {
        StudyListRequestBean studyListRequestBean = new StudyListRequestBean();
        studyListRequestBean.setUserId(userId);
        // Unlike the task list, status is set as given with no "0" check, and no page index or
        // page size is set.
        studyListRequestBean.setStatus(status);
        Call<HttpResult<ResponseMessage<ResponseExamsBody<ExamListBean>>>> getExamList = RDClient
                .getService(RequestService.class).getExamList(assembleExamData(studyListRequestBean, si));

        getExamList.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseExamsBody<ExamListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseExamsBody<ExamListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseExamsBody<ExamListBean>>>> response) {
                // A null HTTP body or data means the caller's onSuccess is not called.
                if (response.body() != null && response.body().getData() != null) {
                    callback.onSuccess(response.body().getData().getBody().getExams());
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
