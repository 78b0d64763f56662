package com.ralbero.sdxf.activity.partygroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.GroupDirectoryInfoEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 下级组织列表：组织"id"的下级组织，点击进入该组织的信息页
 */
public class SubordinateGroupListActivity extends AppBaseActivity {
    /**
     * 组ID
     */
    private String groupId;

    private TitleBar titleBar;
    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    private List<GroupDirectoryInfoEntity> lstGroupDirectoryInfoEntity = new ArrayList<GroupDirectoryInfoEntity>();

    @Override
    protected void initVariables() {
        String data = getIntent().getStringExtra("id");
        if (data != null && data.length() > 0) {
            groupId = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_subordinate_group_list);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("下级组织");

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        mListView.setEmptyView(rlEmpty);
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);

        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    initData();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表有一个刷新头，位置需减一
                GroupDirectoryInfoEntity groupDirectoryInfoEntity = lstGroupDirectoryInfoEntity.get(position - 1);
                Intent intent = new Intent();
                intent.putExtra("id", groupDirectoryInfoEntity.getId());
                intent.putExtra("name", groupDirectoryInfoEntity.getName());
                intent.putExtra("info", groupDirectoryInfoEntity.getInfo());
                intent.putExtra("groupCnt", groupDirectoryInfoEntity.getGroupCnt());
                intent.putExtra("personCnt", groupDirectoryInfoEntity.getPersonCnt());
                intent.setClass(context, SubordinateGroupInfoActivity.class);
                startActivity(intent);
            }
        });

        if (groupId != null && groupId.length() > 0) {
            setRunAnimAtFirst();
        }
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * 拉取下级组织，一次取全部
     */
    private void initData() {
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
                    toast("拉取列表失败");
                    pullRefreshList.onRefreshComplete();
                }

                @Override
                public void onResponse(String result, int id) {
                    dismissLoadingProgress();
                    if (result != null && result.length() > 0) {
                        try {
                            JSONObject resultJSONObject = JSON.parseObject(result);
                            if (resultJSONObject.getString("code").equals("0")) {
                                lstGroupDirectoryInfoEntity.clear();
                                JSONArray items = resultJSONObject.getJSONArray("data");
                                if (items != null) {
                                    for (int i = 0; i < items.size(); i++) {
                                        JSONObject item = items.getJSONObject(i);
                                        GroupDirectoryInfoEntity groupDirectoryInfoEntity = new GroupDirectoryInfoEntity();
                                        groupDirectoryInfoEntity.setId(item.getString("id"));
                                        groupDirectoryInfoEntity.setName(item.getString("name"));
                                        groupDirectoryInfoEntity.setInfo(item.getString("info"));
                                        groupDirectoryInfoEntity.setGroupCnt(item.getIntValue("groupCnt"));
                                        groupDirectoryInfoEntity.setPersonCnt(item.getIntValue("personCnt"));
                                        lstGroupDirectoryInfoEntity.add(groupDirectoryInfoEntity);
                                    }
                                }
                            } else if (resultJSONObject.getString("code").equals("403")) {
                                onCookieExpired();
                            } else {
                                toast("拉取列表失败");
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            toast("拉取列表失败");
                        } finally {
                            mMyListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        toast("拉取列表失败");
                    }
                    pullRefreshList.onRefreshComplete();
                }
            });
        }
    }

    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lstGroupDirectoryInfoEntity.size();
        }

        @Override
        public Object getItem(int position) {
            return lstGroupDirectoryInfoEntity.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_subordinate_group_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tvGroupName);
                viewHolder.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
                viewHolder.tvPersonCnt = (TextView) convertView.findViewById(R.id.tvPersonCnt);
                viewHolder.tvGroupCnt = (TextView) convertView.findViewById(R.id.tvGroupCnt);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            GroupDirectoryInfoEntity groupDirectoryInfoEntity = lstGroupDirectoryInfoEntity.get(position);
            viewHolder.tvGroupName.setText(groupDirectoryInfoEntity.getName());
            viewHolder.tvInfo.setText(groupDirectoryInfoEntity.getInfo());
            viewHolder.tvPersonCnt.setText("党员 " + groupDirectoryInfoEntity.getPersonCnt());
            viewHolder.tvGroupCnt.setText("下级组织 " + groupDirectoryInfoEntity.getGroupCnt());
            return convertView;
        }
    }

    public class ViewHolder {
        public TextView tvGroupName;
        public TextView tvInfo;
        public TextView tvPersonCnt;
        public TextView tvGroupCnt;
    }
}
