/*
 * Shows the personal-account login form, pre-fills it from values stored by HAccountManager, and
 * posts the entered credentials to NetworkConfig.USER_LOGIN. onCreateView inflates the layout,
 * wires both clickable views to the shared mOnClickListener and restores the last user name. A
 * login click validates the input and hands it to loginRequest, which validates again and shows a
 * progress indicator. Its StringCallback then either stores the returned profile in
 * HAccountManager and opens MainActivity, or reports failure by toast. The stored password is
 * blanked on success, so later visits pre-fill only the user name.
 */
package com.ralbero.sdxf.fargment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.StringHelper;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.main.MainActivity;
import com.ralbero.sdxf.base.AppBaseFragment;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 登录
 */
public class LoginPersonalFragment extends AppBaseFragment {
    /**
     * Input fields and clickable views, looked up in onCreateView; the listener compares the
     * clicked view against these fields by reference, so they must be assigned before any click
     * arrives.
     */
    private EditText etUser;
    private EditText etPassword;
    private Button btnLogin;
    private TextView tvFindPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework attaches the
        // returned view itself.
        View root = inflater.inflate(R.layout.frament_login_personal, container, false);

        etUser = (EditText) root.findViewById(R.id.etUser);
        etPassword = (EditText) root.findViewById(R.id.etPassword);
        tvFindPassword = (TextView) root.findViewById(R.id.tvFindPassword);
        btnLogin = (Button) root.findViewById(R.id.btnLogin);
        // Both clickable views share one listener, which dispatches by the identity of the clicked
        // view.
        btnLogin.setOnClickListener(mOnClickListener);
        tvFindPassword.setOnClickListener(mOnClickListener);

        //确保上次登录过，并且没有注销则进入登录页面就带上上次的登录信息。
        String storeUser = HAccountManager.sharedInstance().getPersonUser();
        String storePass = HAccountManager.sharedInstance().getPersonPass();

        // The password is restored only when a user name is also stored and the password is
        // non-empty; since a successful login writes an empty password, after logging in as
        // "alice" the form reopens with "alice" and a blank password field.
        if (storeUser != null) {
            etUser.setText(storeUser);
            if (storePass != null && storePass.length() > 0) {
                etPassword.setText(storePass);
            }
        }

        return root;
    }

    /**
     * Validates, then starts an asynchronous POST and returns before login completes; all outcomes
     * are handled in the callback. The final local copies let the anonymous callback capture the
     * credentials it stores on success.
     */
    private void loginRequest(String mUser, String mPassword) {
        final String user = mUser;
        final String password = mPassword;
        // Same checks as the click handler: an empty name, or a password shorter than 6 characters
        // (e.g. "abc12", length 5), shows a toast and sends nothing.
        if (user == null || user.length() <= 0) {
            toast("请输入用户名");
            return;
        }
        if (mPassword == null || password.length() < 6) {
            toast("密码至少需要6位字符");
            return;
        }
        // A request is sent only if StringHelper.checkString accepts both values; otherwise the
        // method returns without any message.
        if (StringHelper.checkString(user) && StringHelper.checkString(password)) {
            showLoadingProgress();
            // Resolved once before the request, so both callbacks reuse the same localized failure
            // text.
            final String errorString = (String) (HuApplication.sharedInstance().getResources().getText(R.string.login_failed));
            OkHttpUtils.post()
                    .url(NetworkConfig.USER_LOGIN)
                    .addParams("login", user)
                    .addParams("password", password)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network failure: the progress indicator is dismissed before the
                            // generic failure toast is shown.
                            e.printStackTrace();
                            dismissLoadingProgress();
                            toast(errorString);
                        }

                        @Override
                        public void onResponse(String result, int id) {
                            // Dismissed first, so every branch below, including the catch, leaves
                            // no progress indicator showing.
                            dismissLoadingProgress();
                            if (result == null || result.length() <= 0) {
                                toast(errorString);
                            } else {
                                try {
                                    JSONObject resultJSONObject = JSON.parseObject(result);
                                    // The "code" field selects the branch: "0" is success, "403"
                                    // calls onCookieExpired, and "1" shows the server's "data"
                                    // text. Any other code shows nothing. A missing code makes
                                    // equals throw, which the catch turns into the failure toast.
                                    if (resultJSONObject.getString("code").equals("0")) {
                                        String type = resultJSONObject.getString("type");
                                        // Success also requires type "person"; a code-0 response
                                        // with any other type is reported as a failed login on
                                        // this form.
                                        if (type != null && type.equals("person")) {
                                            //登录成功
                                            //存储用户名，密码置空
                                            HAccountManager.sharedInstance().setPersonUser(user);
                                            // Only the user name is kept for pre-filling; the
                                            // empty password makes onCreateView leave the password
                                            // field blank next time.
                                            HAccountManager.sharedInstance().setPersonPass("");

                                            //基本信息全部保存
                                            HAccountManager.sharedInstance().setUser(user);
                                            HAccountManager.sharedInstance().setPass("");
                                            // Profile fields are copied from the response by key;
                                            // getString yields null for an absent key, and that
                                            // null is passed on to the setter.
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

                                            //切换到主页面
                                            ActivityJumpHelper.startActivity(getActivity(), MainActivity.class);
                                            // Finishing the hosting activity removes the login
                                            // screen, so Back from MainActivity does not return
                                            // here.
                                            getActivity().finish();
                                        } else {
                                            toast(errorString);
                                        }
                                    } else if (resultJSONObject.getString("code").equals("403")) {
                                        //cookie过期
                                        onCookieExpired();
                                    } else if (resultJSONObject.getString("code").equals("1")) {
                                        String msg = resultJSONObject.getString("data");
                                        // An empty or missing message is dropped without any
                                        // toast.
                                        if (msg != null && msg.length() > 0) {
                                            toast(msg);
                                        }
                                    }

                                } catch (Throwable e) {
                                    // Any parse or lookup failure, including a body that is not
                                    // JSON, ends in the generic failure toast.
                                    e.printStackTrace();
                                    toast(errorString);
                                }
                            }
                        }
                    });
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks the input before calling loginRequest, so the common input errors are
            // reported here with the same messages.
            if (v == btnLogin) {
                String user = etUser.getText().toString();
                String password = etPassword.getText().toString();
                if (user == null || user.length() <= 0) {
                    toast("请输入用户名");
                } else {
                    if (password == null || password.length() < 6) {
                        toast("密码至少需要6位字符");
                    } else {
                        loginRequest(user, password);
                    }
                }

            } else if (v == tvFindPassword) {
                // The link does not recover the password; it only shows a toast naming whom to
                // contact.
                toast("请联系党组织管理员重置密码！");
            }
        }
    };

}
