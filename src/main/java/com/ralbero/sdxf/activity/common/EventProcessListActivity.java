/*
 * Shows event entries in a pull-to-refresh list and opens a detail page when one is tapped. A pull
 * from the top calls initData, which fetches page 1 and replaces lstEventProcessIndexEntity. A
 * pull from the bottom calls onLoadingMore, which fetches page listpage and appends it.
 * EventProcessDirectoryAdapter receives that list at construction, and the click handler reads it
 * by position. Each request sends a fixed "pageNum" of 5 alongside the page number.
 */
package com.ralbero.sdxf.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.TimeUtils;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.event.EventProcessActivity;
import com.ralbero.sdxf.adapter.EventProcessDirectoryAdapter;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.EventProcessIndexEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EventProcessListActivity extends AppBaseActivity {

    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private EventProcessDirectoryAdapter mMyListAdapter;
    /**
     * Passed to the adapter in initViews and changed in place with clear and addAll rather than
     * reassigned.
     */
    private List<EventProcessIndexEntity> lstEventProcessIndexEntity = new ArrayList<>();
    /**
     * Fixed title: initVariables reads no extras, so every launch shows the same heading.
     */
    private String titleString = "活动风采";
    /**
     * Next page for onLoadingMore. initData loads page 1 and resets this to 2, and each successful
     * append adds one; for example, a refresh followed by two bottom pulls requests pages 1, 2 and
     * 3.
     */
    private int listpage = 2;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        setContentView(R.layout.act_event_process_list);
        final TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(titleString);

        pullRefreshList = findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        // 设置空View
        RelativeLayout rlEmpty = findViewById(R.id.rlEmpty);
        // The empty view is shown while the list holds no entries.
        mListView.setEmptyView(rlEmpty);

        mMyListAdapter = new EventProcessDirectoryAdapter(context, lstEventProcessIndexEntity);
        mListView.setAdapter(mMyListAdapter);

        // 上拉下拉刷新
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        // isHeaderShown separates a top pull (reload page 1) from a bottom pull (next page).
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                if (refreshView.isHeaderShown()) {
                    initData();
                } else {
                    onLoadingMore();
                }
            }
        });

        // 点击
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions include the list's header row, so position 1 maps to index 0.
                final EventProcessIndexEntity eventProcessIndexEntity = lstEventProcessIndexEntity.get(position - 1);

                final Intent intent = new Intent();
                intent.putExtra("url", eventProcessIndexEntity.getUrl());
                intent.putExtra("title", eventProcessIndexEntity.getTitle());
                intent.putExtra("creatorName", eventProcessIndexEntity.getCreatorName());

                // The start timestamp is turned into a date string here, so EventProcessActivity
                // receives text rather than the raw long in "startTs".
                String startTs = TimeUtils.stampedConvertYMD(eventProcessIndexEntity.getStartTs());
                intent.putExtra("startTs", startTs);

                intent.setClass(context, EventProcessActivity.class);
                startActivity(intent);
            }
        });

        // The start animation always runs here, because initData always sends a request.
        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {

        showLoadingProgress();

        final String url = NetworkConfig.SDK_ALL_PROCESS;

        // Requests page 1 with 20-second connect, read and write timeouts.
        OkHttpUtils
                .get()
                .url(url)
                .addParams("pageNum", "5")
                .addParams("page", "1")
                .tag(context)
                .build()
                .connTimeOut(20000L)
                .readTimeOut(20000L)
                .writeTimeOut(20000L)
                .execute(new StringCallback() {

                    @Override
                    public void onError(final Call call, final Exception e, final int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取列表失败");
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(final String result, final int id) {
                        dismissLoadingProgress();
                        // Stops the pull indicator on success and failure alike.
                        pullRefreshList.onRefreshComplete();

                        if (result != null && result.length() > 0) {

                            try {

                                final JSONObject resultJSONObject = JSON.parseObject(result);

                                // "403" means the session has expired. A missing "code" throws and
                                // the catch below shows the failure.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // Items are parsed into a separate list and swapped in only
                                    // after the whole array is read, so a body that throws midway
                                    // keeps the rows already on screen.
                                    final List<EventProcessIndexEntity> pageItems = new ArrayList<>();

                                    // Here "data" is itself the array of items. A missing array
                                    // leaves both the list and listpage as they were.
                                    final JSONArray data = resultJSONObject.getJSONArray("data");
                                    if (data != null) {
                                        for (int i = 0; i < data.size(); i++) {
                                            final JSONObject item = data.getJSONObject(i);

                                            final EventProcessIndexEntity eventProcessIndexEntity = new EventProcessIndexEntity();

                                            eventProcessIndexEntity.setTitle(item.getString("title"));
                                            eventProcessIndexEntity.setCreatorName(item.getString("creatorName"));
                                            // getLongValue gives 0 for a missing "startTs".
                                            eventProcessIndexEntity.setStartTs(item.getLongValue("startTs"));

                                            // The detail URL is built from the item id; for
                                            // example, id "42" gives SDXF_PROCESS_URL_HEAD +
                                            // "42.html", and a missing id yields "null.html".
                                            eventProcessIndexEntity.setUrl(NetworkConfig.SDXF_PROCESS_URL_HEAD + item.getString("id") + ".html");

                                            final JSONObject process = item.getJSONObject("process");
                                            // A missing "process" object leaves the picture unset.
                                            if (process != null) {
                                                eventProcessIndexEntity.setPic(process.getString("pic"));
                                            }

                                            pageItems.add(eventProcessIndexEntity);
                                        }

                                        // Clearing only after parsing keeps the old page visible
                                        // until the new one is ready.
                                        lstEventProcessIndexEntity.clear();
                                        lstEventProcessIndexEntity.addAll(pageItems);
                                        mMyListAdapter.notifyDataSetChanged();
                                        // Page 1 is now loaded, so the next bottom pull asks for
                                        // page 2.
                                        listpage = 2;
                                    }

                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // An exception leaves the list untouched, so no adapter refresh is
                                // needed here.
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }
                    }
                });
    }

    /**
     * Same parsing as initData, but the request asks for page listpage and the parsed items are
     * appended to the current list.
     */
    private void onLoadingMore() {

        showLoadingProgress();

        final String url = NetworkConfig.SDK_ALL_PROCESS;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("pageNum", "5")
                .addParams("page", "" + listpage)
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(final Call call, final Exception e, final int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取列表失败");
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(final String result, final int id) {
                        dismissLoadingProgress();
                        pullRefreshList.onRefreshComplete();

                        if (result != null && result.length() > 0) {

                            try {

                                final JSONObject resultJSONObject = JSON.parseObject(result);

                                if (resultJSONObject.getString("code").equals("0")) {

                                    final JSONArray data = resultJSONObject.getJSONArray("data");
                                    // A missing array appends nothing and keeps listpage, so the
                                    // next pull retries the same page.
                                    if (data != null) {
                                        final List<EventProcessIndexEntity> pageItems = new ArrayList<>();
                                        for (int i = 0; i < data.size(); i++) {
                                            final JSONObject item = data.getJSONObject(i);

                                            final EventProcessIndexEntity eventProcessIndexEntity = new EventProcessIndexEntity();

                                            eventProcessIndexEntity.setTitle(item.getString("title"));
                                            eventProcessIndexEntity.setCreatorName(item.getString("creatorName"));
                                            eventProcessIndexEntity.setStartTs(item.getLongValue("startTs"));

                                            eventProcessIndexEntity.setUrl(NetworkConfig.SDXF_PROCESS_URL_HEAD + item.getString("id") + ".html");

                                            final JSONObject process = item.getJSONObject("process");
                                            if (process != null) {
                                                eventProcessIndexEntity.setPic(process.getString("pic"));
                                            }

                                            pageItems.add(eventProcessIndexEntity);
                                        }

                                        lstEventProcessIndexEntity.addAll(pageItems);
                                        mMyListAdapter.notifyDataSetChanged();
                                        // Advanced only after a page has been appended; errors
                                        // leave it unchanged so the page is retried.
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
                            }
                        } else {
                            toast("拉取列表失败");
                        }
                    }
                });
    }
}
