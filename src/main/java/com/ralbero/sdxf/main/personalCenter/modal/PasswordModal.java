/*
 * Changes a logged-in user's password and starts the forgotten-password flow. Both methods put
 * their fields into a request bean, wrap it under a user key and build the request with
 * assembleData and an operation code. Each then enqueues a submit call whose callbacks pass
 * straight to the caller's Callback. The change path digests both passwords before sending them,
 * while the retrieval path sends only the login name and email. Neither returns data; success
 * reaches the caller as null.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestBodyKeyUser;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.erongdu.wireless.tools.encryption.MDUtil;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.ResetPwdRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.RetrievePwdRequest;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：用户密码处理
 */

public class PasswordModal extends BaseModel {
    /*重置密码*/
    public static void resetPassword(int userId, String oldPwd, String newPwd, final Callback<Object> callback) {
        ResetPwdRequest request = new ResetPwdRequest();
        // Unlike the other models in this package, userId is set here as an int, with no
        // conversion to text.
        request.setUserId(userId);
        // Both the current and the new password go through MDUtil.encode with the MD5 type and are
        // then upper-cased. The request therefore carries upper-case digests, never the typed
        // passwords.
        request.setUserPwd(MDUtil.encode(MDUtil.TYPE.MD5, oldPwd).toUpperCase());
        request.setNewPwd(MDUtil.encode(MDUtil.TYPE.MD5, newPwd).toUpperCase());

        RequestBodyKeyUser<ResetPwdRequest> requestBody = new RequestBodyKeyUser<>();
        requestBody.setUser(request);
        // USER_UPDATE_PWD selects the password change on the shared submit endpoint.
        Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assembleData("USER_UPDATE_PWD", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                // With no body or no data, onSuccess is skipped, so the caller is not told the
                // change went through.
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


    /*找回密码*/
    public static void retrievePassword(String loginName, String email, final Callback<Object> callback) {
        RetrievePwdRequest request = new RetrievePwdRequest();
        // The email and login name are set as given; this method checks neither value before
        // sending.
        request.setEmail(email);
        request.setLoginName(loginName);

        RequestBodyKeyUser<RetrievePwdRequest> requestBody = new RequestBodyKeyUser<>();
        requestBody.setUser(request);
        Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assembleData("USER_FORGET_PWD", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                // The same guard applies: without a body and its data, the caller receives no
                // success signal for the retrieval request.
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
