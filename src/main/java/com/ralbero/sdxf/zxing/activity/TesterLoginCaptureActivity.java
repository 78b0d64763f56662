/*
 * Handles a scanned QR code for a tester login. Only one exact URL text is accepted, and any other
 * text is reported through ConfrimQRcode. For that URL, getTester fetches the URL with a
 * "jump=tester" query and reads a login and password from the "data" object of a code "0" reply.
 * It then passes them to loginRequest, which checks them and posts them to
 * NetworkConfig.USER_LOGIN. A code "0" reply of type "person" has its profile fields stored in
 * HAccountManager, after which MainActivity opens and this screen finishes. Code "403" from either
 * request goes to onCookieExpired.
 */
package com.ralbero.sdxf.zxing.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.StringHelper;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.main.MainActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 安卓校验的登录
 */
public class TesterLoginCaptureActivity extends CaptureActivity {


    /**
     *  扫描结果
     * @param qrText       二维码的字符串
     * @param isGetToPhoto 是否从相册获取二维码的
     */
    @Override
    public void myQRResultTo(String qrText, boolean isGetToPhoto) {

        // The match is exact, so a URL with another query, a trailing slash or different case is
        // rejected; qrText must not be null because equals is called on it.
        if (qrText.equals("http://www.vendor.example/app.html")) {
            //是应用，继续后续操作
            getTester(qrText);
        } else {
            ConfrimQRcode("非应用信息!", isGetToPhoto);
        }
    }

    /**
     * 使用二维码的url访问网络
     * 根据获取的 login password
     *
     * 通过login 和 pass 使用和登录一样的接口获取用户信息
     *
     * @param url 二维码url
     */
    private void getTester(String url) {

        // Both callbacks dismiss this progress first, so it is removed on every path.
        showLoadingProgress();
        // The request goes to the scanned text with "?jump=tester" appended, so the URL must not
        // already carry a query.
        OkHttpUtils.get()
                .url(url + "?jump=tester")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        // This reports as if the code had not come from the album, whatever the
                        // scan's source was.
                        ConfrimQRcode("网络请求失败！", false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingProgress();

                        // An empty body is treated like an error reply.
                        if (response == null || response.length() <= 0) {
                            ConfrimQRcode("网络返回错误！", false);
                            return;
                        }

                        // Catching Throwable also covers a non-JSON body, a missing "code"
                        // (getString gives null, and equals on it throws) and a missing "data"
                        // object.
                        try {
                            JSONObject resultJSONObject = JSON.parseObject(response);
                            if (resultJSONObject.getString("code").equals("0")) {

                                JSONObject data = resultJSONObject.getJSONObject("data");
                                String login = data.getString("login");
                                String password = data.getString("password");

                                // login or password may be null here; loginRequest rejects them
                                // with a toast instead of throwing.
                                loginRequest(login, password);

                            } else if (resultJSONObject.getString("code").equals("403")) {
                                onCookieExpired();
                            } else {
                                // Any code other than "0" or "403" gets the same generic message.
                                ConfrimQRcode("网络返回错误！", false);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            ConfrimQRcode("网络返回错误！", false);
                        }


                    }
                });
    }



    /**
     * 登录请求
     */
    private void loginRequest(String mUser,String mPassword) {
        // user is read inside the callback, so it must stay effectively final and is never
        // reassigned.
        String user = mUser;
        String password = mPassword;

        if (user == null || user.length() <= 0) {
            toast("请输入用户名");
            return;
        }

        // The password must have at least 6 characters, so "12345" is rejected and "123456"
        // passes.
        if (mPassword == null || password.length() < 6) {
            toast("密码至少需要6位字符");
            return;
        }

        // When either value fails checkString, the method returns with no request and no message.
        if (StringHelper.checkString(user) && StringHelper.checkString(password)) {

            showLoadingProgress();
            // The failure text is read once before the request and shared by every error path in
            // the callback.
            final String errorString = (String) HuApplication.sharedInstance().getResources().getText(R.string.login_failed);
            OkHttpUtils.post()
                    .url(NetworkConfig.USER_LOGIN)
                    .addParams("login", user)
                    .addParams("password", password)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            dismissLoadingProgress();
                            toast(errorString);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingProgress();

                            if (response == null || response.length() <= 0) {
                                toast(errorString);
                                return;
                            }

                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);
                                if (resultJSONObject.getString("code").equals("0")) {

                                    String type = resultJSONObject.getString("type");

                                    // Only type "person" is accepted; any other type gets the
                                    // failure toast and nothing is stored.
                                    if (type != null && type.equals("person")) {


                                        HAccountManager.sharedInstance().setPersonUser(user);
                                        // The password itself is not kept; an empty string is
                                        // stored in both password slots.
                                        HAccountManager.sharedInstance().setPersonPass("");

                                        //登录成功之后，将数据保存，
                                        HAccountManager.sharedInstance().setUser(user);
                                        HAccountManager.sharedInstance().setPass("");
                                        // Each profile field is read from the top level of the
                                        // reply; a missing key stores null.
                                        HAccountManager.sharedInstance().setPhone(resultJSONObject.getString("phone"));
                                        HAccountManager.sharedInstance().setType(resultJSONObject.getString("type"));
                                        HAccountManager.sharedInstance().setName(resultJSONObject.getString("name"));
                                        HAccountManager.sharedInstance().setId(resultJSONObject.getString("id"));
                                        HAccountManager.sharedInstance().setAvatarUrl(resultJSONObject.getString("avatar"));

                                        HAccountManager.sharedInstance().setAge(resultJSONObject.getString("age"));
                                        HAccountManager.sharedInstance().setSex(resultJSONObject.getString("sex"));
                                        HAccountManager.sharedInstance().setBirth(resultJSONObject.getString("birth"));
                                        HAccountManager.sharedInstance().setFav(resultJSONObject.getString("fav"));
                                        HAccountManager.sharedInstance().setJoinDate(resultJSONObject.getString("joinDate"));
                                        HAccountManager.sharedInstance().setAddress(resultJSONObject.getString("address"));
                                        HAccountManager.sharedInstance().setInfo(resultJSONObject.getString("info"));

                                        HAccountManager.sharedInstance().setGroupName(resultJSONObject.getString("groupName"));
                                        HAccountManager.sharedInstance().setGroupId(resultJSONObject.getString("groupId"));

                                        //登录成功
                                        ActivityJumpHelper.startActivity(TesterLoginCaptureActivity.this, MainActivity.class);
                                        // Finishing after starting MainActivity takes the scanner
                                        // out of the back stack.
                                        TesterLoginCaptureActivity.this.finish();
                                    } else {
                                        toast(errorString);
                                    }
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else if (resultJSONObject.getString("code").equals("1")) {

                                    // For code "1" the server's message in "data" is shown only
                                    // when it is non-empty; any other code ends silently.
                                    String msg = resultJSONObject.getString("data");
                                    if (msg != null && msg.length() > 0) {
                                        toast(msg);
                                    }
                                }
                            } catch (Throwable e) {
                                // A parse failure or a missing "code" falls back to the generic
                                // login-failed toast.
                                e.printStackTrace();
                                toast(errorString);
                            }

                        }
                    });


        }
    }


}
