/*
 * Shows a pull-to-refresh list of entries fetched page by page from
 * NetworkConfig.MESSAGE_SIGNUP_LIST, with the same parsing and row layout as MessageGroupActivity.
 * Pull-down and the first load run initData, which fetches page 1 and replaces
 * lstMessageGroupEntity. Pull-up runs onLoadingMore, which fetches page listpage and appends. Each
 * parsed entry needs a nested "activity" object to become a MessageGroupEntity row. The adapter
 * draws rows straight from the shared list, and a "403" response code is passed to the base
 * class's onCookieExpired.
 */
package com.ralbero.sdxf.activity.mine;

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
import com.ralbero.sdxf.entity.MessageGroupEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessagePersonActivity extends AppBaseActivity {

    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    /**
     * The only data source for the adapter. It is changed only in the response callbacks below,
     * each followed by notifyDataSetChanged, including the catch blocks.
     */
    private List<MessageGroupEntity> lstMessageGroupEntity = new ArrayList<MessageGroupEntity>();

    private String titleString = "";
    /**
     * The page that the next pull-up requests. It starts at 2 since page 1 comes from initData;
     * each successful pull-up then raises it by one (2, 3, 4…).
     */
    private int listpage = 2;

    @Override
    protected void initVariables() {
        // initViews reads this for the title bar, so it must be set before initViews runs.
        titleString = "时代先锋";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // titleBar, pullRefreshList and rlEmpty must all exist in this layout with the types cast
        // to below.
        setContentView(R.layout.act_message_list);
        ((TitleBar) findViewById(R.id.titleBar)).setTitle(titleString);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // Shown instead of the list whenever getCount is 0.
        mListView.setEmptyView(rlEmpty);

        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);

        // Enables both pull directions; onRefresh decides which fetch to run.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);

        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Header showing means pull-down, so page 1 is reloaded. Otherwise the footer was
                // pulled, so the next page is fetched.
                if (refreshView.isHeaderShown()) {
                    initData();
                } else {
                    onLoadingMore();
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            }
        });

        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        // The first load shares the refresh path, so it also sets listpage back to 2 on success.
        initData();
    }

    /**
     * Fetches page 1 and replaces the list with it. It resets listpage only on a code "0" response
     * that has a "data" array.
     */
    private void initData() {
        // Closed by dismissLoadingProgress at the top of both callbacks, whatever the outcome.
        showLoadingProgress();

        String url = NetworkConfig.MESSAGE_SIGNUP_LIST;
        OkHttpUtils
                .get()
                .url(url)
                .addParams("page", "1")
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure leaves the list and listpage unchanged. It
                        // resets the pull indicator so the gesture can be repeated.
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取列表失败");
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        // A null or empty body counts as a failure and only shows the toast.
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // A missing "code" field makes equals throw on null, which the
                                // catch reports with the failure toast. The list is left
                                // unchanged.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // Cleared only after code "0" is confirmed, so other codes and
                                    // errors keep the previous rows visible.
                                    lstMessageGroupEntity.clear();
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    // With no "data" array the list stays empty and rlEmpty
                                    // appears. onRefreshComplete is needed here because the return
                                    // skips the one at the end.
                                    if (datas == null) {
                                        mMyListAdapter.notifyDataSetChanged();
                                        pullRefreshList.onRefreshComplete();
                                        return;
                                    }

                                    for (int i = 0; i < datas.size(); i ++) {
                                        JSONObject data = datas.getJSONObject(i);
                                        MessageGroupEntity messageGroupEntity = new MessageGroupEntity();
                                        // The entry-level "title" feeds tvTotalText; tvTitle gets
                                        // activity.title instead.
                                        messageGroupEntity.setMessageTitle(data.getString("title"));

                                        JSONObject activity = data.getJSONObject("activity");
                                        // An entry without "activity" adds no row. Example: 5
                                        // entries with 1 lacking it leave 4 rows.
                                        if (activity != null) {
                                            messageGroupEntity.setTitle(activity.getString("title"));
                                            messageGroupEntity.setShowImage(activity.getString("showImage"));
                                            // getLongValue and getIntValue yield 0 for missing
                                            // fields, so a missing timestamp or count does not
                                            // throw.
                                            messageGroupEntity.setSignStartTs(activity.getLongValue("signStartTs"));
                                            messageGroupEntity.setSignEndTs(activity.getLongValue("signEndTs"));
                                            messageGroupEntity.setStartTs(activity.getLongValue("startTs"));
                                            messageGroupEntity.setEndTs(activity.getLongValue("endTs"));
                                            messageGroupEntity.setId(activity.getString("id"));
                                            messageGroupEntity.setSignCnt(activity.getIntValue("signCnt"));

                                            lstMessageGroupEntity.add(messageGroupEntity);
                                        }
                                    }

                                    mMyListAdapter.notifyDataSetChanged();

                                    // A successful refresh restarts paging, so the next pull-up
                                    // asks for page 2 whatever the earlier pull-ups reached.
                                    listpage = 2;
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    // A 403 goes to the base-class handler and the list keeps its
                                    // rows.
                                    onCookieExpired();
                                } else {
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // clear() or some add() calls may have run before the exception,
                                // so the adapter is told the list changed.
                                mMyListAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }
                        // Resets the pull indicator on every path except the early return, which
                        // calls it itself.
                        pullRefreshList.onRefreshComplete();
                    }
                });

    }

    /**
     * Fetches page listpage from the same endpoint and appends its rows. On a code "0" response
     * that has a "data" array, it advances listpage by one.
     */
    private void onLoadingMore() {
        showLoadingProgress();

        String url = NetworkConfig.MESSAGE_SIGNUP_LIST;
        OkHttpUtils
                .get()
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
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")) {
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    // A missing "data" array appends nothing and keeps listpage,
                                    // so the next pull-up repeats this page.
                                    if (datas == null) {
                                        pullRefreshList.onRefreshComplete();
                                        return;
                                    }

                                    for (int i = 0; i < datas.size(); i ++) {
                                        JSONObject data = datas.getJSONObject(i);
                                        MessageGroupEntity messageGroupEntity = new MessageGroupEntity();
                                        messageGroupEntity.setMessageTitle(data.getString("title"));

                                        JSONObject activity = data.getJSONObject("activity");
                                        if (activity != null) {
                                            messageGroupEntity.setTitle(activity.getString("title"));
                                            messageGroupEntity.setShowImage(activity.getString("showImage"));
                                            messageGroupEntity.setSignStartTs(activity.getLongValue("signStartTs"));
                                            messageGroupEntity.setSignEndTs(activity.getLongValue("signEndTs"));
                                            messageGroupEntity.setStartTs(activity.getLongValue("startTs"));
                                            messageGroupEntity.setEndTs(activity.getLongValue("endTs"));
                                            messageGroupEntity.setId(activity.getString("id"));
                                            messageGroupEntity.setSignCnt(activity.getIntValue("signCnt"));

                                            // New rows go after the existing ones. Ids are not
                                            // compared, so an entry returned on two pages appears
                                            // twice.
                                            lstMessageGroupEntity.add(messageGroupEntity);
                                        }
                                    }

                                    mMyListAdapter.notifyDataSetChanged();

                                    // Raised only on a code "0" response, including one with an
                                    // empty array. For example, listpage 4 leads to a request for
                                    // page 4, then 5 on success; on any failure it stays 4 for the
                                    // retry.
                                    listpage ++;
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // Rows parsed before the exception stay appended, so the view is
                                // updated to include them.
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
     * Caches a row's child views so they are looked up once per inflated row.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView tvTitle;
        public TextView tvEventStartTime;
        public TextView tvEventEndTime;
        public TextView tvTotalText;
    }

    /**
     * Positions map straight to indices of lstMessageGroupEntity, and getCount is its size.
     */
    private class MyListAdapter extends BaseAdapter {
        public MyListAdapter() {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and gets its holder via setTag. A recycled row returns its
            // holder via getTag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_message_group_item, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.tvEventStartTime = (TextView) convertView.findViewById(R.id.tvEventStartTime);
                viewHolder.tvEventEndTime = (TextView) convertView.findViewById(R.id.tvEventEndTime);
                viewHolder.tvTotalText = (TextView) convertView.findViewById(R.id.tvTotalText);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // In range because ListView only asks for positions below getCount.
            MessageGroupEntity messageGroupEntity = lstMessageGroupEntity.get(position);

            // Built on every bind; one placeholder image covers loading, an empty URI and a load
            // failure.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.zwt_event_new) //设置图片在下载期间显示的图片
                    .showImageForEmptyUri(R.mipmap.zwt_event_new)//设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.mipmap.zwt_event_new)  //设置图片加载或解码过程中发生错误显示的图片
                    .cacheInMemory(true)  //设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true)  //设置下载的图片是否缓存在SD卡中
                    .build();  //创建配置过得DisplayImageOption对象

            // The image path from the entry is appended to NetworkConfig.SERVER to form the
            // request URL.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + messageGroupEntity.getShowImage(),
                    viewHolder.imageView, options);

            viewHolder.tvTitle.setText(messageGroupEntity.getTitle());
            long timeStartTs = messageGroupEntity.getStartTs();
            long timeEndTs = messageGroupEntity.getEndTs();
            // A start or end time missing from the JSON arrives here as 0 and is formatted like
            // any other value.
            viewHolder.tvEventStartTime.setText(TimeUtils.stampedConvertYMDHM(timeStartTs));
            viewHolder.tvEventEndTime.setText(TimeUtils.stampedConvertYMDHM(timeEndTs));
            viewHolder.tvTotalText.setText(messageGroupEntity.getMessageTitle());
            return convertView;
        }

        @Override
        public int getCount() {
            return lstMessageGroupEntity.size();
        }

        @Override
        public Object getItem(int index) {
            // Any exception from get, such as an out-of-range index, is caught, and null is
            // returned.
            Object data = null;
            try {
                data = lstMessageGroupEntity.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int id) {
            // The item id equals its position, so ids are not stable across a refresh.
            return id;
        }
    }
}
