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
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.PersonDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 党员列表：组织"id"下的党员，点击进入党员详情
 */
public class MemberListActivity extends AppBaseActivity {
    /**
     * 组ID
     */
    private String groupId;
    /**
     * 组名称
     */
    private String groupName = "";

    private TitleBar titleBar;
    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    private List<PersonDirectoryItemEntity> lstPersonDirectoryItemEntity = new ArrayList<PersonDirectoryItemEntity>();
    private DisplayImageOptions options;

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        String data = intent.getStringExtra("id");
        if (data != null && data.length() > 0) {
            groupId = data;
        }
        data = intent.getStringExtra("group_name");
        if (data != null && data.length() > 0) {
            groupName = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_member_list);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(groupName);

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
                PersonDirectoryItemEntity personDirectoryItemEntity = lstPersonDirectoryItemEntity.get(position - 1);
                Intent intent = new Intent();
                intent.putExtra("id", personDirectoryItemEntity.getId());
                intent.setClass(context, MemberItemActivity.class);
                startActivity(intent);
            }
        });

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.mine_avatar_icon)
                .showImageForEmptyUri(R.mipmap.mine_avatar_icon)
                .showImageOnFail(R.mipmap.mine_avatar_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        if (groupId != null && groupId.length() > 0) {
            setRunAnimAtFirst();
        }
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * 拉取组内党员，一次取全部
     */
    private void initData() {
        if (groupId != null && groupId.length() > 0) {
            showLoadingProgress();
            OkHttpUtils.get().url(NetworkConfig.ACCOUNT_CHILD_PERSON)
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
                                lstPersonDirectoryItemEntity.clear();
                                JSONArray items = resultJSONObject.getJSONArray("data");
                                if (items != null) {
                                    for (int i = 0; i < items.size(); i++) {
                                        JSONObject item = items.getJSONObject(i);
                                        PersonDirectoryItemEntity personDirectoryItemEntity = new PersonDirectoryItemEntity();
                                        personDirectoryItemEntity.setId(item.getString("id"));
                                        personDirectoryItemEntity.setName(item.getString("name"));
                                        personDirectoryItemEntity.setAvatar(item.getString("avatar"));
                                        personDirectoryItemEntity.setAge(item.getString("age"));
                                        personDirectoryItemEntity.setSex(item.getString("sex"));
                                        personDirectoryItemEntity.setJoinDate(item.getString("joinDate"));
                                        personDirectoryItemEntity.setParentName(groupName);
                                        lstPersonDirectoryItemEntity.add(personDirectoryItemEntity);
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
            return lstPersonDirectoryItemEntity.size();
        }

        @Override
        public Object getItem(int position) {
            return lstPersonDirectoryItemEntity.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_member_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.roundedImageViewAvatar = (RoundedImageView) convertView.findViewById(R.id.roundedImageViewAvatar);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tvSex = (TextView) convertView.findViewById(R.id.tvSex);
                viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tvGroupName);
                viewHolder.tvAge = (TextView) convertView.findViewById(R.id.tvAge);
                viewHolder.tvJoinDate = (TextView) convertView.findViewById(R.id.tvJoinDate);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            PersonDirectoryItemEntity personDirectoryItemEntity = lstPersonDirectoryItemEntity.get(position);
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + personDirectoryItemEntity.getAvatar(),
                    viewHolder.roundedImageViewAvatar, options);
            viewHolder.tvName.setText(personDirectoryItemEntity.getName());
            viewHolder.tvSex.setText(personDirectoryItemEntity.getSex());
            viewHolder.tvGroupName.setText(personDirectoryItemEntity.getParentName());
            viewHolder.tvAge.setText(personDirectoryItemEntity.getAge());
            viewHolder.tvJoinDate.setText(personDirectoryItemEntity.getJoinDate());
            return convertView;
        }
    }

    public class ViewHolder {
        public RoundedImageView roundedImageViewAvatar;
        public TextView tvName;
        public TextView tvSex;
        public TextView tvGroupName;
        public TextView tvAge;
        public TextView tvJoinDate;
    }
}
