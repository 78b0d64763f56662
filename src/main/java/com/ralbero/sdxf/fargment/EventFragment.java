package com.ralbero.sdxf.fargment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.event.EventItemActivity;
import com.ralbero.sdxf.base.AppBaseFragment;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.EventDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页"活动"标签：分页拉取活动列表，下拉刷新第一页，上拉加载下一页，点击进入活动详情
 */
public class EventFragment extends AppBaseFragment {

    private ListView mListView;
    private PullToRefreshListView pullRefreshList;
    private MyListAdapter mMyListAdapter;
    private List<EventDirectoryItemEntity> lstEventDirectoryItem = new ArrayList<EventDirectoryItemEntity>();
    private DisplayImageOptions options;
    private String[] statusName = {"未开始", "报名中", "待进行", "进行中", "已结束"}; // 0-not start; 1-signing; 2-to be done; 3-on going; 4-over
    /**
     * 上拉加载的下一页，刷新成功后回到2
     */
    private int listpage = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frament_event, container, false);
        TitleBar titleBar = (TitleBar) root.findViewById(R.id.titleBar);
        titleBar.setTitle("活动");

        pullRefreshList = (PullToRefreshListView) root.findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout) root.findViewById(R.id.rlEmpty);
        mListView.setEmptyView(rlEmpty);
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    initListData();
                } else {//加载更多
                    onLoadingMore();
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // 列表有一个刷新头，位置需减一
                EventDirectoryItemEntity eventDirectoryItemEntity = lstEventDirectoryItem.get(position - 1);
                intent.putExtra("id", eventDirectoryItemEntity.getId());
                intent.putExtra("status", eventDirectoryItemEntity.getEventStatus());
                intent.setClass(context, EventItemActivity.class);
                startActivity(intent);
            }
        });

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_event_new)
                .showImageForEmptyUri(R.mipmap.zwt_event_new)
                .showImageOnFail(R.mipmap.zwt_event_new)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        initListData();
        return root;
    }

    /**
     * 拉取第一页并替换整个列表
     */
    private void initListData() {
        OkHttpUtils.get()
                .url(NetworkConfig.ACTIVITY_LIST)
                .addParams("page", "1")
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        toast("拉取列表失败");
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")) {
                                    lstEventDirectoryItem.clear();
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    if (datas != null) {
                                        addItems(datas);
                                        listpage = 2;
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

    /**
     * 拉取listpage页并追加到列表
     */
    private void onLoadingMore() {
        OkHttpUtils.get()
                .url(NetworkConfig.ACTIVITY_LIST)
                .addParams("page", "" + listpage)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        toast("拉取列表失败");
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        pullRefreshList.onRefreshComplete();
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")) {
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    if (datas != null) {
                                        addItems(datas);
                                        listpage++;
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
                    }
                });
    }

    private void addItems(JSONArray datas) {
        for (int i = 0; i < datas.size(); i++) {
            JSONObject data = datas.getJSONObject(i);
            EventDirectoryItemEntity eventDirectoryItemEntity = new EventDirectoryItemEntity();
            eventDirectoryItemEntity.setTitle(data.getString("title"));
            eventDirectoryItemEntity.setShowImage(data.getString("showImage"));
            eventDirectoryItemEntity.setSignStartTs(data.getLongValue("signStartTs"));
            eventDirectoryItemEntity.setSignEndTs(data.getLongValue("signEndTs"));
            eventDirectoryItemEntity.setStartTs(data.getLongValue("startTs"));
            eventDirectoryItemEntity.setEndTs(data.getLongValue("endTs"));
            eventDirectoryItemEntity.setId(data.getString("id"));
            eventDirectoryItemEntity.setAttendeeCnt(data.getIntValue("attendeeCnt"));
            eventDirectoryItemEntity.setSignCnt(data.getIntValue("signCnt"));
            lstEventDirectoryItem.add(eventDirectoryItemEntity);
        }
    }

    private class MyListAdapter extends BaseAdapter {

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_event_directory_item, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.tvSignCnt = (TextView) convertView.findViewById(R.id.tvSignCnt);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.tvEventStartTime = (TextView) convertView.findViewById(R.id.tvEventStartTime);
                viewHolder.tvEventEndTime = (TextView) convertView.findViewById(R.id.tvEventEndTime);
                viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            EventDirectoryItemEntity eventDirectoryItemEntity = lstEventDirectoryItem.get(position);
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + eventDirectoryItemEntity.getShowImage(), viewHolder.imageView, options);
            viewHolder.tvTitle.setText(eventDirectoryItemEntity.getTitle());
            long timeStartTs = eventDirectoryItemEntity.getStartTs();
            long timeEndTs = eventDirectoryItemEntity.getEndTs();
            viewHolder.tvEventStartTime.setText(TimeUtils.stampedConvertYMDHM(timeStartTs));
            viewHolder.tvEventEndTime.setText(TimeUtils.stampedConvertYMDHM(timeEndTs));
            long timeSignStartTs = eventDirectoryItemEntity.getSignStartTs();
            long timeSignEndTs = eventDirectoryItemEntity.getSignEndTs();
            // 服务器时间戳以秒计
            long currentTime = System.currentTimeMillis() / 1000;
            if (currentTime < timeSignStartTs) {
                eventDirectoryItemEntity.setEventStatus(0);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_unstart_color);
            } else if (currentTime <= timeSignEndTs) {
                eventDirectoryItemEntity.setEventStatus(1);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_signing_color);
            } else if (currentTime < timeStartTs) {
                eventDirectoryItemEntity.setEventStatus(2);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_tobe_color);
            } else if (currentTime <= timeEndTs) {
                eventDirectoryItemEntity.setEventStatus(3);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_ongoing_color);
            } else {
                eventDirectoryItemEntity.setEventStatus(4);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_over_color);
            }
            viewHolder.tvStatus.setText(statusName[eventDirectoryItemEntity.getEventStatus()]);
            viewHolder.tvSignCnt.setText("" + eventDirectoryItemEntity.getAttendeeCnt());
            return convertView;
        }

        public int getCount() {
            return lstEventDirectoryItem.size();
        }

        public Object getItem(int index) {
            return lstEventDirectoryItem.get(index);
        }

        public long getItemId(int position) {
            return position;
        }
    }

    public class ViewHolder {
        public ImageView imageView;
        public TextView tvSignCnt;
        public TextView tvTitle;
        public TextView tvEventStartTime;
        public TextView tvEventEndTime;
        public TextView tvStatus;
    }
}
