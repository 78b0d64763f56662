/*
 * Shows one column of video entries in a pull-to-refresh list and opens the player when a video is
 * tapped. initVariables turns the "title" extra into a column code through Constants.COLUMN_LIST;
 * without a code, no request is ever sent. A pull from the top calls initData, which fetches page
 * 1 and replaces lstVideoDirectoryItem. A pull from the bottom calls onLoadingMore, which fetches
 * page listpage and appends it. MyListAdapter renders that same list, and the click handler reads
 * it by position.
 */
package com.ralbero.sdxf.activity.common;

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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.Constants;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.VideoDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ColumnListActivity extends AppBaseActivity {

    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    /**
     * Single list shared by MyListAdapter and the click handler. initData empties and refills it,
     * onLoadingMore appends to it, and each change is followed by notifyDataSetChanged.
     */
    private List<VideoDirectoryItemEntity> lstVideoDirectoryItem = new ArrayList<>();
    /**
     * Column code sent as the "code" parameter. It stays null when the title has no entry in
     * Constants.COLUMN_LIST, and then both loaders and the start animation are skipped.
     */
    private String requestCode;
    private String titleString = "";
    /**
     * Next page for onLoadingMore to request. It starts at 2 because initData always asks for page
     * 1. initData sets it back to 2 after a successful load, and onLoadingMore adds one after each
     * successful append, so after a refresh the next bottom pulls ask for pages 2, 3 and 4 in
     * turn.
     */
    private int listpage = 2;
    /**
     * Passed on to VideoPlayActivity as "is_bixiuke"; this screen does nothing else with it.
     */
    private boolean isBixiuke = false;

    @Override
    protected void initVariables() {

        final Intent intent = getIntent();

        String titleExtra = intent.getStringExtra("title");

        // A missing or empty title falls back to the generic label and leaves requestCode null, so
        // the screen only ever shows its empty view.
        if (titleExtra != null && titleExtra.length() > 0) {
            titleString = titleExtra;

            // The title doubles as the lookup key for the column code; a title with no mapping
            // keeps requestCode null.
            String code = Constants.COLUMN_LIST.get(titleString);
            if (code != null && code.length() > 0) {
                requestCode = code;
            }
        } else {
            titleString = "列表";
        }

        boolean isBixiukeExtra = intent.getBooleanExtra("is_bixiuke", false);
        isBixiuke = isBixiukeExtra;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // initViews reads titleString and requestCode, so initVariables must have filled them
        // before this runs.
        setContentView(R.layout.act_column_list);
        final TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(titleString);

        pullRefreshList = findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        // 设置空View
        RelativeLayout rlEmpty = findViewById(R.id.rlEmpty);
        // The empty view appears whenever lstVideoDirectoryItem has no entries, including after a
        // failed or empty load.
        mListView.setEmptyView(rlEmpty);

        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);

        // 上拉下拉刷新
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        // Mode.BOTH allows pulls at either end. isHeaderShown tells a top pull (reload from page
        // 1) from a bottom pull (next page).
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

                final Intent intent = new Intent();

                // The list's header row shifts positions by one, so a tap at position 1 reads
                // index 0 of lstVideoDirectoryItem.
                final VideoDirectoryItemEntity videoDirectoryItem = lstVideoDirectoryItem.get(position - 1);


                // Only items of type 6 react to a tap; taps on any other type do nothing.
                if (videoDirectoryItem.getType() == 6) {
                    // 视频
                    String code = videoDirectoryItem.getCode();
                    // A missing or empty code shows a toast instead of opening the player.
                    if (code != null && code.length() > 0) {

                        intent.putExtra("code", code);
                        intent.putExtra("study_num", videoDirectoryItem.getStudynum());
                        intent.putExtra("is_bixiuke", isBixiuke);
                        intent.setClass(context, VideoPlayActivity.class);
                        startActivity(intent);
                    } else {
                        toast("视频不存在!");

                    }
                }
            }
        });


        // Gated on the same requestCode check as the loaders, so a screen that will never request
        // data skips the start animation.
        if (requestCode != null && requestCode.length() > 0) {
            setRunAnimAtFirst();
        }
    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {

        // Without a column code nothing is requested, and the progress dialog is never shown.
        if (requestCode != null && requestCode.length() > 0) {

            showLoadingProgress();

            final String url = NetworkConfig.CONTENT_LIST;

            // The first-page request sets 20-second connect, read and write timeouts (20000 ms
            // each).
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("code", requestCode)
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
                            // The pull indicator is closed here and in onError, so it is reset
                            // whether the request succeeds or fails.
                            pullRefreshList.onRefreshComplete();

                            // An empty body is treated as a failure, the same as a network error.
                            if (result != null && result.length() > 0) {

                                try {

                                    final JSONObject resultJSONObject = JSON.parseObject(result);

                                    // "code" is a string in the response; "403" means the session
                                    // has expired, and any other value is shown as a failure. A
                                    // missing "code" throws here and the catch below shows the
                                    // failure.
                                    if (resultJSONObject.getString("code").equals("0")) {
                                        // The old rows are cleared before the new ones are parsed.
                                        // A body that fails partway therefore leaves the list
                                        // holding only the items read so far, and a code-0
                                        // response without "data" leaves it empty.
                                        lstVideoDirectoryItem.clear();
                                        mMyListAdapter.notifyDataSetChanged();

                                        final JSONObject data = resultJSONObject.getJSONObject("data");
                                        if (data == null) {
                                            pullRefreshList.onRefreshComplete();
                                        } else {

                                            // A missing "items" array keeps the list empty and
                                            // leaves listpage unchanged.
                                            final JSONArray items = data.getJSONArray("items");
                                            if (items != null) {
                                                for (int i = 0; i < items.size(); i++) {
                                                    final JSONObject item = items.getJSONObject(i);

                                                    final VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();

                                                    videoDirectoryItemEntity.setTitle(item.getString("name"));
                                                    videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                                    // getIntValue yields 0 for an absent "type" or
                                                    // "like", while getString yields null for absent
                                                    // text fields.
                                                    videoDirectoryItemEntity.setType(item.getIntValue("type"));
                                                    videoDirectoryItemEntity.setCode(item.getString("code"));
                                                    videoDirectoryItemEntity.setLike(item.getIntValue("like"));
                                                    videoDirectoryItemEntity.setStudynum(item.getString("studynum"));

                                                    lstVideoDirectoryItem.add(videoDirectoryItemEntity);
                                                }

                                                mMyListAdapter.notifyDataSetChanged();
                                                // Page 1 is now loaded, so the next bottom pull asks
                                                // for page 2.
                                                listpage = 2;
                                            }
                                        }
                                    } else if (resultJSONObject.getString("code").equals("403")) {
                                        onCookieExpired();
                                    } else {
                                        toast("拉取列表失败");
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    // Refreshes the adapter so that rows added before the
                                    // exception are shown.
                                    mMyListAdapter.notifyDataSetChanged();
                                    toast("拉取列表失败");
                                }
                            } else {
                                toast("拉取列表失败");
                            }
                        }
                    });
        }
    }

    private void onLoadingMore() {
        // Uses the same request and parsing as initData, but asks for page listpage and appends
        // the new items instead of replacing the list.
        if (requestCode != null && requestCode.length() > 0) {

            showLoadingProgress();

            final String url = NetworkConfig.CONTENT_LIST;

            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("code", requestCode)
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

                                    // A "0" response without "data" or "items" appends nothing and
                                    // keeps listpage, so the next pull asks for the same page
                                    // again.
                                    if (resultJSONObject.getString("code").equals("0")) {

                                        final JSONObject data = resultJSONObject.getJSONObject("data");
                                        if (data == null) {
                                            pullRefreshList.onRefreshComplete();
                                        } else {

                                            final JSONArray items = data.getJSONArray("items");
                                            if (items != null) {
                                                for (int i = 0; i < items.size(); i++) {
                                                    final JSONObject item = items.getJSONObject(i);

                                                    final VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();

                                                    videoDirectoryItemEntity.setTitle(item.getString("name"));
                                                    videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                                    videoDirectoryItemEntity.setType(item.getIntValue("type"));
                                                    videoDirectoryItemEntity.setCode(item.getString("code"));
                                                    videoDirectoryItemEntity.setLike(item.getIntValue("like"));
                                                    videoDirectoryItemEntity.setStudynum(item.getString("studynum"));

                                                    lstVideoDirectoryItem.add(videoDirectoryItemEntity);
                                                }

                                                mMyListAdapter.notifyDataSetChanged();
                                                // Advanced only after a page has been parsed; for
                                                // example, after page 2 succeeds the next request is
                                                // page 3. An error leaves it unchanged, so the same
                                                // page is retried.
                                                listpage++;
                                            }
                                        }
                                    } else if (resultJSONObject.getString("code").equals("403")) {
                                        onCookieExpired();
                                    } else {
                                        toast("拉取列表失败");
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    mMyListAdapter.notifyDataSetChanged();
                                    toast("拉取列表失败");
                                }
                            } else {
                                toast("拉取列表失败");
                            }
                        }
                    });
        }
    }

    /**
     * Caches one row's child views in the row's tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView tvDuration;
        public TextView tvTitle;
        public TextView tvWatchNumber;
        public TextView tvLike;
    }

    private class MyListAdapter extends BaseAdapter {
        public MyListAdapter() {
        }

        public int getCount() {
            return lstVideoDirectoryItem.size();
        }

        /**
         * An out-of-range index is caught and returns null instead of throwing.
         */
        public Object getItem(int index) {
            Object data = null;

            try {
                data = lstVideoDirectoryItem.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return data;
        }

        /**
         * The row id is simply its position.
         */
        public long getItemId(final int id) {

            return id;
        }

        public View getView(final int position, View convertView, final ViewGroup parent) {

            final ViewHolder viewHolder;

            // A null convertView means no recycled row is available, so a row is inflated and its
            // ViewHolder stored as the tag. Otherwise the holder saved earlier is reused.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_column_list_item, null);

                viewHolder = new ViewHolder();

                viewHolder.imageView = convertView.findViewById(R.id.imageView);
                viewHolder.tvDuration = convertView.findViewById(R.id.tvDuration);
                viewHolder.tvTitle = convertView.findViewById(R.id.tvTitle);
                viewHolder.tvWatchNumber = convertView.findViewById(R.id.tvWatchNumber);
                viewHolder.tvLike = convertView.findViewById(R.id.tvLike);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The same placeholder image is shown while loading, for a null or empty URL and on
            // failure. Loaded images are cached in memory and on disk.
            final DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.zwt_column_list)
                    .showImageForEmptyUri(R.mipmap.zwt_column_list)
                    .showImageOnFail(R.mipmap.zwt_column_list)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();

            ImageLoader.getInstance()
                    .displayImage(lstVideoDirectoryItem.get(position).getImageUrl(), viewHolder.imageView, options);

            viewHolder.tvDuration.setText(lstVideoDirectoryItem.get(position).getDuration());
            viewHolder.tvTitle.setText(lstVideoDirectoryItem.get(position).getTitle());
            viewHolder.tvWatchNumber.setText(lstVideoDirectoryItem.get(position).getStudynum());
            // Concatenating with "" passes a String, because setText(int) would treat the like
            // count as a resource id.
            viewHolder.tvLike.setText("" + lstVideoDirectoryItem.get(position).getLike());

            return convertView;
        }
    }
}
