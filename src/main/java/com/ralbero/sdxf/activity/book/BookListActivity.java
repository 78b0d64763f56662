/*
 * Shows a paged list of books fetched from CONTENT_BOOKS and opens BookInfoActivity for a tapped
 * book, passing its id, name, author and description as extras. Both pull directions are enabled:
 * pulling the header reloads page 1 through initData, which replaces the list, and pulling the
 * footer calls onLoadingMore, which appends the page numbered by listpage.
 * lstBookDirectoryItemEntity is shared by both loaders, the adapter and the click handler. Each
 * response and error path ends with onRefreshComplete, so the pull indicator is released.
 */
package com.ralbero.sdxf.activity.book;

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
import com.ralbero.sdxf.entity.BookDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 图书列表
 */
public class BookListActivity extends AppBaseActivity {

    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    /**
     * Backing list for the adapter: initData clears and refills it, onLoadingMore appends to it,
     * and getView and the click handler index into it.
     */
    private List<BookDirectoryItemEntity> lstBookDirectoryItemEntity = new ArrayList<>();

    private String titleString = "图书列表";

    /**
     * Next page for onLoadingMore to request. It starts at 2 because loadData fetches page 1
     * first; a successful reload resets it to 2 and each successful append adds 1, so a failed
     * append retries the same page next time.
     */
    private int listpage = 2;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.act_column_list);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(titleString);

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        mListView.setEmptyView(rlEmpty);
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);
        // 设置Pull模式
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);

        // isHeaderShown tells which end was pulled: the top end reloads from page 1, the bottom
        // end appends the next page.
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

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // One is subtracted because click positions count one row above the first book,
                // e.g. the first book arrives as position 1 and maps to index 0.
                BookDirectoryItemEntity item = lstBookDirectoryItemEntity.get(position - 1);

                Intent intent = new Intent();

                // These four keys are the ones BookInfoActivity.initVariables reads; a null field
                // there simply keeps its empty default.
                intent.putExtra("bookId", item.getId());
                intent.putExtra("bookName", item.getName());
                intent.putExtra("bookAuthor", item.getAuthor());
                intent.putExtra("bookDesc", item.getDesc());

                intent.setClass(context, BookInfoActivity.class);
                startActivity(intent);
            }
        });

        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {

        initData();
    }

    /**
     * Requests page 1 with 20-second connect, read and write timeouts and, on a success code with
     * an items array, replaces the whole list with its rows. Code "403" goes to onCookieExpired;
     * any other code, an empty body or a parse error shows a toast and leaves the current rows. A
     * success response without a data object returns early, so it releases the pull indicator
     * itself before returning.
     */
    private void initData() {

        showLoadingProgress();

        String url = NetworkConfig.CONTENT_BOOKS;

        OkHttpUtils.get().url(url).addParams("page", "1").tag(context).build().connTimeOut(20 * 1000).readTimeOut(20 * 1000).writeTimeOut(20 * 1000).execute(new StringCallback() {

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

                            JSONObject data = resultJSONObject.getJSONObject("data");
                            if (data == null) {
                                pullRefreshList.onRefreshComplete();
                                return;
                            }

                            JSONArray items = data.getJSONArray("items");

                            if (items != null) {
                                // Cleared only once a success code with an items array arrives, so
                                // a failed reload keeps the rows already shown.
                                lstBookDirectoryItemEntity.clear();
                                // Fields are copied by name; a missing field becomes null in the
                                // entity, and setText later shows a null as empty text.
                                for (int i = 0; i < items.size(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    BookDirectoryItemEntity bookDirectoryItemEntity = new BookDirectoryItemEntity();

                                    bookDirectoryItemEntity.setId(item.getString("id"));
                                    bookDirectoryItemEntity.setName(item.getString("name"));
                                    bookDirectoryItemEntity.setAuthor(item.getString("author"));
                                    bookDirectoryItemEntity.setKeyword(item.getString("keyword"));
                                    bookDirectoryItemEntity.setDesc(item.getString("desc"));

                                    lstBookDirectoryItemEntity.add(bookDirectoryItemEntity);
                                }

                                mMyListAdapter.notifyDataSetChanged();

                                // Page 1 has just been loaded again, so the next append asks for
                                // page 2 whatever page had been reached before.
                                listpage = 2;
                            }

                        } else if (resultJSONObject.getString("code").equals("403")) {
                            onCookieExpired();
                        } else {
                            toast("拉取列表失败");
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                        // A parse error can strike after the list was cleared or partly refilled,
                        // so the adapter is notified to match whatever the list now holds.
                        mMyListAdapter.notifyDataSetChanged();
                        toast("拉取列表失败");
                    }
                } else {
                    toast("拉取列表失败");
                }

                // Reached on every response path except the early data == null return, which makes
                // this call itself.
                pullRefreshList.onRefreshComplete();
            }
        });
    }

    /**
     * Appends the page numbered listpage, using the client's default timeouts. Rows are added
     * after the current ones with no check for books already shown. listpage advances only when a
     * success code brings an items array, and an empty array still advances it, e.g. listpage 3
     * with zero items becomes 4.
     */
    private void onLoadingMore() {

        showLoadingProgress();

        String url = NetworkConfig.CONTENT_BOOKS;

        OkHttpUtils.get().url(url).addParams("page", "" + listpage).tag(context).build().execute(new StringCallback() {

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

                            JSONObject data = resultJSONObject.getJSONObject("data");
                            if (data == null) {
                                pullRefreshList.onRefreshComplete();
                                return;
                            }

                            JSONArray items = data.getJSONArray("items");

                            if (items != null) {

                                for (int i = 0; i < items.size(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    BookDirectoryItemEntity bookDirectoryItemEntity = new BookDirectoryItemEntity();

                                    bookDirectoryItemEntity.setId(item.getString("id"));
                                    bookDirectoryItemEntity.setName(item.getString("name"));
                                    bookDirectoryItemEntity.setAuthor(item.getString("author"));
                                    bookDirectoryItemEntity.setKeyword(item.getString("keyword"));
                                    bookDirectoryItemEntity.setDesc(item.getString("desc"));

                                    lstBookDirectoryItemEntity.add(bookDirectoryItemEntity);
                                }

                                mMyListAdapter.notifyDataSetChanged();

                                listpage++;
                            }
                        } else if (resultJSONObject.getString("code").equals("403")) {
                            onCookieExpired();
                        } else {
                            toast("拉取列表失败");
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                        // Rows appended before the error stay in the list, so the adapter is told
                        // about them.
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
     * Caches the three text views of a book row in the row's tag so recycled rows skip the
     * lookups.
     */
    public class ViewHolder {

        public TextView tvAuthor;
        public TextView tvTitle;
        public TextView tvBookDesc;
    }

    private class MyListAdapter extends BaseAdapter {

        public MyListAdapter() {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_book_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvAuthor = (TextView) convertView.findViewById(R.id.tvAuthor);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.tvBookDesc = (TextView) convertView.findViewById(R.id.tvBookDesc);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Here position is the plain list index, without the one-row offset the click handler
            // removes.
            BookDirectoryItemEntity bookDirectoryItemEntity = lstBookDirectoryItemEntity.get(position);
            viewHolder.tvTitle.setText(bookDirectoryItemEntity.getName());
            viewHolder.tvBookDesc.setText(bookDirectoryItemEntity.getDesc());
            viewHolder.tvAuthor.setText(bookDirectoryItemEntity.getAuthor());

            return convertView;
        }

        @Override
        public int getCount() {

            return lstBookDirectoryItemEntity.size();
        }

        /**
         * An index outside the list is caught and null is returned instead of an exception.
         */
        @Override
        public Object getItem(int index) {
            Object data = null;
            try {
                data = lstBookDirectoryItemEntity.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

    }

}
