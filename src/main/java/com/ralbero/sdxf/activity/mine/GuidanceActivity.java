/*
 * Shows a paged list of guidance messages from the server: pulling down reloads the first page and
 * pulling up appends the next one. initData requests page 1, replaces the contents of
 * lstGuidanceItemEntity and resets listpage to 2. onLoadingMore requests page listpage, appends
 * the items and advances listpage. Both read the same JSON shape, treat code "0" as success and
 * "403" as an expired session, and end every response by stopping the pull-to-refresh indicator.
 * MyListAdapter reads the shared list directly, so each change to that list is followed by
 * notifyDataSetChanged.
 */
package com.ralbero.sdxf.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.infrastructure.utils.TimeUtils;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.GuidanceItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GuidanceActivity extends AppBaseActivity {
    private List<GuidanceItemEntity> lstGuidanceItemEntity = new ArrayList<>();
    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    /**
     * Next page for load-more. Page 1 always comes from initData, so after a refresh this is 2.
     * Each load-more that returns a data array requests listpage and then increments it, e.g. 2
     * becomes 3 after the first successful pull-up.
     */
    private int listpage = 2;
    /**
     * Read from the launching intent; when true, initViews gives the title bar a different title.
     */
    private boolean isGroup = false;

    @Override
    protected void initVariables() {
        // A missing extra defaults to false.
        isGroup = getIntent().getBooleanExtra("isGroup", false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_guidance);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        // Relies on initVariables having run before this method, because isGroup is read here.
        if (isGroup) {
            titleBar.setTitle("我的消息");
        }

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // With an empty list the ListView hides itself and shows rlEmpty instead, so a failed
        // first load or a response without data leaves the empty layout visible.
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
                    initData();
                } else {
                    onLoadingMore();
                }
            }
        });
        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        // The first load takes the same path as a pull-down refresh.
        initData();
    }

    private void initData() {
        // Both callbacks dismiss this progress indicator first, whatever the outcome.
        showLoadingProgress();

        String url = NetworkConfig.MESSAGE_GUIDANCE_LIST;
        OkHttpUtils
                .get()
                .url(url)
                .addParams("page", "1")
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
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // A missing "code" field gives null here, and the
                                // NullPointerException is caught by the Throwable handler below,
                                // which shows the failure toast; the refresh indicator is still
                                // stopped.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // The list is cleared only after a success code, so a refresh
                                    // that fails keeps the items already shown.
                                    lstGuidanceItemEntity.clear();

                                    JSONArray items = resultJSONObject.getJSONArray("data");
                                    // When "data" is absent, the cleared list is redrawn empty and
                                    // listpage is not reset.
                                    if (items != null) {
                                        for (int i = 0; i < items.size(); i++) {
                                            JSONObject item = items.getJSONObject(i);
                                            GuidanceItemEntity guidanceItemEntity = new GuidanceItemEntity();
                                            guidanceItemEntity.setTitle(item.getString("title"));
                                            guidanceItemEntity.setContent(item.getString("content"));
                                            // getBooleanValue and getLongValue give false and 0
                                            // for missing fields, so an item without ts is still
                                            // listed, with its time converted from 0.
                                            guidanceItemEntity.setHasRead(item.getBooleanValue("hasRead"));
                                            guidanceItemEntity.setTs(item.getLongValue("ts"));
                                            lstGuidanceItemEntity.add(guidanceItemEntity);
                                        }

                                        // Page 1 is now loaded, so the next pull-up asks for page
                                        // 2, however far earlier load-mores had gone.
                                        listpage = 2;
                                    }
                                    mMyListAdapter.notifyDataSetChanged();
                                } else {
                                    // Code 403 goes to onCookieExpired instead of a toast. Any
                                    // other code only shows the failure toast and leaves the list
                                    // unchanged.
                                    if (resultJSONObject.getString("code").equals("403")) {
                                        onCookieExpired();
                                    } else {
                                        toast("拉取列表失败");
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // The list may already be cleared or partly filled when the
                                // exception is thrown. Notifying keeps the ListView in step with
                                // it, since a ListView expects a notification whenever its
                                // adapter's data changes.
                                mMyListAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }
                        // Runs on every response path, so the pull indicator never stays stuck.
                        pullRefreshList.onRefreshComplete();
                    }
                });
    }

    private void onLoadingMore() {
        showLoadingProgress();

        String url = NetworkConfig.MESSAGE_GUIDANCE_LIST;
        OkHttpUtils
                .get()
                .url(url)
                .addParams("page", listpage+"")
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
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")) {
                                    JSONArray items = resultJSONObject.getJSONArray("data");
                                    if (items != null) {
                                        for (int i = 0; i < items.size(); i++) {
                                            JSONObject item = items.getJSONObject(i);
                                            GuidanceItemEntity guidanceItemEntity = new GuidanceItemEntity();
                                            guidanceItemEntity.setTitle(item.getString("title"));
                                            guidanceItemEntity.setContent(item.getString("content"));
                                            guidanceItemEntity.setHasRead(item.getBooleanValue("hasRead"));
                                            guidanceItemEntity.setTs(item.getLongValue("ts"));
                                            lstGuidanceItemEntity.add(guidanceItemEntity);
                                        }

                                        // New rows are appended at the end, so the items at
                                        // existing positions do not move.
                                        mMyListAdapter.notifyDataSetChanged();
                                        // Advances whenever a data array is present, even an empty
                                        // one; without "data" the page stays the same.
                                        listpage++;
                                    }
                                } else {
                                    if (resultJSONObject.getString("code").equals("403")) {
                                        onCookieExpired();
                                    } else {
                                        toast("拉取列表失败");
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // Items added before the failure are already in the list, so the
                                // view is redrawn to match it.
                                mMyListAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }
                        pullRefreshList.onRefreshComplete();
                    }
                });
    }

    /**
     * Caches a row's three TextViews in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder {
        public TextView tvTime;
        public TextView tvTitle;
        public TextView tvContent;
    }

    private class MyListAdapter extends BaseAdapter {

        public MyListAdapter() {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A null convertView means no recycled row is available; otherwise the tag set below
            // holds that row's ViewHolder.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_guidance_list_item, null);

                viewHolder = new ViewHolder();
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // position indexes lstGuidanceItemEntity directly, which matches the size reported by
            // getCount.
            viewHolder.tvTime.setText(TimeUtils.stampedConvert(lstGuidanceItemEntity.get(position).getTs()));
            viewHolder.tvTitle.setText(lstGuidanceItemEntity.get(position).getTitle());
            viewHolder.tvContent.setText(lstGuidanceItemEntity.get(position).getContent());

            return convertView;
        }

        @Override
        public int getCount() {
            return lstGuidanceItemEntity.size();
        }

        @Override
        public Object getItem(int i) {
            // An index outside the list is caught and returns null instead of throwing.
            Object obj = null;
            try {
                obj = lstGuidanceItemEntity.get(i);
            }catch (Throwable e){
                e.printStackTrace();
            }

            return obj;
        }

        @Override
        public long getItemId(int i) {
            // Ids are plain positions, so they do not follow an item when a refresh changes the
            // list.
            return i;
        }
    }
}
