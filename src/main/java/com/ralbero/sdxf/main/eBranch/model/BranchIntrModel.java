/*
 * Fetches a branch's introduction and a user's message list. Each static method fills a request
 * bean and passes it, together with si, through an assemble helper inherited from EbranchModel.
 * The result is sent through the Retrofit RequestService obtained from RDClient and enqueued
 * asynchronously. On success the nested HttpResult, ResponseMessage and body wrappers are
 * unwrapped, and only the inner object goes to the caller's Callback. Failure, error and
 * completion messages are passed on unchanged. When the response body or its data is null,
 * onSuccess is not called at all.
 */
package com.ralbero.sdxf.main.eBranch.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoRequestBean;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponsePartyBody;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListRequestBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.response.ResponseMsgsBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 支部介绍界面model
 */
public class BranchIntrModel extends EbranchModel {
    //获取支部介绍
    public static void getBranchIntr(String userId, String si, final Callback<PartyInfoBean> callback) {
        //构造请求body
        PartyInfoRequestBean requestBean = new PartyInfoRequestBean();
        // The branch introduction request carries only the user id. si is not put in the bean; it
        // goes to assemblePartyData.
        requestBean.setUserId(userId);
        //发起请求
        Call<HttpResult<ResponseMessage<ResponsePartyBody<PartyInfoBean>>>> call = RDClient.getService(RequestService.class).getPartyInfo(assemblePartyData(requestBean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponsePartyBody<PartyInfoBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponsePartyBody<PartyInfoBean>>>> call, Response<HttpResult<ResponseMessage<ResponsePartyBody<PartyInfoBean>>>> response) {
                // Only body and data are checked for null. getBody() is dereferenced directly, so
                // it must be present when data is.
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // The caller receives only the party object from inside the body, not the
                        // wrapper.
                        callback.onSuccess(response.body().getData().getBody().getParty());
                    }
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
    //获取用户消息列表
    public static void getUserMsgList(String userId, String msgType, int pageIndex, String si, final Callback<UserMsgListBean> callback) {
        //构造请求body
        UserMsgListRequestBean requestBean = new UserMsgListRequestBean();
        requestBean.setUserId(userId);
        requestBean.setMsgType(msgType);
        requestBean.setPageIndex(pageIndex);
        // The page size is fixed at "10" and sent as a string, while pageIndex stays an int. For
        // example, pageIndex 3 asks for the third block of 10 messages.
        requestBean.setPageItems("10");
        //发起请求
        Call<HttpResult<ResponseMessage<ResponseMsgsBody<UserMsgListBean>>>> call = RDClient.getService(RequestService.class).getUserMsgList(assembleMsgData(requestBean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseMsgsBody<UserMsgListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseMsgsBody<UserMsgListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseMsgsBody<UserMsgListBean>>>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // Only the msgs field of the body is passed to the caller. With a null
                        // body or data, onSuccess is skipped.
                        callback.onSuccess(response.body().getData().getBody().getMsgs());
                    }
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
