/*
 * Shows a pull-to-refresh list of video entries fetched from a search URL given in the intent,
 * keeps only items of type 6, and opens the player for a tapped entry. initVariables picks the
 * title and URL from the intent, with fallbacks. initViews wires the list, adapter and listeners,
 * and loadData then runs the first fetch. Pulling down calls initData, which requests page 1 and
 * replaces the list; pulling up calls onLoadingMore, which requests page listpage and appends to
 * it. Both fill the shared lstVideoDirectoryItem that MyListAdapter reads, and listpage holds the
 * next page number to ask for.
 */
package com.ralbero.sdxf.activity.channel;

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
import com.ralbero.sdxf.activity.common.VideoPlayActivity;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.entity.VideoDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TagListActivity extends AppBaseActivity {

    /**
     * The pull-to-refresh wrapper; the real ListView inside it is kept in mListView, and the
     * refresh listener asks the wrapper which end was pulled.
     */
    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;

    private String requestCode;
    /**
     * Backing data for MyListAdapter, which reads it directly, so each change here is followed by
     * notifyDataSetChanged to keep the view's row count in step.
     */
    private List<VideoDirectoryItemEntity> lstVideoDirectoryItem = new ArrayList<>();
    private String titleString = "";
    private String urlString = "";

    /**
     * Next page for load-more. It starts at 2 because page 1 always comes from initData, is reset
     * to 2 after each successful refresh and goes up by one after each successful append: refresh,
     * then two pulls up, request pages 1, 2 and 3.
     */
    private int listpage = 2;

    @Override
    protected void initVariables() {

        Intent intent = getIntent();

        //标题
        String name = intent.getStringExtra("name");
        // A missing or empty name falls back to a generic list title.
        if (name != null && name.length() > 0) {
            titleString = name;
        } else {
            titleString = "列表";
        }

        //链接地址
        String url = intent.getStringExtra("url");
        // When the intent carries no url, a built-in default search address is used, so initData
        // always has something to request.
        if (url != null && url.length() > 0) {
            urlString = url;
        } else {
            urlString = "http://203.0.113.10:8811/content/search?keyword=互联网";
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.act_column_list);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(titleString);

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();
        // The empty view is shown whenever the adapter count is 0, including after a refresh whose
        // response holds no type-6 items.
        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        mListView.setEmptyView(rlEmpty);
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);

        // BOTH enables pulling from the top and from the bottom; the listener below tells the two
        // apart.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // A visible header means the user pulled down from the top, so the list is
                // reloaded from page 1; otherwise the footer was pulled and the next page is
                // appended.
                if (refreshView.isHeaderShown()) {
                    initData();
                } else {
                    onLoadingMore();
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                Intent intent = new Intent();
                // The click position is shifted down by one to index lstVideoDirectoryItem, which
                // assumes one header row ahead of the items in the refreshable list.
                VideoDirectoryItemEntity itme = lstVideoDirectoryItem.get(position - 1);
                // Only type 6 entries open the player, and the code extra is what
                // VideoPlayActivity receives; an entry without a code only gets a toast.
                if (itme.getType() == 6) {
                    String code = itme.getCode();
                    if (code != null && code.length() > 0) {
                        intent.putExtra("code", code);
                        intent.setClass(context, VideoPlayActivity.class);
                        startActivity(intent);
                    } else {
                        toast("视频不存在!");
                    }
                }
            }
        });

        if (requestCode != null && requestCode.length() > 0) {
            setRunAnimAtFirst();
        }

    }

    @Override
    protected void loadData() {

        // The first load goes through the same path as a pull-down refresh.
        initData();
    }

    /**
     * Requests page 1 from urlString and, when the server code is "0", replaces the whole list.
     * Every callback path hides the progress shown here and ends the pull-refresh indicator.
     */
    private void initData() {

        showLoadingProgress();
        String url = urlString;
        OkHttpUtils.get()
                .url(url)
                .addParams("code", requestCode)
                .addParams("page", "1")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        dismissLoadingProgress();
                        e.printStackTrace();

                        toast("拉取列表失败");

                        // Ending the refresh on error too keeps the pull indicator from spinning
                        // forever after a failed request.
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {

                        dismissLoadingProgress();

                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // getString("code") returns null when the key is missing. The
                                // NullPointerException from equals is caught by the Throwable
                                // handler below, which shows the failure toast.
                                if (resultJSONObject.getString("code").equals("0")) {

                                    // The old rows are dropped before parsing. If parsing throws
                                    // after this point, the list stays empty and the catch block
                                    // refreshes the adapter to match.
                                    lstVideoDirectoryItem.clear();
                                    mMyListAdapter.notifyDataSetChanged();

                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data != null) {
                                        JSONArray items = data.getJSONArray("items");
                                        if (items != null) {

                                            // fastjson's getIntValue gives 0 for a missing key, so
                                            // an item with no type becomes type 0 and is dropped
                                            // by the filter below.
                                            for (int i = 0; i < items.size(); i++) {
                                                JSONObject item = items.getJSONObject(i);
                                                VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
                                                videoDirectoryItemEntity.setTitle(item.getString("name"));
                                                videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                                videoDirectoryItemEntity.setType(item.getIntValue("type"));
                                                videoDirectoryItemEntity.setCode(item.getString("code"));
                                                videoDirectoryItemEntity.setLike(item.getIntValue("like"));
                                                //只保留视频(type 6)
                                                if (videoDirectoryItemEntity.getType() == 6) {
                                                    lstVideoDirectoryItem.add(videoDirectoryItemEntity);
                                                }

                                            }

                                            mMyListAdapter.notifyDataSetChanged();
                                            // Once page 1 has loaded, the next pull up must ask
                                            // for page 2 again, whatever page the old list had
                                            // reached.
                                            listpage = 2;
                                        }
                                    }
                                } else if (resultJSONObject.getString("code").equals("403")) {

                                    // A server code of "403" goes to onCookieExpired instead of
                                    // the generic failure toast.
                                    onCookieExpired();
                                } else {

                                    toast("拉取列表失败");
                                }

                            } catch (Throwable e) {
                                e.printStackTrace();
                                // Items added before the exception are kept, so the adapter is
                                // told to redraw with what is in the list now.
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
     * Same request as initData but with page set to listpage. Results are appended, never cleared,
     * so rows from earlier pages stay above the new ones.
     */
    private void onLoadingMore() {

        showLoadingProgress();
        String url = urlString;
        OkHttpUtils.get()
                .url(url)
                .addParams("code", requestCode)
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

                        // The indicator is ended before parsing, so it resets on every response,
                        // including ones that fail to parse.
                        pullRefreshList.onRefreshComplete();
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")) {

                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    // Without a data object nothing is appended and listpage keeps
                                    // its value, so the next pull up asks for the same page.
                                    if (data == null) {
                                        pullRefreshList.onRefreshComplete();
                                        return;
                                    }
                                    JSONArray items = data.getJSONArray("items");
                                    if (items != null) {

                                        for (int i = 0; i < items.size(); i++) {
                                            JSONObject item = items.getJSONObject(i);
                                            VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
                                            videoDirectoryItemEntity.setTitle(item.getString("name"));
                                            videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                            videoDirectoryItemEntity.setType(item.getIntValue("type"));
                                            videoDirectoryItemEntity.setCode(item.getString("code"));
                                            videoDirectoryItemEntity.setLike(item.getIntValue("like"));
                                            //只保留视频(type 6)
                                            if (videoDirectoryItemEntity.getType() == 6) {
                                                lstVideoDirectoryItem.add(videoDirectoryItemEntity);
                                            }

                                        }

                                        mMyListAdapter.notifyDataSetChanged();
                                        // The page only advances when an items array arrived, so a
                                        // failed or empty response lets the next pull retry the
                                        // same page; after appending page 2, listpage becomes 3.
                                        listpage++;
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

    /**
     * Adapter over lstVideoDirectoryItem; the row count is the list size, and each row is bound by
     * position straight from the list.
     */
    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return lstVideoDirectoryItem.size();
        }

        @Override
        public Object getItem(int i) {

            // Returns null for an index outside the list instead of throwing.
            Object result = null;
            try {
                result = lstVideoDirectoryItem.get(i);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public long getItemId(int i) {

            // The row id is just its position, so ids shift when the list is cleared or reordered.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Rows are inflated only when no recycled view is offered; the holder stored as the
            // view's tag saves repeated findViewById calls on reuse.
            if (convertView == null) {

                convertView = View.inflate(context, R.layout.listview_column_list_item, null);

                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                holder.tvDuration = (TextView) convertView.findViewById(R.id.tvDuration);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                holder.tvWatchNumber = (TextView) convertView.findViewById(R.id.tvWatchNumber);
                holder.tvLike = (TextView) convertView.findViewById(R.id.tvLike);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The same placeholder covers loading, an empty URL and a failed load, and memory and
            // disk caching let images already fetched be shown again without a new download.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.zwt_column_list)
                    .showImageForEmptyUri(R.mipmap.zwt_column_list)
                    .showImageOnFail(R.mipmap.zwt_column_list)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            ImageLoader.getInstance().displayImage(
                    lstVideoDirectoryItem.get(position).getImageUrl(),
                    holder.imageView,
                    options);

            holder.tvDuration.setText(lstVideoDirectoryItem.get(position).getDuration());
            holder.tvTitle.setText(lstVideoDirectoryItem.get(position).getTitle());
            // The empty-string concatenation makes a String, so the setText(CharSequence) overload
            // is used; passing the int directly would call setText(int), which treats it as a
            // resource id.
            holder.tvWatchNumber.setText("" + lstVideoDirectoryItem.get(position).getWatchNumber());
            holder.tvLike.setText("" + lstVideoDirectoryItem.get(position).getLike());

            return convertView;
        }
    }

    /**
     * Holds the child views of one list row; it is stored as that row's tag by getView.
     */
    public class ViewHolder{

        public ImageView imageView;
        public TextView tvDuration;
        public TextView tvTitle;
        public TextView tvWatchNumber;
        public TextView tvLike;

    }

}
