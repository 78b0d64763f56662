/*
 * Shows summary figures for one group, fetched from the server by the group id passed in the
 * launching intent. initVariables reads the id, initViews binds five text views, and loadData
 * sends a GET request whose response fills those views. The response handler writes straight into
 * the bound views, so initViews must have run before a response can arrive. A failed request, an
 * empty body, an unexpected code or a parse error each ends in the same failure toast. A "403"
 * code goes to onCookieExpired instead.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class GroupInfoActivity extends AppBaseActivity {

    /**
     * Stays null when the intent has no non-empty "gid" extra, and is then sent as the request
     * parameter as it stands.
     */
    private String gid;

    private TextView tvPersonCnt;
    private TextView tvScore;
    private TextView tvVideoNum;
    private TextView tvVideoTime;
    private TextView tvActivityCnt;

    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    protected void initVariables() {
        String data = getIntent().getStringExtra("gid");
        if (data != null && data.length() > 0) {
            gid = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {


        setContentView(R.layout.act_group_info);

        tvPersonCnt = (TextView) findViewById(R.id.tvPersonCnt);
        tvScore = (TextView) findViewById(R.id.tvScore);
        tvVideoNum = (TextView) findViewById(R.id.tvVideoNum);
        tvVideoTime = (TextView) findViewById(R.id.tvVideoTime);
        tvActivityCnt = (TextView) findViewById(R.id.tvActivityCnt);

        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        getInfo();
    }

    /**
     * The loading progress shown first is dismissed at the start of both callbacks, so it closes
     * on success and on failure alike.
     */
    private void getInfo() {
        showLoadingProgress();
        String url = NetworkConfig.ACCOUNT_GROUP_INFO;
        OkHttpUtils.get()
                .url(url)
                .addParams("gid", gid)
                .tag(this.context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取信息失败");
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        // A null or zero-length body is treated like a network error.
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // A missing "code" key makes getString return null and this call
                                // throw; the catch below shows the failure toast.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // If "data" is absent this is null, and the first getString on
                                    // it throws into the catch below, which shows the failure
                                    // toast.
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    tvPersonCnt.setText(data.getString("personCnt"));
                                    tvScore.setText(data.getString("score"));
                                    // The JSON keys don't match the view names one to one: "video"
                                    // fills the video count and "learn" fills the video time.
                                    tvVideoNum.setText(data.getString("video"));
                                    tvVideoTime.setText(data.getString("learn"));
                                    tvActivityCnt.setText(data.getString("activityCnt"));
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast("拉取信息失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("拉取信息失败");
                            }
                        } else {
                            toast("拉取信息失败");
                        }

                    }
                });
    }
}
