package com.ralbero.sdxf.activity.partygroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.GroupDirectoryInfoEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 添加参与人：列出本组织及其下级组织，选一个组织进入选人页，选中的人（JSON数组）原样返回给调用方
 */
public class AddAttendeeActivity extends AppBaseActivity {
    /**
     * 选人页返回的选中人员（PersonDirectoryItemEntity的JSON数组）
     */
    public static final String SELECT_LIST_JSON = "SELECT_LIST_JSON";
    /**
     * 已选人员列表页传入和返回的人员（PersonDirectoryItemEntity的JSON数组）
     */
    public static final String RESULT_SELECT_LIST_JSON = "RESULT_SELECT_LIST_JSON";

    private static final int REQUEST_SELECT_PERSON = 1;

    /**
     * 组ID
     */
    private String groupId;

    private TitleBar titleBar;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    private List<GroupDirectoryInfoEntity> lstGroup = new ArrayList<GroupDirectoryInfoEntity>();

    @Override
    protected void initVariables() {
        String data = getIntent().getStringExtra("GROUP_ID");
        if (data != null && data.length() > 0) {
            groupId = data;
            // 本组织排在第一行
            GroupDirectoryInfoEntity self = new GroupDirectoryInfoEntity();
            self.setId(groupId);
            self.setName(HAccountManager.sharedInstance().getName());
            lstGroup.add(self);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_add_attendee);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("选择组织");

        mListView = (ListView) findViewById(R.id.listView);
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupDirectoryInfoEntity group = lstGroup.get(position);
                Intent intent = new Intent();
                intent.putExtra("GROUP_ID", group.getId());
                intent.putExtra("GROUP_NAME", group.getName());
                intent.setClass(context, SelectPersonActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_PERSON);
            }
        });
    }

    @Override
    protected void loadData() {
        if (groupId != null && groupId.length() > 0) {
            showLoadingProgress();
            OkHttpUtils.get().url(NetworkConfig.ACCOUNT_CHILD_GROUP)
                    .addParams("id", groupId)
                    .addParams("pageNum", "10000")
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingProgress();
                    e.printStackTrace();
                    toast("拉取下级组织失败");
                }

                @Override
                public void onResponse(String result, int id) {
                    dismissLoadingProgress();
                    if (result != null && result.length() > 0) {
                        try {
                            JSONObject resultJSONObject = JSON.parseObject(result);
                            if (resultJSONObject.getString("code").equals("0")) {
                                JSONArray items = resultJSONObject.getJSONArray("data");
                                if (items != null) {
                                    for (int i = 0; i < items.size(); i++) {
                                        JSONObject item = items.getJSONObject(i);
                                        GroupDirectoryInfoEntity group = new GroupDirectoryInfoEntity();
                                        group.setId(item.getString("id"));
                                        group.setName(item.getString("name"));
                                        lstGroup.add(group);
                                    }
                                    mMyListAdapter.notifyDataSetChanged();
                                }
                            } else if (resultJSONObject.getString("code").equals("403")) {
                                onCookieExpired();
                            } else {
                                toast("拉取下级组织失败");
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            mMyListAdapter.notifyDataSetChanged();
                            toast("拉取下级组织失败");
                        }
                    } else {
                        toast("拉取下级组织失败");
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选人页确定后把选中人员交回添加活动页
        if (requestCode == REQUEST_SELECT_PERSON && resultCode == Activity.RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra(SELECT_LIST_JSON, data.getStringExtra(SELECT_LIST_JSON));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lstGroup.size();
        }

        @Override
        public Object getItem(int position) {
            return lstGroup.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_add_attendee_group_item, null);
            }
            TextView tvGroupName = (TextView) convertView.findViewById(R.id.tvGroupName);
            tvGroupName.setText(lstGroup.get(position).getName());
            return convertView;
        }
    }
}
