/*
 * Logs a user in, keeps the returned user both in a static field and as JSON in default
 * SharedPreferences, and clears both on logout. getLoginInfo reads the field first and falls back
 * to the stored JSON, so login state survives a restart. login and loginOut also set the
 * application-wide MyApplication.isLogin flag, so the field, the preference entry and the flag are
 * shared state these methods keep in step.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.erongdu.wireless.network.entity.Response.ResponseUserBody;
import com.google.gson.Gson;
import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.LoginBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.LoginRequestBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 用户登录Model
 */
public class LoginModal extends BaseModel {

    // 存储用户LoginInfo
    private static LoginBean sLoginInfo;
    /**
     * Preference key under which the serialized LoginBean is stored; loginOut writes an empty
     * string here instead of removing the entry.
     */
    private static final String KEY_LOGIN_INFO = "loginInfo";

    /**
     * 用户退出
     */
    public static void loginOut() {
        // Clearing the cache first means the next getLoginInfo call reads preferences, which now
        // hold an empty string and so yield null.
        sLoginInfo = null;
        setLoginInfoIntoSp(sLoginInfo);
        MyApplication.isLogin = false;
    }

    /**
     * 获取用户登录info（用于显示用户信息）
     * @return 用户登录信息
     */
    public static LoginBean getLoginInfo() {
        if (sLoginInfo == null) {
            // When no user is stored this stays null, so every call re-reads preferences until a
            // login succeeds.
            sLoginInfo = getLoginInfoFromSp();
        }
        return sLoginInfo;
    }

    /**
     * 用户登录
     * @param uname 用户名
     * @param pwd 用户密码
     * @param callback 回调结果处理
     */
    public static void login(String uname, String pwd, final Callback<LoginBean> callback) {
        LoginRequestBean request = new LoginRequestBean();
        request.setLoginName(uname);
        request.setUserPwd(pwd);

        Call<HttpResult<ResponseMessage<ResponseUserBody<LoginBean>>>> responseCall =
                RDClient.getService(RequestService.class).login(assembleUserData(request, "USER_LOGIN"));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseUserBody<LoginBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseUserBody<LoginBean>>>> call, Response<HttpResult<ResponseMessage<ResponseUserBody<LoginBean>>>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        sLoginInfo = response.body().getData().getBody().getUser();
                        setLoginInfoIntoSp(sLoginInfo);
                        // The caller's onSuccess runs before MyApplication.isLogin is set to true,
                        // so code inside the callback still sees the previous flag value.
                        callback.onSuccess(sLoginInfo);
                        MyApplication.isLogin = true;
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

    private static LoginBean getLoginInfoFromSp() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        String loginInfoStr = preferences.getString(KEY_LOGIN_INFO, "");
        // An empty or missing entry gives null instead of parsing; any non-empty string is parsed
        // by Gson as a LoginBean.
        if (!TextUtils.isEmpty(loginInfoStr)) {
            return new Gson().fromJson(loginInfoStr, LoginBean.class);
        } else {
            return null;
        }
    }

    private static void setLoginInfoIntoSp(LoginBean bean) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        SharedPreferences.Editor editor = sharedPref.edit();
        if(bean == null){
            editor.putString(KEY_LOGIN_INFO, "");
        }else{
            editor.putString(KEY_LOGIN_INFO, new Gson().toJson(bean));
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply();
    }

}
