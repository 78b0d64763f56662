/*
 * Shows the user's completed study tasks as a pull-to-refresh list of courses, and opens the video
 * player when a row with a video code is tapped. onCreateView wires the list, adapter, empty view
 * and listeners, then calls initData for the first load. initData fetches every study task from
 * NetworkConfig.CONTENT_STUDY_TASK and keeps only those whose status is "3". It flattens each kept
 * task's "detail" array into lstStudyTaskEntity, the list the adapter reads.
 */
package com.ralbero.sdxf.fargment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralbero.sdxf.adapter.StudyTaskAdapter;
import com.ralbero.sdxf.base.AppBaseFragment;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.StudyTaskEntity;
import com.ralbero.sdxf.entity.VideoDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StudyTaskCompleteFragment extends AppBaseFragment {
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<StudyTaskEntity> lstStudyTaskEntity = new ArrayList<>();
    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private StudyTaskAdapter studyTaskAdapter;

    public StudyTaskCompleteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.act_common_list, container,false);
        TitleBar titleBar = (TitleBar) root.findViewById(R.id.titleBar);
        // The shared list layout includes a title bar, which this fragment hides.
        titleBar.setVisibility(View.GONE);

        pullRefreshList = (PullToRefreshListView) root.findViewById(R.id.pullRefreshList);
        // The adapter, empty view and click listener go on the inner ListView, not on the
        // pull-to-refresh wrapper.
        mListView = pullRefreshList.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout)root.findViewById(R.id.rlEmpty);
        // rlEmpty shows whenever the adapter has zero rows, for example after a successful load
        // with no status-"3" tasks.
        mListView.setEmptyView(rlEmpty);
        studyTaskAdapter = new StudyTaskAdapter(getActivity(),lstStudyTaskEntity);
        mListView.setAdapter(studyTaskAdapter);


        // Only pulling down from the top triggers a refresh; there is no pull-up paging.
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // With PULL_FROM_START the header is the only indicator, so every pull reloads the
                // whole list.
                if (refreshView.isHeaderShown()) {
                    initData();
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position includes the pull-to-refresh header row
                VideoDirectoryItemEntity videoDirectoryItem = lstStudyTaskEntity.get(position-1);
                String code = videoDirectoryItem.getCode();
                // Rows with a null or empty code do not navigate; they show a toast instead.
                if(code != null && code.length()>0){
                    intent.putExtra("code", code);
                    intent.setClass(context, VideoPlayActivity.class);
                    startActivity(intent);
                }else{
                    toast("视频不存在!");
                }

            }
        });
        // The first load runs each time the view is created; later loads happen only through a
        // pull.
        initData();
        return root;
    }


    private void initData() {
        // Each callback path below dismisses this progress indicator, whether the request succeeds
        // or fails.
        showLoadingProgress();
        String url = NetworkConfig.CONTENT_STUDY_TASK;
        // The GET is tagged with context, so requests can be cancelled by that tag.
        OkHttpUtils.get()
                .url(url)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取列表失败");
                        // Resets the pull header after a network failure, so the user can pull
                        // again.
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String results, int id) {
                        dismissLoadingProgress();
                        // The spinner and header are cleared before parsing, so they stop whatever
                        // the body contains.
                        pullRefreshList.onRefreshComplete();
                        if (results != null && results.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(results);
                                // If "code" is missing, getString returns null and equals throws,
                                // which lands in the catch below.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // The list is cleared only for code "0", so error replies and
                                    // unparseable bodies keep the rows already shown.
                                    lstStudyTaskEntity.clear();
                                    JSONArray items = resultJSONObject.getJSONArray("data");
                                    if (items != null) {
                                        JSONObject item;
                                        for (int i = 0; i < items.size(); i++) {
                                            item = items.getJSONObject(i);
                                            // The uncompleted-task fragment keeps the opposite
                                            // set, so each task with a non-null status appears in
                                            // exactly one of the two lists; a null status throws
                                            // here.
                                            if(item.getString("status").equals("3")){
                                                JSONArray details = item.getJSONArray("detail");
                                                if(details != null) {
                                                    for (int j = 0; j < details.size(); j++) {
                                                        StudyTaskEntity studyTaskEntity = new StudyTaskEntity();
                                                        // Only the first course of each task is flagged; a
                                                        // task with three details yields flags true, false,
                                                        // false.
                                                        if(j == 0){
                                                            studyTaskEntity.setFirst(true);
                                                        }else{
                                                            studyTaskEntity.setFirst(false);
                                                        }
                                                        JSONObject detail = details.getJSONObject(j);
                                                        // The parent task's name is copied onto every course
                                                        // entity from that task.
                                                        studyTaskEntity.setTaskName(item.getString("taskName"));
                                                        studyTaskEntity.setTitle(detail.getString("coursename"));
                                                        studyTaskEntity.setImageUrl(detail.getString("thumbnail"));
                                                        studyTaskEntity.setCode(detail.getString("code"));
                                                        lstStudyTaskEntity.add(studyTaskEntity);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The adapter shares lstStudyTaskEntity, so it must be
                                    // told after the list is rebuilt, even when "data" is
                                    // missing and the list is only cleared.
                                    studyTaskAdapter.notifyDataSetChanged();
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    // On "403" the list and adapter are left untouched.
                                    onCookieExpired();
                                } else {
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // A throw after clear() can leave a partly rebuilt list, so the
                                // adapter is refreshed to match whatever the list now holds.
                                studyTaskAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }
                    }
                });

    }
}
