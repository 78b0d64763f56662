/*
 * A login screen for the group account type. onCreateView wires the user and password fields and
 * pre-fills them from the stored group credentials. One listener routes both clicks: the login
 * button validates the input and posts it to the login endpoint, and the find-password link shows
 * a contact dialog. A reply with code 0 and type group copies the returned profile fields into the
 * HAccountManager singleton, opens GroupActivity and finishes the host activity. Codes 403 and 1,
 * other codes and failures each take their own path below.
 */
package com.ralbero.sdxf.fargment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.ralbero.sdxf.activity.partygroup.GroupActivity;
import com.ralbero.sdxf.base.AppBaseFragment;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginOrganizationFragment extends AppBaseFragment
{
    private EditText etUser;
    private EditText etPassword;
    private TextView tvFindPassword;
    private Button btnLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.frament_login_organization, container, false);

        etUser = (EditText) root.findViewById(R.id.etUser);
        etPassword = (EditText) root.findViewById(R.id.etPassword);

        tvFindPassword = (TextView) root.findViewById(R.id.tvFindPassword);

        btnLogin = (Button) root.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(mOnClickListener);

        tvFindPassword.setOnClickListener(mOnClickListener);

        // Stored values are restored only when a user name exists, and the password only when it
        // is non-empty. On success this screen itself saves an empty group password, so after such
        // a login only the user name comes back.
        String storeUser = HAccountManager.sharedInstance().getGroupUser();//获得储存的用户名
        String storePass = HAccountManager.sharedInstance().getGroupPass();//获得储存的密码
        if(storeUser != null)
        {
            etUser.setText(storeUser);

            if(storePass != null && storePass.length() > 0)
                etPassword.setText(storePass);
        }

        return root;
    }



    /**
     * One listener serves both clickable views and tells them apart by reference identity against
     * the fields set in onCreateView.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v == btnLogin)
            {
                // The text is sent exactly as typed with no trimming, so leading or trailing
                // spaces count toward the length checks below.
                final String user = etUser.getText().toString();
                final String password = etPassword.getText().toString();

                loginRequest(user, password);
            }
            else if(v == tvFindPassword)
            {
                // Both buttons have empty handlers, so either tap just closes the dialog by the
                // builder's default behaviour.
                new AlertDialog.Builder(context)
                        .setTitle("请联系党教云平台工作QQ群")//设置对话框标题
                        .setMessage("123456789"//显示的内容
                        )
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        }).show();//在按键响应事件中显示此对话框
            }
        }
    };

    /**
     * Checks run in order and stop at the first failure: empty user, then a password under 6
     * characters (5 fails, 6 passes), then StringHelper.checkString on each value. The last two
     * checks return silently without a toast from this method.
     */
    private void loginRequest(final String mUser, final String mPassword)
    {
        if(mUser == null || mUser.length() <= 0)
        {
            toast("请输入用户名");
            return;
        }

        if(mPassword == null || mPassword.length() < 6)
        {
            toast("密码至少需要6位字符");
            return;
        }

        if(!StringHelper.checkString(mUser))
            return;

        if(!StringHelper.checkString(mPassword))
            return;

        // The spinner appears only after validation passes, so the early returns leave nothing to
        // dismiss. Every callback path dismisses it first.
        showLoadingProgress();
        // The failure text is read once before the request, and both callbacks reuse it.
        final String errorString = (String) HuApplication.sharedInstance().getResources().getText(R.string.login_failed);
        OkHttpUtils.post()
                .url(NetworkConfig.USER_LOGIN)
                .addParams("login", mUser)
                .addParams("password", mPassword)
                .tag(context)
                .build()
                .execute(new StringCallback()
                {
                    // On a network or HTTP failure, this logs the error, hides the spinner and
                    // shows the generic failure text.
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        e.printStackTrace();
                        dismissLoadingProgress();

                        toast(errorString);
                    }

                    @Override
                    public void onResponse(String result, int id)
                    {
                        dismissLoadingProgress();
                        // A null or empty body is treated as a failure and gets the same generic
                        // text.
                        if((result != null) && (result.length() > 0))
                        {
                            try
                            {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // Throws if "code" is missing. The catch below then prints the
                                // error and shows the failure toast, and the spinner has already
                                // been dismissed.
                                if(resultJSONObject.getString("code").equals("0"))
                                {
                                    String type = resultJSONObject.getString("type");
                                    // Code 0 alone is not enough. Only type group is accepted
                                    // here, and any other or missing type shows the failure text
                                    // and stores nothing.
                                    if(type != null && type.equals("group"))//登录成功了
                                    {
                                        // The credentials are stored before the profile. Both
                                        // password slots are overwritten with an empty string
                                        // rather than the typed password.
                                        HAccountManager.sharedInstance().setGroupUser(mUser);
                                        HAccountManager.sharedInstance().setGroupPass("");

                                        HAccountManager.sharedInstance().setUser(mUser);
                                        HAccountManager.sharedInstance().setPass("");
                                        // Each profile value is read with getString and handed
                                        // over as it is, so a field missing from the reply is
                                        // passed on as null.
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
                                        HAccountManager.sharedInstance().setActivityCnt(resultJSONObject.getString("activityCnt"));
                                        HAccountManager.sharedInstance().setPersonCnt(resultJSONObject.getString("personCnt"));
                                        HAccountManager.sharedInstance().setGroupCnt(resultJSONObject.getString("groupCnt"));

                                        // Opens the group screen and then finishes the host
                                        // activity, so pressing back does not return to the login
                                        // screen.
                                        ActivityJumpHelper.startActivity(getActivity(), GroupActivity.class);
                                        getActivity().finish();
                                    }
                                    else
                                    {
                                        toast(errorString);
                                    }
                                }
                                else if(resultJSONObject.getString("code").equals("403"))
                                {
                                    // Code 403 is handed to onCookieExpired from the base class,
                                    // with no toast here.
                                    onCookieExpired();
                                }
                                else if(resultJSONObject.getString("code").equals("1"))
                                {
                                    // Code 1 shows the server's data text when present, otherwise
                                    // nothing. Any other code is ignored, and only the spinner is
                                    // dismissed.
                                    String msg = resultJSONObject.getString("data");
                                    if(msg != null && msg.length() > 0)
                                        toast(msg);
                                }
                            }
                            catch (Throwable e)
                            {
                                // This also catches a body that is not a JSON object, which gets
                                // the same failure text as a missing code.
                                e.printStackTrace();
                                toast(errorString);
                            }
                        }
                        else {
                            toast(errorString);
                        }
                    }
                });

    }
}
