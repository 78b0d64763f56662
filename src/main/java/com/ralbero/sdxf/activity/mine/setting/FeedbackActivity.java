/*
 * Collects a free-text feedback message and submits it to the server. The confirm button's
 * listener rejects an empty message, then sends the text as a query parameter of a GET request and
 * shows a loading indicator until a callback dismisses it. The server's "code" field decides the
 * outcome: "0" shows success and closes the screen, and "403" goes to onCookieExpired. Anything
 * else, including an empty body or one that cannot be parsed, shows the failure toast.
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
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedbackActivity extends AppBaseActivity {

    private EditText etFeedback;
    private Button btnConfirm;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_feedback);
        etFeedback = (EditText) findViewById(R.id.etFeedback);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void loadData() {
    
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == btnConfirm) {
                String url = NetworkConfig.FEEDBACK_COMMIT;
                String sendString = etFeedback.getText().toString();
                // Only a zero-length message is refused; text made of spaces alone is still sent.
                if (sendString == null || sendString.length() <= 0) {
                    toast("请输入反馈信息后提交!");
                    return;
                }
                showLoadingProgress();
                // Because this is a GET request, the message is encoded into the URL's query
                // string rather than sent as a request body.
                OkHttpUtils.get()
                .url(url)
                .addParams("content", sendString)
                .tag(context)
                .build()
                .execute(new StringCallback() {                    
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks dismiss the indicator before doing anything else, so it
                        // is removed after either a reply or an error.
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
                                    // The screen finishes only on success, which leaves the typed
                                    // text in place after a failure so it can be sent again.
                                    finish();
                                }else if(resultJSONObject.getString("code").equals("403")){
                                    onCookieExpired();
                                }else{
                                    toast("提交失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("提交失败");
                            }
                        }else{
                            toast("提交失败");
                        }
                        
                    }
                });
            }
        }
    };
}
