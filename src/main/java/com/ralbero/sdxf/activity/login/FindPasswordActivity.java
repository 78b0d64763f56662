/*
 * Lets a user reset a forgotten password using a phone number and an SMS code. One shared click
 * listener sends the code button to requestVCode and the confirm button to changePassword.
 * requestVCode asks the server to send a code and starts a 60-second countdown on the button, and
 * the listener ignores taps while it runs. changePassword posts the phone, code and new password.
 * On success it clears stored cookies and returns to LoginActivity, and the touchAble flag blocks
 * further confirms while the request is in flight.
 */
package com.ralbero.sdxf.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.infrastructure.ui.CountDownButton;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.AppManager;
import com.infrastructure.utils.StringHelper;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 找回密码
 */

public class FindPasswordActivity extends AppBaseActivity {

    /**
     * 密码
     */
    private EditText password;

    /**
     * 手机号码
     */
    private EditText phone_num;

    /**
     * 验证码
     */
    private EditText captcha;

    /**
     * 获取验证码
     */
    private CountDownButton get_captcha;

    /**
     * 确认
     */
    private Button btnConfirm;

    /**
     * Cleared just before the reset request is sent and set again in both of its callbacks, so
     * confirm taps are ignored until the server answers or the call fails.
     */
    private boolean touchAble = true;


    @Override
    protected void initVariables() {

    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_find_password);


        phone_num = findViewById(R.id.phone_num);
        captcha = findViewById(R.id.captcha);
        password = findViewById(R.id.password);
        btnConfirm = findViewById(R.id.btnConfirm);
        get_captcha = findViewById(R.id.get_captcha);

        btnConfirm.setOnClickListener(mOnClickListener);
        get_captcha.setOnClickListener(mOnClickListener);

    }


    @Override
    protected void loadData() {

    }


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v == get_captcha) {

                // While the countdown started by requestVCode is running, taps are dropped, so no
                // second code is requested within the 60 seconds.
                if (get_captcha.isCountDown()) {

                    return;
                }

                String mPhoneNum = phone_num.getText().toString();


                // This check uses StringHelper, and requestVCode then applies its own pattern
                // through isPhoneNumberValid, so a number must pass both before a code is
                // requested.
                if (StringHelper.isPhoneNumberValid(mPhoneNum)) {

                    FindPasswordActivity.this.requestVCode();
                } else {
                    Toast.makeText(FindPasswordActivity.this, "手机号码不合法", Toast.LENGTH_SHORT).show();
                }
            } else if (touchAble && v == btnConfirm) {
                String vCode = captcha.getText().toString();
                if (StringHelper.checkString(vCode)) {
                    FindPasswordActivity.this.changePassword();
                }
            }
        }
    };


    private void changePassword() {
        String sphone_num = phone_num.getText().toString();
        String spassword = password.getText().toString();
        String scaptcha = captcha.getText().toString();

        // Length is counted in chars, so "12345" is rejected and "123456" is accepted; the phone
        // number is not checked again here.
        if (spassword.length() < 6) {
            toast("密码至少要六位字符");
            return;
        }

        if (scaptcha == null || scaptcha.equals("")) {
            toast("请填写验证码");
            return;
        }


        touchAble = false;
        showLoadingProgress();
        OkHttpUtils.post()
                .url(NetworkConfig.USER_RESET)
                .addParams("phone", sphone_num)
                .addParams("verifyCode", scaptcha)
                .addParams("password", spassword)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        touchAble = true;
                        FindPasswordActivity.this.dismissLoadingProgress();
                        e.printStackTrace();
                        toast("找回失败！");
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        touchAble = true;
                        FindPasswordActivity.this.dismissLoadingProgress();
                        if (result != null && result.length() > 0) {

                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);

                                // If the body has no "code" key, getString returns null and the
                                // equals call throws, and the catch below turns that into the same
                                // failure toast.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    //密码修改成功，返回登录界面

                                    PersistentCookieJar persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(FindPasswordActivity.this.getApplicationContext()));
                                    // Clears the cookies persisted in shared preferences, so the
                                    // next login starts without the old session.
                                    persistentCookieJar.clear();

                                    // The login screen is started first, and then every activity
                                    // tracked by AppManager is finished, so the reset screen does
                                    // not stay on the back stack.
                                    ActivityJumpHelper.startActivity(FindPasswordActivity.this, LoginActivity.class);
                                    AppManager.sharedInstance().finishAllActivity();

                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    // A 403 code goes to the base class handler for an expired
                                    // session instead of being shown as a reset failure.
                                    FindPasswordActivity.this.onCookieExpired();
                                } else {
                                    toast("找回失败！");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("找回失败！");
                            }

                        } else {
                            toast("找回失败！");
                        }
                    }
                });
    }

    private void requestVCode() {
        String sphone_num = phone_num.getText().toString();
        if (!FindPasswordActivity.isPhoneNumberValid(sphone_num)) {
            toast("手机号码不正确");
            return;
        }
        OkHttpUtils.get()
                .url(NetworkConfig.SITE_SEND_VERIFY_CODE)
                .addParams("phone", sphone_num)
                .tag(this.context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        toast("获取验证码失败！");
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        // Only a 403 code is acted on here; any other code, or an empty body,
                        // produces no message, and the countdown below has already begun.
                        if (result != null && result.length() > 0) {

                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("403")) {
                                    FindPasswordActivity.this.onCookieExpired();
                                }

                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("获取验证码失败！");
                            }


                        }
                    }
                });
        // The countdown starts as soon as the request is queued, without waiting for the response;
        // its end is an absolute time 60,000 ms from now.
        get_captcha.setTextString("重新获取");
        get_captcha.startCountDown(System.currentTimeMillis() + 60 * 1000);
    }

    /**
     * Accepts 11 digits grouped 3-3-5 or 3-4-4, with optional parentheses around the first three
     * digits and an optional dash or space between groups. For example, "(138) 1234-5678" and
     * "13812345678" pass, while "138-123-456" fails because its last group is too short.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;
        String expression = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$";
        String expression2 = "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$";
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        Pattern pattern2 = Pattern.compile(expression2);
        Matcher matcher2 = pattern2.matcher(inputStr);
        if (matcher.matches() || matcher2.matches()) {
            isValid = true;
        }
        return isValid;
    }

}
