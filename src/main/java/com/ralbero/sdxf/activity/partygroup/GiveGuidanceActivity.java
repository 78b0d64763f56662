/*
 * Lets the user write a guidance message and send it to one person, whose id arrives in the "id"
 * intent extra. initVariables stores that id, initViews relabels the feedback layout and attaches
 * the click listener, and the listener checks both id and text before issuing one GET request. A
 * reply with code "0" closes the screen; any other outcome only shows a toast and keeps the screen
 * open with the typed text.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class GiveGuidanceActivity extends AppBaseActivity {
    private TitleBar titleBar;
    private EditText etFeedback;
    private Button btnConfirm;

    /**
     * Recipient id sent as the "to" parameter. It stays null when the extra is missing or empty,
     * and the click handler then reports "获取发送对象失败!" instead of sending.
     */
    private String personId;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only btnConfirm is given this listener; the identity check keeps any other view from
            // starting a send.
            if (v == btnConfirm){
                if(personId != null && personId.length() > 0){
                    String url = NetworkConfig.MESSAGE_ADD_GUIDANCE;
                    final String sendString = etFeedback.getText().toString();
                    // Only an empty box is rejected, with "提交为空!". Text made only of spaces has
                    // nonzero length and is sent as typed.
                    if(sendString != null && sendString.length() > 0){
                        showLoadingProgress();
                        // Both recipient and text go into the query parameters of a GET request.
                        OkHttpUtils.get()
                                .url(url)
                                .addParams("to", personId)
                                .addParams("content", sendString)
                                .tag(context)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        dismissLoadingProgress();
                                        e.printStackTrace();

                                        toast("提交失败");
                                    }

                                    @Override
                                    public void onResponse(String result, int id) {
                                        dismissLoadingProgress();

                                        if(result != null && result.length() > 0){
                                            try {
                                                JSONObject resultJSONObject = JSON.parseObject(result);

                                                if(resultJSONObject.getString("code").equals("0")){
                                                    toast("提交成功");
                                                    // The screen closes only on code "0"; every failure
                                                    // path leaves it open with the text intact for
                                                    // another attempt.
                                                    finish();
                                                }
                                                else if(resultJSONObject.getString("code").equals("403")){
                                                    // Code "403" goes to onCookieExpired instead of the
                                                    // failure toast.
                                                    onCookieExpired();
                                                }
                                                else{
                                                    toast("提交失败");
                                                }
                                            } catch (Throwable throwable) {
                                                throwable.printStackTrace();
                                                toast("提交失败");
                                            }
                                        }
                                        else{
                                            toast("提交失败");
                                        }
                                    }
                                });
                    }
                    else{
                        toast("提交为空!");
                    }
                }
                else{
                    toast("获取发送对象失败!");
                }
            }
        }
    };

    @Override
    protected void initVariables() {
        String data = getIntent().getStringExtra("id");
        if(data != null && data.length() > 0){
            personId = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Reuses the feedback layout; the title and hint set below replace its wording for
        // guidance.
        setContentView(R.layout.act_feedback);

        titleBar = (TitleBar)findViewById(R.id.titleBar);
        titleBar.setTitle("指导意见");

        etFeedback = (EditText)findViewById(R.id.etFeedback);
        etFeedback.setHint("请输入指导意见");

        btnConfirm = (Button)findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(mOnClickListener);
    }

    /**
     * Nothing is fetched on open; this screen only sends data when the button is tapped.
     */
    @Override
    protected void loadData() {

    }
}
