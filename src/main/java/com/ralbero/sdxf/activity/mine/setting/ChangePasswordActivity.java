/*
 * Lets the signed-in user change their password. A tap on the confirm button is accepted only
 * while touchAble is true, and it runs changePassword, which checks the three fields in a fixed
 * order and shows the first problem as a toast. When every check passes, it posts the current and
 * new passwords and clears touchAble until either callback sets it back, so no second submit is
 * taken before a reply arrives. The reply's "code" field decides between success, session expiry
 * and failure.
 */
package com.ralbero.sdxf.activity.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 修改密码页面
 */
public class ChangePasswordActivity extends AppBaseActivity {
    
    private EditText etPass;
    private EditText etNewPass;
    private EditText etNewPassAgain;
    
    private Button btnConfirm;
    
    /**
     * Cleared when a request starts and set again in both onError and onResponse; while it is
     * false, every click is ignored.
     */
    private boolean touchAble = true;
    
    @Override
    protected void initVariables() {
        
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_change_password);
        etPass = (EditText) findViewById(R.id.etPass);
        etNewPass = (EditText) findViewById(R.id.etNewPass);
        etNewPassAgain = (EditText) findViewById(R.id.etNewPassAgain);
        
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
       
        btnConfirm.setOnClickListener(mOnClickListener);
    }
    
    @Override
    protected void loadData() {
    
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Tested before the view check, so no button does anything while a request is in
            // flight.
            if(touchAble){
                if(v == btnConfirm){
                    changePassword();
                }
            }
        }
    };
    
    /**
     * 修改密码
     */
    private void changePassword(){
        String pass = etPass.getText().toString();
        String newPass = etNewPass.getText().toString();
        String newPassAgain = etNewPassAgain.getText().toString();
        // Checks run top to bottom and stop at the first failure, so each tap shows at most one
        // toast. Example: original "abc123", new "abcdef" and confirm "abcdeg" pass every length
        // check and stop at the mismatch branch.
        if(pass == null){
            toast("请输入原密码");
        }else if(pass.length() <6){
            toast("密码至少要六位字符");
        }else if(newPass == null){
            toast("请输入新密码");
        }else if(newPass.length() < 6){
            toast("新密码至少要六位字符");
        }else if(newPassAgain == null){
            toast("请输入确认密码");
        }else if(newPassAgain.length() < 6){
            toast("确认密码至少要六位字符");
        }else if(!newPass.equals(newPassAgain)){
            toast("新密码与确认密码不一致");
        }else{
            // 请求期间屏蔽重复提交
            touchAble = false;
            showLoadingProgress();
            // Sends current_password and password as form parameters. The confirm field is only
            // compared on the device and is never sent. The request is tagged with the activity's
            // context.
            OkHttpUtils
            .post()
            .url(NetworkConfig.USER_PASSWORD)
            .addParams("current_password", pass)
            .addParams("password", newPass)
            .tag(context)
            .build()
            .execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Input is re-enabled first in both callbacks, so the user can retry after any
                    // outcome, including a reply that cannot be parsed.
                    touchAble = true;
                    dismissLoadingProgress();
                    e.printStackTrace();
                    toast("修改密码失败！");
                }

                @Override
                public void onResponse(String result, int id) {
                    touchAble = true;
                    dismissLoadingProgress();
                    // A reply body that is empty, cannot be parsed, or carries a code other than 0
                    // or 403 leads to the same failure toast.
                    if(result != null && result.length() > 0){
                        try {
                            JSONObject resultJSONObject = JSON.parseObject(result);
                            // A reply with no "code" field makes getString return null, and the
                            // NullPointerException is caught below, which shows the failure
                            // toast.
                            if(resultJSONObject.getString("code").equals("0")){
                                toast("修改密码成功");
                                // As after a login, the stored password is emptied rather than
                                // kept in plain preferences; this is done only for accounts whose
                                // type is not "group".
                                if(!HAccountManager.sharedInstance().getType().equals("group")){
                                    HAccountManager.sharedInstance().setPersonPass("");
                                    HAccountManager.sharedInstance().setPass("");
                                }
                                // The screen closes only on success; after a failure the fields
                                // keep their text for another try.
                                finish();
                            }else if(resultJSONObject.getString("code").equals("403")){
                                // Code 403 is passed to onCookieExpired instead of being shown as
                                // a failed change.
                                onCookieExpired();
                            }else{
                                toast("修改密码失败！");
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            toast("修改密码失败！");
                        }
                    }else{
                        toast("修改密码失败！");
                    }
                }    
            });
        }
    }
    
    
}
