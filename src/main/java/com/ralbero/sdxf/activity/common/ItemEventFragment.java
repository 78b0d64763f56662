/*
 * Shows a pull-to-refresh list of events fetched from a URL that each subclass supplies.
 * Subclasses also decide whether each row shows a status label. A load runs when the page becomes
 * visible or the user pulls down. initListData sends an optional "id" argument, replaces the
 * shared list lstEventDirectoryItem on success and refreshes MyListAdapter. The adapter draws each
 * row and works out the event's status from the current time. It stores that status on the entity,
 * and a row click passes it with the id to EventItemActivity.
 */
package com.ralbero.sdxf.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 活动item栏的Fragment
 */

public abstract class ItemEventFragment extends AppBaseFragment {
    /**
     * Wraps mListView; onRefreshComplete must be called after every request ends so the pull
     * header stops spinning.
     */
    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    /**
     * Backing list shared by the adapter, the click handler and the network callback; only
     * onResponse changes it.
     */
    private List<EventDirectoryItemEntity> lstEventDirectoryItem = new ArrayList<>();
    private DisplayImageOptions options;
    private boolean isVisibleToUser = true;
    private String personId;
    private boolean pendingLoad;

    /**
     * Labels indexed by the status code 0–4 that getView works out, from "not started" through
     * "ended".
     */
    private String[] statusName = {"未开始", "报名中", "待进行", "进行中", "已结束"};

    /**
     * URL the list request is sent to; called on every load, so it may change between loads.
     */
    public abstract String getAddressUrl();

    /**
     * When false, rows hide their status label, but getView still works out and stores the status.
     */
    public abstract boolean getIsNeedStatus();


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needs a non-null arguments bundle; a missing or empty "id" leaves personId null, so
        // requests go out without an id.
        String id = getArguments().getString("id");
        if (id != null && id.length() > 0) {
            personId = id;
        }
        View view = inflater.inflate(R.layout.frament_item_event, container,
                false);

