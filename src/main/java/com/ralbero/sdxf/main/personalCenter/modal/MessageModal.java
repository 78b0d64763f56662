/*
 * Requests a user's message list by type and page, and the detail of a single message, from the
 * server. Each static method fills a request bean, wraps it in a message-keyed body, hands it with
 * an operation name to assembleData, and enqueues the call on the matching service method. The
 * response handler unwraps the payload for the caller when body and data are present and passes
 * failure, error and completion straight through.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MsgListRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MsgRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserIdPageRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.request.RequestBodyKeyMsg;
import com.ralbero.sdxf.main.personalCenter.modal.bean.response.ResponseMsgBody;
import com.ralbero.sdxf.main.personalCenter.modal.bean.response.ResponseMsgsBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 务信息相关处理model
 */
public class MessageModal extends BaseModel {


    /**
     * 获取消息列表
     * @param userId 用户id
     * @param type 消息类型
     * @param page 当前页码
     * @param itemsPerPage 分页大小
     * @param callback 回调结果处理
     */
    public static void msgList(int userId, String type, int page, int itemsPerPage, final Callback<MessageListBean> callback) {
        MsgListRequest request = new MsgListRequest();
        // userId is sent as its decimal string, for example 7 becomes "7"; type is forwarded
        // as-is, with no check that it names a known message type.
        request.setUserId(String.valueOf(userId));
        request.setMsgType(type);
        request.setPageIndex(page);
        // Paging values are passed unchanged, so it is up to the caller to choose a valid page
        // number and size.
        request.setPageItems(itemsPerPage);

        RequestBodyKeyMsg<UserIdPageRequest> requestBody = new RequestBodyKeyMsg<>();
        requestBody.setMsg(request);

        Call<HttpResult<ResponseMessage<ResponseMsgsBody<MessageListBean>>>> responseCall =
                RDClient.getService(RequestService.class).getMsgList(assembleData("USER_MSG_LIST", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseMsgsBody<MessageListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseMsgsBody<MessageListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseMsgsBody<MessageListBean>>>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // The list bean comes from data, then its msgs body, then getMsgs; if body
                        // or data is null, onSuccess is not called at all.
                        callback.onSuccess(response.body().getData().getBody().getMsgs());
                    }
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                // Failure and error are forwarded without translation, so the caller sees the same
                // strings the network layer produced.
                callback.onFailure(errorInfo);
            }

            @Override
            public void onError(String s) {
                callback.onError(s);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * 获取消息详情
     * @param userId 用户id
     * @param msgId 消息id
     * @param callback 回调结果处理
     */
    public static void msgDetail(int userId, int msgId, final Callback<MessageBean> callback) {
        MsgRequest request = new MsgRequest();
        request.setUserId(String.valueOf(userId));
        // msgId stays numeric while userId is converted to text, matching the types the request
        // bean's setters take.
        request.setMsgId(msgId);

        RequestBodyKeyMsg<MsgRequest> requestBody = new RequestBodyKeyMsg<>();
        requestBody.setMsg(request);
        Call<HttpResult<ResponseMessage<ResponseMsgBody<MessageBean>>>> responseCall =
                RDClient.getService(RequestService.class).getMsgDetail(assembleData("USER_MSG", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseMsgBody<MessageBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseMsgBody<MessageBean>>>> call, Response<HttpResult<ResponseMessage<ResponseMsgBody<MessageBean>>>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // Returns the single MessageBean from the msg body; the caller gets only
                        // this bean, not the surrounding response fields.
                        callback.onSuccess(response.body().getData().getBody().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onError(String s) {
                callback.onError(s);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }
}
