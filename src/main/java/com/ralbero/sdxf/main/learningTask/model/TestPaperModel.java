/*
 * Loads an exam paper and submits answers for checking. Both methods put the user id and exam id
 * into a request bean and wrap it with the inherited exam wrapper. They send it through the
 * Retrofit service asynchronously and pass the exam field of the reply to the caller. Failure,
 * error and completion are forwarded unchanged. The two replies share one response body class and
 * differ only in the bean type inside it.
 */
package com.ralbero.sdxf.main.learningTask.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamCheckBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamCheckRequestBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamPaperBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamPaperRequestBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseExamBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Inherits assembleExamData from LearnModel, so its requests share the envelope bean with every
 * other model built on that class.
 */
public class TestPaperModel extends LearnModel {
    public static void getExamPaper(String userId, int examId, String si, final Callback<ExamPaperBean> callback) {
        ExamPaperRequestBean examPaperRequestBean = new ExamPaperRequestBean();
        examPaperRequestBean.setUserId(userId);
        examPaperRequestBean.setExamId(examId);
        Call<HttpResult<ResponseMessage<ResponseExamBody<ExamPaperBean>>>> getExamPaper = RDClient
                .getService(RequestService.class).getExamPaper(assembleExamData(examPaperRequestBean, si));

        getExamPaper.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseExamBody<ExamPaperBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseExamBody<ExamPaperBean>>>> call, Response<HttpResult<ResponseMessage<ResponseExamBody<ExamPaperBean>>>> response) {
                // If the HTTP body or its data is null, the caller's onSuccess is not reached.
                if (response.body() != null && response.body().getData() != null) {
                    callback.onSuccess(response.body().getData().getBody().getExam());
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

    /**
     * answerList is a raw List, so any element type compiles; Gson serializes its items as they
     * stand when the body is built.
     */
    public static void getExamCheck(String userId, int examId, List answerList, String si, final Callback<ExamCheckBean> callback) {
        ExamCheckRequestBean examCheckRequestBean = new ExamCheckRequestBean();
        examCheckRequestBean.setUserId(userId);
        examCheckRequestBean.setExamId(examId);
        // The answers must be set before assembly, because the JSON string is produced at assemble
        // time and later changes to the list do not reach it.
        examCheckRequestBean.setDetail(answerList);
        Call<HttpResult<ResponseMessage<ResponseExamBody<ExamCheckBean>>>> getExamCheck = RDClient
                .getService(RequestService.class).getExamCheck(assembleExamData(examCheckRequestBean, si));

        getExamCheck.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseExamBody<ExamCheckBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseExamBody<ExamCheckBean>>>> call, Response<HttpResult<ResponseMessage<ResponseExamBody<ExamCheckBean>>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // Reads the same getExam accessor as the paper request, but here it yields the
                    // check result bean.
                    callback.onSuccess(response.body().getData().getBody().getExam());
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