        pullRefreshList = (PullToRefreshListView) view
                .findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout) view.findViewById(R.id.rlEmpty);
        // The empty layout shows whenever the adapter has zero rows, including after a successful
        // response with no data.
        mListView.setEmptyView(rlEmpty);
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);
        // Only pulling from the top is enabled, so the header check in onRefresh is what starts a
        // reload.
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                if (refreshView.isHeaderShown()) {
                    initListData();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent it = new Intent();
                // Click positions are one ahead of adapter indices here, so position 1 maps to
                // list index 0.
                EventDirectoryItemEntity eventDirectoryItemEntity = lstEventDirectoryItem.get(position - 1);
                it.putExtra("id", eventDirectoryItemEntity.getId());
                // Sends the status that getView stored when the row was last drawn.
                it.putExtra("status", eventDirectoryItemEntity.getEventStatus());
                it.setClass(context, EventItemActivity.class);
                startActivity(it);

            }
        });
        // The same placeholder image is used while loading, for an empty URI and on failure;
        // images are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_event_new)
                .showImageForEmptyUri(R.mipmap.zwt_event_new)
                .showImageOnFail(R.mipmap.zwt_event_new)
                .cacheInMemory(true).cacheOnDisk(true)
                .build();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs a load that setUserVisibleHint queued before the list view existed.
        if (pendingLoad) {
            pendingLoad = false;
            initListData();
        }
    }

    /**
     * Loads whenever the page becomes visible; if that happens before onCreateView, the load waits
     * until the view has been created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (mListView == null) {
            // A later hint of false, arriving before the view is created, cancels a queued load.
            pendingLoad = isVisibleToUser;
        } else if (isVisibleToUser) {
            initListData();
        }

    }

    /**
     * Fetches the list and rebuilds lstEventDirectoryItem; both callbacks end the pull-to-refresh
     * state, whatever the outcome.
     */
    private void initListData() {
        Map<String, String> paramMap = new HashMap<>();
        if (personId != null && personId.length() > 0) {
            paramMap.put("id", personId);
        }
        String url = getAddressUrl();
        OkHttpUtils.get().url(url).params(paramMap).tag(context).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                toast("拉取列表失败");
                // On a network failure the current rows stay on screen.
                pullRefreshList.onRefreshComplete();
            }

            @Override
            public void onResponse(String string, int id) {
                if (string != null && string.length() > 0) {
                    try {
                        JSONObject ret = JSON.parseObject(string);
                        // A missing "code" throws here and lands in the catch, which shows a toast;
                        // the list keeps its old rows.
                        if (ret.getString("code").equals("0")) {
                            // Cleared before "data" is checked, so a "0" response without a data
                            // array empties the list.
                            lstEventDirectoryItem.clear();

                            JSONArray data = ret.getJSONArray("data");
                            if (data != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    EventDirectoryItemEntity eventDirectoryItemEntity = new EventDirectoryItemEntity();
                                    JSONObject obj = data.getJSONObject(i);
                                    eventDirectoryItemEntity.setTitle(obj.getString("title"));
                                    eventDirectoryItemEntity.setShowImage(obj.getString("showImage"));
                                    // getLongValue and getIntValue give 0 for missing fields, so
                                    // an item without times counts as already ended in getView.
                                    long signStartTs = obj.getLongValue("signStartTs");
                                    eventDirectoryItemEntity.setSignStartTs(signStartTs);
                                    eventDirectoryItemEntity.setSignEndTs(obj.getLongValue("signEndTs"));
                                    eventDirectoryItemEntity.setStartTs((obj.getLongValue("startTs")));
                                    eventDirectoryItemEntity.setEndTs(obj.getLongValue("endTs"));
                                    eventDirectoryItemEntity.setId(obj.getString("id"));
                                    eventDirectoryItemEntity.setAttendeeCnt(obj.getIntValue("attendeeCnt"));
                                    eventDirectoryItemEntity.setSignCnt(obj.getIntValue("signCnt"));
                                    lstEventDirectoryItem.add(eventDirectoryItemEntity);
                                }
                                    mMyListAdapter.notifyDataSetChanged();
                            }

                        } else if (ret.getString("code").equals("403")) {
                            onCookieExpired();
                        } else {
                            toast("拉取列表失败");
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        toast("拉取列表失败");
                    } finally {
                        // Runs even when parsing throws part-way through the loop, so rows added
                        // before the failure are still shown.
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
     * Draws rows from lstEventDirectoryItem, reusing each recycled row's ViewHolder from its tag.
     */
    private class MyListAdapter extends BaseAdapter {

        public MyListAdapter() {

        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            //声明一个viewHolder
            final ViewHolder viewHolder;
            //判断view是否为null，如果为null就通过view.findViewById的方式重新获取实例，并放到setTag
            if (view == null) {
                view = View.inflate(context, R.layout.listview_event_directory_item, null);

                viewHolder = new ViewHolder();

                viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView);
                viewHolder.tvSignCnt = (TextView) view.findViewById(R.id.tvSignCnt);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                viewHolder.tvEventStartTime = (TextView) view.findViewById(R.id.tvEventStartTime);
                viewHolder.tvEventEndTime = (TextView) view.findViewById(R.id.tvEventEndTime);
                viewHolder.tvStatus = (TextView) view.findViewById(R.id.tvStatus);

                view.setTag(viewHolder);
            } else {
                // 如果view不为null就通过getTag的方式获取实例
                viewHolder = (ViewHolder) view.getTag();
            }
            // Without a status, the label is set to GONE before the status text is written below.
            if (!getIsNeedStatus()) {
                viewHolder.tvStatus.setVisibility(View.GONE);
            }

            EventDirectoryItemEntity eventDirectoryItemEntity = lstEventDirectoryItem.get(position);
            //imageLoader
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + eventDirectoryItemEntity.getShowImage(), viewHolder.imageView, options);
            viewHolder.tvTitle.setText(eventDirectoryItemEntity.getTitle());
            long timeStartTs = eventDirectoryItemEntity.getStartTs();
            long timeEndTs = eventDirectoryItemEntity.getEndTs();
            viewHolder.tvEventStartTime.setText(TimeUtils.stampedConvertYMDHM(timeStartTs));
            viewHolder.tvEventEndTime.setText(TimeUtils.stampedConvertYMDHM(timeEndTs));


            long timeSignStartTs = eventDirectoryItemEntity.getSignStartTs();
            long timeSignEndTs = eventDirectoryItemEntity.getSignEndTs();
            // current time in seconds (first 10 digits of the millisecond timestamp)
            String tSN = String.valueOf(System.currentTimeMillis()).toString();
            // The event times are compared with this value in seconds, so they must be in seconds
            // too.
            long timeStampNow = Long.parseLong(tSN.substring(0, 10));
            // Branches are checked in order: with sign-up 100–200 and event 300–400, now 50 gives
            // 0, 150 gives 1, 250 gives 2, 350 gives 3 and 450 gives 4. Any time none of the
            // earlier ranges covers falls to status 4.
            if (timeStampNow < timeSignStartTs) {
                // The status is written back to the entity, so the click handler later reads the
                // value from this drawing.
                eventDirectoryItemEntity.setEventStatus(0);
                viewHolder.tvStatus.setText(statusName[0]);
                viewHolder.tvStatus.setBackgroundResource(R.color.label_learned_color);
                viewHolder.tvSignCnt.setText(eventDirectoryItemEntity.getAttendeeCnt() + "");
            } else if (timeStampNow >= timeSignStartTs && timeStampNow <= timeSignEndTs) {
                eventDirectoryItemEntity.setEventStatus(1);
                viewHolder.tvStatus.setText(statusName[1]);
                viewHolder.tvStatus.setBackgroundResource(R.color.main_color);
                viewHolder.tvSignCnt.setText(eventDirectoryItemEntity.getAttendeeCnt() + "");
            } else if (timeStampNow > timeSignEndTs && timeStampNow < timeStartTs) {
                eventDirectoryItemEntity.setEventStatus(2);
                viewHolder.tvStatus.setText(statusName[2]);
                viewHolder.tvStatus.setBackgroundResource(R.color.label_learned_color);
                viewHolder.tvSignCnt.setText(eventDirectoryItemEntity.getAttendeeCnt() + "");
            } else if (timeStampNow >= timeStartTs && timeStampNow <= timeEndTs) {
                eventDirectoryItemEntity.setEventStatus(3);
                viewHolder.tvStatus.setText(statusName[3]);
                viewHolder.tvStatus.setBackgroundResource(R.color.label_color);
                viewHolder.tvSignCnt.setText(eventDirectoryItemEntity.getAttendeeCnt() + "");
            } else{
                eventDirectoryItemEntity.setEventStatus(4);
                viewHolder.tvStatus.setText(statusName[4]);
                viewHolder.tvStatus.setBackgroundResource(R.color.hint_word_color);
                viewHolder.tvSignCnt.setText(eventDirectoryItemEntity.getAttendeeCnt() + "");
            }


            return view;
        }

        @Override
        public int getCount() {
            return lstEventDirectoryItem.size();
        }


        @Override
        public Object getItem(int position) {
            // Returns null instead of throwing for a position outside the list.
            Object obj = null;
            try {
                obj = lstEventDirectoryItem.get(position);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return obj;
        }

        @Override
        public long getItemId(int position) {

            // Ids are row positions, so they are not stable across reloads.
            return position;
        }

    }

    /**
     * Holds the child views of one inflated row so that recycling skips findViewById.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView tvSignCnt;
        public TextView tvTitle;
        public TextView tvEventStartTime;
        public TextView tvEventEndTime;
        public TextView tvStatus;
    }


}
