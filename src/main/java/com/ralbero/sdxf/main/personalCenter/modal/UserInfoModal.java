/*
 * Loads a user's profile and updates it on the server. Loading is a static call: it passes the
 * user-id bean to assembleUserData with USER_INFO, sends it through getUserInfo and hands the user
 * object from the response body to the caller. Updating is an instance method, so the caller needs
 * a UserInfoModal object. It wraps the caller's UserUpdateRequest under a user key and submits it.
 * Both methods pass failure, error and completion on unchanged.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestBodyKeyUser;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.erongdu.wireless.network.entity.Response.ResponseUserBody;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserIdRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserUpdateRequest;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：用户信息模型层
 */

public class UserInfoModal extends BaseModel {

    /*根据USERID获取用户信息*/
    public static void getUserInfoProper(int userId, final Callback<UserInfoBean> callback) {

        UserIdRequest spirit = new UserIdRequest();
        // As with the report lookup, the bean goes to assembleUserData directly, without a
        // RequestBodyKeyUser wrapper. An id of 15 is sent as "15".
        spirit.setUserId(String.valueOf(userId));
        Call<HttpResult<ResponseMessage<ResponseUserBody<UserInfoBean>>>> call = RDClient.getService(RequestService.class).getUserInfo(assembleUserData(spirit, "USER_INFO"));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseUserBody<UserInfoBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseUserBody<UserInfoBean>>>> call, Response<HttpResult<ResponseMessage<ResponseUserBody<UserInfoBean>>>> response) {
                // Only the body and its data are checked before the user is read from the data's
                // body. If either is null, onSuccess is not called.
                if (response.body() == null || response.body().getData() == null)
                    return;
                callback.onSuccess(response.body().getData().getBody().getUser());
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

    /*用户信息更新*/
    public void userInfoUpdate(UserUpdateRequest request, final Callback<Object> callback) {
        // This builds the same body as PartyMemberModal.memberUpdate and sends the same
        // PARTY_USER_UPDATE code, so a change to that request shape affects both methods.
        RequestBodyKeyUser<UserUpdateRequest> requestBody = new RequestBodyKeyUser<>();
        requestBody.setUser(request);
        Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assembleData("PARTY_USER_UPDATE", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                // Success reports null, so the updated profile is not returned. In this class,
                // getUserInfoProper is the call that fetches it.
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
