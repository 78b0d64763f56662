/*
 * Deletes a notice and publishes a new one through the server's generic submit endpoint. Both
 * static methods wrap their request in a message-keyed body, hand it with an operation name to
 * assembleData and enqueue the call. On success they report a null payload, they forward failure,
 * error and completion to the caller unchanged, and no state is kept between calls.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MsgRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.NoticeAddRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.request.RequestBodyKeyMsg;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**务信息 通知发表、删除model处理
 */
public class NoticeModal extends BaseModel {

    /**
     * 删除通知信息
     * @param userId 用户id
     * @param msgId 消息id
     * @param callback 回调结果处理
     */
    public static void noticeDelete(int userId, int msgId, final Callback<Object> callback) {
        // Reuses MsgRequest, the same bean the message detail query fills, so a notice is
        // identified by user id and message id.
        MsgRequest request = new MsgRequest();
        request.setUserId(String.valueOf(userId));
        request.setMsgId(msgId);
        RequestBodyKeyMsg<MsgRequest> requestBody = new RequestBodyKeyMsg<>();
        requestBody.setMsg(request);
        Call<HttpResult<ResponseMessage>> responseCall =
                RDClient.getService(RequestService.class).submit(assembleData("PARTY_MSG_DEL", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call,
                                  Response<HttpResult<ResponseMessage>> response) {
                // An early return stands in for the nested checks used in the other handlers with
                // the same effect: with no body or no data, the caller's onSuccess is skipped.
                if (response.body() == null || response.body().getData() == null)
                    return;
                callback.onSuccess(null);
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

    /**
     * 通知信息发表
     * @param request 发表内容（详见NoticeAddRequest定义）
     * @param callback 回调结果处理
     */
    public static void noticeAdd(NoticeAddRequest request, final Callback<Object> callback) {
        // The caller builds the whole NoticeAddRequest; it is sent as given, with no fields filled
        // or checked here.
        RequestBodyKeyMsg<NoticeAddRequest> requestBody = new RequestBodyKeyMsg<>();
        requestBody.setMsg(request);
        Call<HttpResult<ResponseMessage>> responseCall =
                RDClient.getService(RequestService.class).submit(assembleData("PARTY_MSG_ADD", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call,
                                  Response<HttpResult<ResponseMessage>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // Publishing yields no payload for the caller, so null is passed as the
                        // success value.
                        callback.onSuccess(null);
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
