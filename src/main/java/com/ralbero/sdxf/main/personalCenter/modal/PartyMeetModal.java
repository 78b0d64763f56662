/*
 * Deletes, adds, updates and writes a summary for party meetings, each as one asynchronous call to
 * the server's generic submit endpoint. Every static method puts its request bean into a
 * meeting-keyed body imported from the eBranch package, hands it with an operation name to
 * assembleData and enqueues the call. The four response handlers are identical: they report a null
 * payload on success when body and data are both present, and forward failure, error and
 * completion unchanged. Delete and summary build their request from separate ids, while add and
 * update take a request already built by the caller.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.bean.RequestBodyKeyMeet;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyMeetAddRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyMeetDeleteRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyMeetSummaryRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyMeetUpdateRequest;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 务信息、「会议信息」编辑等通用
 */
public class PartyMeetModal extends BaseModel {

    /**
     * 删除党务会议信息
     * @param userId 用户id
     * @param partyId 党支部id
     * @param meetId 会议id
     * @param callback 回调结果处理
     */
    public static void meetDelete(int userId, String partyId, int meetId, final Callback<Object> callback) {

        // A meeting is identified here by three values: the user id, the branch's partyId text and
        // the numeric meetId.
        PartyMeetDeleteRequest request = new PartyMeetDeleteRequest();
        // As elsewhere, the integer user id is sent as text, for example 15 becomes "15".
        request.setUserId(String.valueOf(userId));
        request.setPartyId(partyId);
        request.setMeetId(meetId);
        RequestBodyKeyMeet<PartyMeetDeleteRequest> requestBody = new RequestBodyKeyMeet<>();
        requestBody.setMeet(request);

        Call<HttpResult<ResponseMessage>> responseCall = RDClient.getService(RequestService.class).submit(assembleData("PARTY_MEET_DEL", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call,
                                  Response<HttpResult<ResponseMessage>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // Deletion returns nothing to the caller beyond the signal; no local list
                        // or cache is touched, so the caller must refresh its own view.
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

    /**
     * 添加党务会议信息
     * @param request 添加内容（详见PartyMeetAddRequest定义）
     * @param callback 回调结果处理
     */
    public static void meetAdd(PartyMeetAddRequest request, final Callback<Object> callback) {

        // The caller-built PartyMeetAddRequest is wrapped as given; nothing is defaulted or
        // validated before sending.
        RequestBodyKeyMeet<PartyMeetAddRequest> requestBody = new RequestBodyKeyMeet<>();
        requestBody.setMeet(request);

        Call<HttpResult<ResponseMessage>> responseCall = RDClient.getService(RequestService.class).submit(assembleData("PARTY_MEET_ADD", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call,
                                  Response<HttpResult<ResponseMessage>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // With a missing body or data the add is not reported as successful, even
                        // though the request has already been sent.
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

    /**
     * 更新 党务会议信息
     * @param request 更新内容（详见PartyMeetUpdateRequest定义）
     * @param callback 回调结果处理
     */
    public static void meetUpdate(PartyMeetUpdateRequest request, final Callback<Object> callback) {
        // Update follows the same shape as add, differing only in the bean type and the operation
        // name passed to assembleData.
        RequestBodyKeyMeet<PartyMeetUpdateRequest> requestBody = new RequestBodyKeyMeet<>();
        requestBody.setMeet(request);

        Call<HttpResult<ResponseMessage>> responseCall =
                RDClient.getService(RequestService.class).submit(assembleData("PARTY_MEET_UPDATE", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call,
                                  Response<HttpResult<ResponseMessage>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // Null is the success value, so a caller wanting the updated meeting must
                        // load it again.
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

    /**
     * 更新 会议summary信息
     * @param userId 用户id
     * @param partyId 党支部id
     * @param meetId 会议id
     * @param summary summary信息
     * @param callback 回调结果处理
     */
    public static void meetSummary(int userId, String partyId, int meetId, String summary, final Callback<Object> callback) {
        // Builds the same identifying triple as meetDelete plus the summary text; the summary is
        // not checked before sending.
        PartyMeetSummaryRequest request = new PartyMeetSummaryRequest();
        request.setMeetId(meetId);
        request.setPartyId(partyId);
        request.setUserId(String.valueOf(userId));
        request.setSummary(summary);

        RequestBodyKeyMeet<PartyMeetSummaryRequest> requestBody = new RequestBodyKeyMeet<>();
        requestBody.setMeet(request);

        // Uses its own operation name instead of the general update, carrying only the identifying
        // ids and the summary text.
        Call<HttpResult<ResponseMessage>> responseCall = RDClient.getService(RequestService.class).submit(assembleData("PARTY_MEET_SUMUP", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call,
                                  Response<HttpResult<ResponseMessage>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // Same null-payload success rule as the other meeting calls in this class.
                        callback.onSuccess(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                // Failure and error strings reach the caller unchanged, so any message shown comes
                // from the network layer.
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
