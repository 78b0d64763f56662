/*
 * Shows the current user's group: its name comes from the account singleton, and its member and
 * activity counts are fetched from the server. initVariables reads the group id and name once, and
 * initViews shows the name, so it depends on that having run first. loadData then calls getInfo to
 * request the counts by group id, and the reply's "code" decides between filling the counts,
 * calling the expired-session handler and showing a failure toast. The address and description
 * views are bound but never filled here.
 */
package com.ralbero.sdxf.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MyGroupInfoActivity extends AppBaseActivity {


    private TextView tvGroupName;
    private TextView tvGroupAddress;
    private TextView tvPersonCnt;
    private TextView tvActivityCnt;
    private TextView tvGroupInfo;

    private String gid;
    private String groupName;

    @Override
    protected void initVariables() {
        gid = HAccountManager.sharedInstance().getGroupId();
        groupName = HAccountManager.sharedInstance().getGroupName();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_my_group_info);
        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        // TextView shows a null name as empty text, so no guard is needed here.
        tvGroupName.setText(groupName);
        tvGroupAddress = (TextView) findViewById(R.id.tvGroupAddress);
        tvPersonCnt = (TextView) findViewById(R.id.tvPersonCnt);
        tvActivityCnt = (TextView) findViewById(R.id.tvActivityCnt);
        tvGroupInfo = (TextView) findViewById(R.id.tvGroupInfo);

        // setRunAnimAtFirst is only called when there is a group id, the same condition getInfo
        // checks before requesting.
        if (gid != null && gid.length() > 0)
            setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        getInfo();
    }

    /**
     * 获取组织信息
     */
    private void getInfo() {
        // Without a group id no request is sent, no progress is shown and the count views stay as
        // laid out.
        if (gid != null && gid.length() > 0) {
            // Each callback path below dismisses this progress first, before any toast or view
            // update.
            showLoadingProgress();
            //提交
            String url = NetworkConfig.ACCOUNT_GROUP_INFO;
            // The group id is sent as the gid query parameter of a GET to the group-info endpoint.
            OkHttpUtils.get()
                    .url(url)
                    .addParams("gid", gid)
                    .tag(context)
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
                            if (result != null && result.length() > 0) {
                                try {
                                    JSONObject resultJSONObject = JSON.parseObject(result);
                                    // Code "0" is success, "403" means the session cookie expired;
                                    // anything else is a failure toast. A missing "code" throws
                                    // and the catch below shows the failure toast.
                                    if (resultJSONObject.getString("code").equals("0")) {
                                        // A missing "data" object makes the next line throw, which
                                        // the catch turns into the failure toast.
                                        JSONObject data = resultJSONObject.getJSONObject("data");
                                        // Counts are read as strings, so a numeric 12 in the JSON
                                        // shows as "12".
                                        tvPersonCnt.setText(data.getString("personCnt"));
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
                                // An empty or null body counts as a failure.
                                toast("拉取信息失败");
                            }
                        }
                    });
        }

    }

}
