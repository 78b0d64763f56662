/*
 * Sends party-member administration calls to the server: deleting a member, updating a member's
 * profile and auditing a member. Each static method fills a request bean and wraps it under a user
 * key with RequestBodyKeyUser. It then builds the request with BaseModel's assembleData and an
 * operation code, and enqueues the resulting submit call asynchronously. The anonymous
 * RequestCallBack passes failure, error and completion straight to the caller's Callback. On
 * success it passes null, because none of these operations hand data back. Each call builds its
 * own request and Call, so nothing is shared between calls.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestBodyKeyUser;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyMemberCheckRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserIdRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserUpdateRequest;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：党员模型层
 */

public class PartyMemberModal extends BaseModel {


    /*党员管理*/


    /*删除*/
    public static void memberDelete(int userId, final Callback<Object> callback) {
        // The bean holds the user id as text, so String.valueOf turns an id of 42 into "42" before
        // it is sent.
        UserIdRequest request = new UserIdRequest();
        request.setUserId(String.valueOf(userId));

        RequestBodyKeyUser<UserIdRequest> requestBody = new RequestBodyKeyUser<>();
        requestBody.setUser(request);
        // PARTY_USER_DEL is the operation code that assembleData pairs with the wrapped body. All
        // three methods here use the same submit endpoint and differ only in the code and the bean
        // they wrap.
        Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assembleData("PARTY_USER_DEL", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                // A response with no body, or a body with no data, returns early and
                // callback.onSuccess is not called for it. When it is called, it always receives
                // null, since a delete has nothing to return.
                if (response.body() == null || response.body().getData() == null)
                    return;
                callback.onSuccess(null);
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

    /*修改*/
    public static void memberUpdate(UserUpdateRequest request, final Callback<Object> callback) {
        // The caller builds the UserUpdateRequest, so which fields change is decided outside this
        // method; here it is only wrapped under the user key.
        RequestBodyKeyUser<UserUpdateRequest> requestBody = new RequestBodyKeyUser<>();
        requestBody.setUser(request);
        // UserInfoModal.userInfoUpdate builds the same body type and sends the same
        // PARTY_USER_UPDATE code, so the two methods produce identical requests for the same bean.
        Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assembleData("PARTY_USER_UPDATE", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                if (response.body() == null || response.body().getData() == null)
                    return;
                callback.onSuccess(null);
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

    /*党员，非党员审核*/
    public static void memberCheck(int userId, int auditUserId, int status, final Callback<Object> callback) {
        PartyMemberCheckRequest request = new PartyMemberCheckRequest();
        // Only userId is converted to text. auditUserId and status are stored as the ints
        // received, so this bean mixes a String id with int fields.
        request.setUserId(String.valueOf(userId));
        request.setAuditUserId(auditUserId);
        request.setStatus(status);

        RequestBodyKeyUser<PartyMemberCheckRequest> requestBody = new RequestBodyKeyUser<>();
        requestBody.setUser(request);
        Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assembleData("PARTY_USER_AUDIT", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                // The same guard applies here: without a body and its data, the audit result is
                // not reported through onSuccess.
                if (response.body() == null || response.body().getData() == null)
                    return;
                callback.onSuccess(null);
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
