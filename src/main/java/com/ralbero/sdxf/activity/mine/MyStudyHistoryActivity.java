/*
 * Displays the user's study history as a pull-down-refreshable list and opens the video player for
 * a tapped row. loadData and each pull-down call initData, which sends a GET to
 * NetworkConfig.CONTENT_STUDY_HISTORY. On a success reply, initData refills lstVideoDirectoryItem
 * in place and notifies StudyHistoryAdapter, which was built over that same list in initViews. The
 * click handler reads the entity at the tapped row and passes its code to VideoPlayActivity.
 * initViews reads titleString, so initVariables has to have set it before initViews runs.
 */
package com.ralbero.sdxf.activity.mine;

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
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.common.VideoPlayActivity;
import com.ralbero.sdxf.adapter.StudyHistoryAdapter;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.VideoDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyStudyHistoryActivity extends AppBaseActivity {
    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private StudyHistoryAdapter studyHistoryAdapter;
    /**
     * Handed to the adapter in initViews and never reassigned. initData changes it only through
     * clear and add and then notifies the adapter. The click handler indexes into it directly.
     */
    private List<VideoDirectoryItemEntity> lstVideoDirectoryItem = new ArrayList<VideoDirectoryItemEntity>();
    /**
     * Set in initVariables and read only by initViews when it titles the TitleBar.
     */
    private String titleString = "";

    @Override
    protected void initVariables() {
        titleString = "学习历史";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_common_list);
        TitleBar mTitleBar = (TitleBar) this.findViewById(R.id.titleBar);
        mTitleBar.setTitle(titleString);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // The list shows rlEmpty while the adapter reports zero rows, including after a success
        // reply that carries no items.
        mListView.setEmptyView(rlEmpty);

        studyHistoryAdapter = new StudyHistoryAdapter(context, lstVideoDirectoryItem);
        mListView.setAdapter(studyHistoryAdapter);

        // Only the pull-down gesture is enabled, so there is no load-more and the whole history
        // comes from the one request in initData.
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // With PULL_FROM_START the header is the only refresh indicator, so this check
                // passes for each pull-down and reloads the full list.
                if (refreshView.isHeaderShown()) {
                    initData();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position is offset by the pull-to-refresh header row
                VideoDirectoryItemEntity videoDirectoryItem = lstVideoDirectoryItem.get(position - 1);
                // The code comes from the item's "id" field, which initData stores through
                // setCode.
                String code = videoDirectoryItem.getCode();
                // A null or empty code shows a toast instead of starting the player, so the player
                // never receives an empty "code" extra.
                if (code != null && code.length() > 0) {
                    intent.putExtra("code", code);
                    intent.setClass(context, VideoPlayActivity.class);
                    startActivity(intent);
                } else {
                    toast("视频不存在!");
                }
            }
        });
        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        // The first load uses the same request and parsing path as a pull-down refresh.
        initData();
    }

    /**
     * Shows the loading progress, then fetches the history. Both callbacks dismiss the progress
     * and end the pull-to-refresh animation, so neither stays visible after success or failure.
     */
    private void initData() {
        showLoadingProgress();

        String url = NetworkConfig.CONTENT_STUDY_HISTORY;
        OkHttpUtils.get().url(url)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取列表失败");
                        // Ends the refresh animation on failure as well. The list keeps its
                        // previous rows because nothing was cleared.
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        // Runs before parsing so the refresh ends even when the success branch
                        // returns early or parsing throws.
                        pullRefreshList.onRefreshComplete();

                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // Only the string "0" counts as success, and "403" goes to
                                // onCookieExpired. If "code" is missing, getString returns null,
                                // the equals call throws, and the catch block shows the failure
                                // toast.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // The list is cleared before data and items are checked, so a
                                    // success reply without them notifies the adapter of the
                                    // emptied list before returning early.
                                    lstVideoDirectoryItem.clear();
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data == null) {
                                        studyHistoryAdapter.notifyDataSetChanged();
                                        return;
                                    }

                                    JSONArray items = data.getJSONArray("items");
                                    if (items == null) {
                                        studyHistoryAdapter.notifyDataSetChanged();
                                        return;
                                    }

                                    for (int i = 0; i < items.size(); i++) {
                                        JSONObject item = items.getJSONObject(i);
                                        VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
                                        // The server's "assetNa", "thumbnail" and "id" fields map
                                        // to title, image URL and code. The click handler later
                                        // uses the code.
                                        videoDirectoryItemEntity.setTitle(item.getString("assetNa"));
                                        videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                        videoDirectoryItemEntity.setCode(item.getString("id"));
                                        lstVideoDirectoryItem.add(videoDirectoryItemEntity);
                                    }
                                    studyHistoryAdapter.notifyDataSetChanged();
                                } else {
                                    if (resultJSONObject.getString("code").equals("403")) {
                                        onCookieExpired();
                                    } else {
                                        toast("拉取列表失败");
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // The list may already be cleared or partly refilled when the
                                // exception hits, so the adapter is notified to match what the
                                // list now holds.
                                studyHistoryAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            // A null or empty body counts as a failure and leaves the current rows
                            // untouched.
                            toast("拉取列表失败");
                        }
                    }
                });
    }
}
