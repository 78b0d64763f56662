/*
 * Shows a paged list of events fetched from NetworkConfig.ACTIVITY_LIST, with pull-to-refresh at
 * both ends. Pulling down, and the first loadData, requests page 1 and replaces the list. Pulling
 * up requests the page held in listpage and appends to the list. Both loaders share
 * lstEventDirectoryItem and the listpage counter, parse the JSON body into
 * EventDirectoryItemEntity objects, and then notify the adapter. The adapter works out each row's
 * status from the current time when the row is drawn and stores it on the entity. Tapping a row
 * sends that entity's id and stored status to EventItemActivity.
 */
package com.ralbero.sdxf.activity.event;

import android.content.Intent;
import android.os.Bundle;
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
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.EventDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EventListActivity extends AppBaseActivity {

    private TitleBar titleBar;
    private ListView mListView;
    private PullToRefreshListView pullRefreshList;
    private MyListAdapter mMyListAdapter;
    /**
     * Backing list shared by both loaders, the adapter and the click handler. A page-1 load
     * replaces its contents, later pages are appended, and getView writes each entry's status back
     * into it.
     */
    private List<EventDirectoryItemEntity> lstEventDirectoryItem = new ArrayList<EventDirectoryItemEntity>();
    private DisplayImageOptions options;
    private String[] statusName = {"未开始", "报名中", "待进行", "进行中", "已结束"}; // 0-not start; 1-signing; 2-to be done; 3-on going; 4-over
    /**
     * Next page for onLoadingMore to request. initListData resets it to 2 after a page-1 response
     * with a non-null data array. onLoadingMore increments it only after a page with a non-null
     * data array, so a failed request asks for the same page again.
     */
    private int listpage = 2;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_event_list);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        // Listeners and the adapter go on the inner ListView, while the refresh mode and refresh
        // completion are handled through the PullToRefreshListView wrapper.
        mListView = pullRefreshList.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // rlEmpty is shown in place of the list whenever the adapter reports zero items.
        mListView.setEmptyView(rlEmpty);
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);
        // BOTH enables the pull-down header and the pull-up footer; the listener below tells them
        // apart with isHeaderShown.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    initListData();
                } else {//加载更多
                    onLoadingMore();
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // The position counts the header row that the pull-to-refresh list adds at the
                // top, so one is subtracted to index the backing list. The status sent is whatever
                // getView last stored on this entity, and it has been set because the tapped row
                // has been drawn.
                EventDirectoryItemEntity eventDirectoryItemEntity = lstEventDirectoryItem.get(position - 1);
                intent.putExtra("id", eventDirectoryItemEntity.getId());
                intent.putExtra("status", eventDirectoryItemEntity.getEventStatus());
                intent.setClass(context, EventItemActivity.class);
                startActivity(intent);
            }
        });

        // The same placeholder image is used while loading, for an empty URL and on failure.
        // Loaded images are cached both in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_event_new)     //默认图片
                .showImageForEmptyUri(R.mipmap.zwt_event_new)   //url爲空会显示该图片
                .showImageOnFail(R.mipmap.zwt_event_new)        //加载图片出现问题，会显示该图片
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        initListData();
    }

    /**
     * Requests page 1 and, when the response code is "0", rebuilds the list from scratch. It is
     * called from loadData and from a pull-down refresh.
     */
    private void initListData() {
        showLoadingProgress();
        String url = NetworkConfig.ACTIVITY_LIST;
        OkHttpUtils.get()
                .url(url)
                .addParams("page", "1")
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Each error path dismisses the progress indicator and ends the refresh,
                        // otherwise the pull header would stay in its refreshing state.
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取列表失败");
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        // A null or empty body is treated as a failure and leaves the list
                        // untouched.
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // If the code field is missing, getString returns null and equals
                                // throws; the Throwable catch below turns that into the failure
                                // toast. The list is cleared only on code "0", so a 403 or any
                                // other code keeps the previous entries on screen.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    lstEventDirectoryItem.clear();
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    if (datas != null) {
                                        // Missing numeric fields come back as 0 from getLongValue
                                        // and getIntValue, and missing string fields come back as
                                        // null.
                                        for (int i = 0; i < datas.size(); i++) {
                                            JSONObject data = datas.getJSONObject(i);
                                            EventDirectoryItemEntity eventDirectoryItemEntity = new EventDirectoryItemEntity();
                                            eventDirectoryItemEntity.setTitle(data.getString("title"));
                                            eventDirectoryItemEntity.setShowImage(data.getString("showImage"));
                                            // These timestamps are later compared by getView
                                            // against the current time in whole seconds.
                                            eventDirectoryItemEntity.setSignStartTs(data.getLongValue("signStartTs"));
                                            eventDirectoryItemEntity.setSignEndTs(data.getLongValue("signEndTs"));
                                            eventDirectoryItemEntity.setStartTs(data.getLongValue("startTs"));
                                            eventDirectoryItemEntity.setEndTs(data.getLongValue("endTs"));
                                            eventDirectoryItemEntity.setId(data.getString("id"));
                                            eventDirectoryItemEntity.setAttendeeCnt(data.getIntValue("attendeeCnt"));
                                            eventDirectoryItemEntity.setSignCnt(data.getIntValue("signCnt"));
                                            lstEventDirectoryItem.add(eventDirectoryItemEntity);
                                        }
                                        // Reset only when data is non-null, so the next pull-up
                                        // after a fresh page 1 asks for page 2.
                                        listpage = 2;
                                    }
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    // Code "403" is passed to the base class's onCookieExpired
                                    // instead of showing a toast.
                                    onCookieExpired();
                                } else {
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("拉取列表失败");
                            } finally {
                                // Also runs after a parsing exception. If the exception happens
                                // partway through the loop after the clear, the partly rebuilt
                                // list is still displayed.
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
     * Requests the page in listpage and appends its items to the current list; this path never
     * clears the list.
     */
    private void onLoadingMore() {
        showLoadingProgress();
        String url = NetworkConfig.ACTIVITY_LIST;
        OkHttpUtils.get()
                .url(url)
                .addParams("page", "" + listpage)
                .tag(context)
                .build()
                .execute(new StringCallback() {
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
                        // The refresh is ended up front here, before the body is checked.
                        pullRefreshList.onRefreshComplete();
                        if (result != null && result.length() > 0) {
                            JSONObject resultJSONObject;
                            try {
                                resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")) {
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    if (datas != null) {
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
                                        // Increments even when the array is empty, so pulling up
                                        // past the last page keeps advancing the page number.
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

    /**
     * Adapter over lstEventDirectoryItem. Rows are recycled, and their child views are cached in a
     * ViewHolder.
     */
    private class MyListAdapter extends BaseAdapter {

        public MyListAdapter() {
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // The ListView passes back recycled rows. The ViewHolder kept in the row's tag avoids
            // repeating findViewById when a row is reused.
            if (convertView == null) {
                convertView = View.inflate(EventListActivity.this.context, R.layout.listview_event_directory_item, null);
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
            // The image URL is NetworkConfig.SERVER with the item's showImage appended. If
            // showImage is null, string concatenation puts the text "null" into the URL.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + eventDirectoryItemEntity.getShowImage(), viewHolder.imageView, options);
            viewHolder.tvTitle.setText(eventDirectoryItemEntity.getTitle());
            long timeStartTs = eventDirectoryItemEntity.getStartTs();
            long timeEndTs = eventDirectoryItemEntity.getEndTs();
            viewHolder.tvEventStartTime.setText(TimeUtils.stampedConvertYMDHM(timeStartTs));
            viewHolder.tvEventEndTime.setText(TimeUtils.stampedConvertYMDHM(timeEndTs));
            long timeSignStartTs = eventDirectoryItemEntity.getSignStartTs();
            long timeSignEndTs = eventDirectoryItemEntity.getSignEndTs();
            // Current time in seconds, taken as the first ten digits of the millisecond value:
            // 1234567890123 becomes 1234567890. This equals dividing by 1000 only while the
            // millisecond value has thirteen digits.
            long currentTimeMillis = Long.parseLong(String.valueOf(System.currentTimeMillis()).toString().substring(0, 10));
            // The checks run in order and the first match wins. Before sign-up start gives 0;
            // inside the sign-up window (inclusive) gives 1; between sign-up end and event start
            // gives 2; inside the event (inclusive) gives 3. With signStart 100, signEnd 200,
            // start 300 and end 400: now 250 gives 2, now 300 gives 3 and now 401 gives 4.
            if (currentTimeMillis < timeSignStartTs) {
                eventDirectoryItemEntity.setEventStatus(0);
                viewHolder.tvStatus.setText(statusName[0]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_unstart_color);
            } else if (currentTimeMillis >= timeSignStartTs && currentTimeMillis <= timeSignEndTs) {
                eventDirectoryItemEntity.setEventStatus(1);
                viewHolder.tvStatus.setText(statusName[1]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_signing_color);
            } else if (currentTimeMillis > timeSignEndTs && currentTimeMillis < timeStartTs) {
                eventDirectoryItemEntity.setEventStatus(2);
                viewHolder.tvStatus.setText(statusName[2]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_tobe_color);
            } else if (currentTimeMillis >= timeStartTs && currentTimeMillis <= timeEndTs) {
                eventDirectoryItemEntity.setEventStatus(3);
                viewHolder.tvStatus.setText(statusName[3]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_ongoing_color);
            } else {
                eventDirectoryItemEntity.setEventStatus(4);
                viewHolder.tvStatus.setText(statusName[4]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_over_color);
            }
            // Concatenating with "" turns the int into text, because setText(int) would treat the
            // number as a resource id.
            viewHolder.tvSignCnt.setText("" + eventDirectoryItemEntity.getAttendeeCnt());
            return convertView;
        }

        public int getCount() {
            return lstEventDirectoryItem.size();
        }

        /**
         * Returns null instead of throwing for an out-of-range index, since the exception is
         * caught and only printed.
         */
        public Object getItem(int index) {
            Object data = null;
            try {
                data = lstEventDirectoryItem.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return data;
        }

        /**
         * The row id is simply the position.
         */
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Holds one row's child views and is stored as that row's tag.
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
