/*
 * Shows a person's score records (reason, date, score) in a paged list that can be refreshed from
 * the top and extended from the bottom. initData requests page 1 with 20 rows from
 * NetworkConfig.RANKING_LIST, replaces lstScoreInfoEntity on success and resets listpage to 2.
 * onLoadingMore requests page listpage, appends the rows and advances listpage. Both requests send
 * the optional "id" taken from the launching Intent. The inner MyListAdapter renders
 * lstScoreInfoEntity directly, so each response handler only mutates that list and calls
 * notifyDataSetChanged.
 */
package com.ralbero.sdxf.activity.mine;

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
import com.infrastructure.utils.TimeUtils;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.ScoreInfoEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ScoreHistoryActivity extends AppBaseActivity {
    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private List<ScoreInfoEntity> lstScoreInfoEntity = new ArrayList<ScoreInfoEntity>();
    private String titleString = "";
    /**
     * Next page for onLoadingMore to request. It starts at 2 because initData always fetches page
     * 1. For example, after a refresh the first pull-up asks for page 2, and on success the next
     * pull-up asks for page 3. Another refresh sets it back to 2.
     */
    private int listpage = 2;
    private MyListAdapter mMyListAdapter;
    /**
     * Stays null when the Intent has no non-empty "id" extra. In that case neither request sends
     * an "id" parameter.
     */
    private String personId;

    @Override
    protected void initVariables() {
        titleString = "积分明细";

        String data = getIntent().getStringExtra("id");
        if (data != null && data.length() > 0) {
            personId = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_column_list);
        TitleBar mTitleBar = (TitleBar) this.findViewById(R.id.titleBar);
        mTitleBar.setTitle(titleString);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        mListView.setEmptyView(rlEmpty);

        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);

        // BOTH enables pull-down and pull-up. The listener tells them apart by whether the header
        // is shown: the header reloads from page 1 and the footer loads the next page.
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

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
        showLoadingProgress();

        // Built again on each call so it reflects the current personId.
        Map<String, String> params = new HashMap<String, String>();
        if (personId != null && personId.length() > 0) {
            params.put("id", personId);
        }

        String url = NetworkConfig.RANKING_LIST;
        // Page 1 at 20 rows per page, with connect, read and write timeouts of 20000 ms each.
        OkHttpUtils.get().url(url)
                .params(params)
                .addParams("page", "1")
                .addParams("pageNum", "20")
                .tag(context)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        // A network failure leaves both the list and listpage unchanged.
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
                                    // The old rows are dropped only once "data" is an array, so a
                                    // success reply with no array keeps the current list.
                                    JSONArray items = resultJSONObject.getJSONArray("data");
                                    if (items != null) {
                                        lstScoreInfoEntity.clear();
                                        for (int i = 0; i < items.size(); i++) {
                                            JSONObject item = items.getJSONObject(i);
                                            ScoreInfoEntity scoreInfoEntity = new ScoreInfoEntity();
                                            scoreInfoEntity.setReason(item.getString("reason"));
                                            scoreInfoEntity.setScore(item.getString("score"));
                                            // getLongValue yields 0 when "createTs" is absent, so
                                            // such a row still gets a timestamp for TimeUtils to
                                            // format.
                                            scoreInfoEntity.setCreateTs(item.getLongValue("createTs"));
                                            lstScoreInfoEntity.add(scoreInfoEntity);
                                        }
                                        mMyListAdapter.notifyDataSetChanged();
                                        // Reset only after a successful replacement. A failed
                                        // refresh leaves the paging position where it was.
                                        listpage = 2;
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
                                // The list may have been cleared or partly refilled before the
                                // exception, so the adapter is notified to match its current
                                // contents.
                                mMyListAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }

                        // Reached on every path through onResponse, so the refresh indicator
                        // always stops once the reply is handled.
                        pullRefreshList.onRefreshComplete();
                    }
                });
    }

    /**
     * Same request as initData, except for the page parameter, but it keeps the existing rows and
     * appends the new page after them. The request does not set explicit timeouts the way initData
     * does.
     */
    private void onLoadingMore() {
        showLoadingProgress();

        Map<String, String> params = new HashMap<String, String>();
        if (personId != null && personId.length() > 0) {
            params.put("id", personId);
        }

        String url = NetworkConfig.RANKING_LIST;
        OkHttpUtils.get().url(url)
                .params(params)
                .addParams("page", "" + listpage)
                .addParams("pageNum", "20")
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
                                    // A null "data" leaves listpage unchanged, so the next pull-up
                                    // asks for the same page again.
                                    JSONArray items = resultJSONObject.getJSONArray("data");
                                    if (items != null) {
                                        for (int i = 0; i < items.size(); i++) {
                                            JSONObject item = items.getJSONObject(i);
                                            ScoreInfoEntity scoreInfoEntity = new ScoreInfoEntity();
                                            scoreInfoEntity.setReason(item.getString("reason"));
                                            scoreInfoEntity.setScore(item.getString("score"));
                                            scoreInfoEntity.setCreateTs(item.getLongValue("createTs"));
                                            lstScoreInfoEntity.add(scoreInfoEntity);
                                        }
                                        mMyListAdapter.notifyDataSetChanged();
                                        // Advances even when the array is empty. For example, if
                                        // page 4 comes back with no rows, the next pull-up
                                        // requests page 5.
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
                                mMyListAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }

                        // Stops the footer indicator on every path through onResponse.
                        pullRefreshList.onRefreshComplete();
                    }
                });
    }

    /**
     * Reads the outer lstScoreInfoEntity on each call instead of keeping its own copy, so the
     * response handlers only need notifyDataSetChanged after changing the list.
     */
    private class MyListAdapter extends BaseAdapter {
        public MyListAdapter() {
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder vHolder = null;
            // A new row is inflated only when there is no recycled view. Its holder is stored as
            // the view's tag so that later reuse skips findViewById.
            if (view == null) {
                view = View.inflate(context, R.layout.listview_learn_history_item, null);
                vHolder = new ViewHolder();
                vHolder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                vHolder.tvTime = (TextView) view.findViewById(R.id.tvTime);
                vHolder.tvScore = (TextView) view.findViewById(R.id.tvScore);
                view.setTag(vHolder);
            } else {
                vHolder = (ViewHolder) view.getTag();
            }
            vHolder.tvTitle.setText(lstScoreInfoEntity.get(position).getReason());
            // The stored createTs value is turned into display text by
            // TimeUtils.stampedConvertYMD.
            vHolder.tvTime.setText(TimeUtils.stampedConvertYMD(lstScoreInfoEntity.get(position).getCreateTs()));
            vHolder.tvScore.setText(lstScoreInfoEntity.get(position).getScore());

            return view;
        }

        @Override
        public int getCount() {
            return lstScoreInfoEntity.size();
        }

        @Override
        public Object getItem(int index) {
            // An out-of-range index is caught and yields null instead of an exception.
            Object object = null;
            try {
                object = lstScoreInfoEntity.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return object;
        }

        @Override
        public long getItemId(int id) {
            // The row position doubles as its id.
            return id;
        }
    }

    /**
     * Holds the three TextViews of one row and is attached as the row view's tag by getView.
     */
    public class ViewHolder {
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvScore;
    }
}
