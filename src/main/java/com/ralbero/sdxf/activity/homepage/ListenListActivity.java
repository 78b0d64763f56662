/*
 * Fetches the list of items for one column, picked by the title in the launching intent, and plays
 * them one at a time in a Vitamio VideoView with play/pause and next buttons. initVariables turns
 * the title into requestCode through Constants.COLUMN_LIST. Both initViews and initData act only
 * when requestCode is set. initData fills lstVideoDirectoryItem and refreshes the adapter. Tapping
 * a row, pressing Next, or reaching the end of a track calls getMp4UrlRequest with that item's
 * code, which stores the first media URL in mp4Url and plays it. The shared field currentId
 * records which index in the list is playing.
 */
package com.ralbero.sdxf.activity.homepage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.Constants;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.VideoDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

public class ListenListActivity extends AppBaseActivity {

    private PullToRefreshListView pullRefreshList = null;
    private ListView mListView = null;
    private MyListAdapter mMyListAdapter = null;
    /**
     * Holds the rows shared by the adapter and all playback paths. currentId indexes into it.
     * initData clears and refills it on each successful response.
     */
    private List<VideoDirectoryItemEntity> lstVideoDirectoryItem = new ArrayList<VideoDirectoryItemEntity>();

    private String titleString = "";
    /**
     * Stays null when the intent has no title or the title is not a key in COLUMN_LIST. In that
     * case no list is ever requested.
     */
    private String requestCode; //请求参数

    private VideoView videoView;
    private ProgressBar progressBarVideoLoading;
    private TextView tvTitle;
    /**
     * Starts at 0 and moves only after an item with a non-empty code is chosen. It moves before
     * the content request returns, so a failed request still leaves the index and title on the new
     * item.
     */
    private int currentId = 0;
    private ImageButton imgbtnPlay;
    private ImageButton imgbtnNext;
    /**
     * Null until a content response reaches a media item. It is set to "" when the source URL is
     * empty or the last track finishes. Play resumes only when it is non-empty, while Next needs
     * it only to be non-null.
     */
    private String mp4Url;
    /**
     * Filled by onPause and consumed, then reset to 0, by onResume.
     */
    private long mPosition = 0;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View btn) {
            // Play acts as a toggle on the player's own isPlaying state. After the last track has
            // finished, mp4Url is "", so Play does nothing until another item is chosen.
            if (btn == imgbtnPlay) {
                if (videoView.isPlaying()) {
                    mp4Pause();
                } else {
                    if (mp4Url != null && mp4Url.length() > 0) {
                        mp4Resume();
                    }
                }
            } else if (btn == imgbtnNext) {
                // Next works once any media response has set mp4Url, including the "" left by the
                // end of the list. Example: with 3 items and currentId 2, the second branch runs
                // and index 0 plays.
                if (mp4Url != null) {
                    // Unlike auto-advance on completion, Next wraps around: pressing it on the
                    // last item plays index 0. With an empty list, neither branch runs.
                    if (currentId < (lstVideoDirectoryItem.size() - 1)) {
                        VideoDirectoryItemEntity videoDirectoryItem = lstVideoDirectoryItem.get(currentId + 1);
                        String code = videoDirectoryItem.getCode();
                        if (code != null && code.length() > 0) {
                            getMp4UrlRequest(code);
                            tvTitle.setText(videoDirectoryItem.getTitle());
                            // If the next item has an empty code, currentId does not advance, so
                            // repeated presses keep trying the same item.
                            currentId++;
                        }
                    } else if (currentId >= (lstVideoDirectoryItem.size() - 1) && lstVideoDirectoryItem.size() > 0) {
                        // 已到末尾，回到第一条
                        currentId = 0;
                        VideoDirectoryItemEntity videoDirectoryItem = lstVideoDirectoryItem.get(currentId);
                        String code = videoDirectoryItem.getCode();
                        if (code != null && code.length() > 0) {
                            getMp4UrlRequest(code);
                            tvTitle.setText(videoDirectoryItem.getTitle());
                        }
                    }
                }

            }
        }
    };

    // 按sortIdx降序排列
    Comparator<VideoDirectoryItemEntity> comparator = new Comparator<VideoDirectoryItemEntity>() {

        @Override
        public int compare(VideoDirectoryItemEntity entity1, VideoDirectoryItemEntity entity2) {
            // A smaller first sortIdx returns 1, so larger values sort first; for example, sortIdx
            // 5, 9, 7 becomes 9, 7, 5. Collections.sort is stable, so items with equal sortIdx
            // keep the order the server sent them in.
            if (entity1.getSortIdx() < entity2.getSortIdx()) {
                return 1;
            } else if (entity1.getSortIdx() == entity2.getSortIdx()) {
                return 0;
            } else {
                return -1;
            }
        }


    };

    @Override
    protected void initVariables() {
        // A missing or empty title gets the default display title, but no code lookup is done for
        // it, so requestCode stays null.
        titleString = getIntent().getStringExtra("title");
        if (titleString != null && titleString.length() > 0) {
            String code = Constants.COLUMN_LIST.get(titleString);
            if (code != null && code.length() > 0) {
                requestCode = code;
            }
        } else {
            titleString = "党章半月播";
        }
        return;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_listen_list);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(titleString);

        tvTitle = (TextView) findViewById(R.id.tvTitle);


        progressBarVideoLoading = (ProgressBar) findViewById(R.id.progressBarVideoLoading);
        videoView = (VideoView) findViewById(R.id.videoView);
        // Sets the Vitamio buffer to 700 KiB (716800 bytes).
        videoView.setBufferSize(700 * 1024);
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    // While buffering, the player is paused and the spinner is shown. When
                    // buffering ends, it is resumed. Returning true marks these info events as
                    // handled.
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (mp.isPlaying()) {
                            mp.pause();
                        }
                        progressBarVideoLoading.setVisibility(View.VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        mp.start();
                        progressBarVideoLoading.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        videoView.requestFocus();
        // The spinner shown by getMp4UrlRequest and mp4Play is hidden only here, once the new
        // source is ready.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setPlaybackSpeed(1.0f);
                dismissLoadingProgress();

                setBtnToPause();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 播放完成后自动播放下一条，最后一条结束时停止
                if (currentId < (lstVideoDirectoryItem.size() - 1)) {
                    VideoDirectoryItemEntity videoDirectoryItem = lstVideoDirectoryItem.get(currentId + 1);
                    String code = videoDirectoryItem.getCode();
                    if (code != null && code.length() > 0) {
                        getMp4UrlRequest(code);
                        tvTitle.setText(videoDirectoryItem.getTitle());
                        currentId++;
                    }
                } else if (currentId >= (lstVideoDirectoryItem.size() - 1)) {
                    tvTitle.setText("");
                    mp4Url = "";
                    setBtnToPlay();
                    videoView.stopPlayback();
                }
            }
        });


        imgbtnPlay = (ImageButton) findViewById(R.id.imgbtnPlay);
        imgbtnNext = (ImageButton) findViewById(R.id.imgbtnNext);

        imgbtnPlay.setOnClickListener(mOnClickListener);
        imgbtnNext.setOnClickListener(mOnClickListener);

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // The empty view appears while the list holds no rows, including before the first response
        // and after a response with no data.
        mListView.setEmptyView(rlEmpty);

        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);

        // 设置只能下拉刷新
        pullRefreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);

        // The mode allows pulling from the start only, so the header check passes on every pull.
        // Each pull re-runs the full first-page request.
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    initData();
                }
            }

        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position包含下拉刷新的头部，需减1
                VideoDirectoryItemEntity videoDirectoryItem = lstVideoDirectoryItem.get(position - 1);
                // The stored index is the position minus the header row; for example, tapping
                // position 1 sets currentId 0. Items without a code are ignored, and the current
                // selection is kept.
                String code = videoDirectoryItem.getCode();
                if (code != null && code.length() > 0) {
                    getMp4UrlRequest(code);
                    tvTitle.setText(videoDirectoryItem.getTitle());
                    currentId = position - 1;
                }
            }

        });

        // Runs only when a column code was resolved, the same condition initData uses before
        // sending its request.
        if (requestCode != null && requestCode.length() > 0) {
            setRunAnimAtFirst();
        }

    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * Requests page 1 with pageNum 200 and useCache 0, so at most the first page is shown. It sets
     * 20 second connect, read and write timeouts. Each call replaces the list rather than
     * appending to it.
     */
    private void initData() {
        if (requestCode != null && requestCode.length() > 0) {
            showLoadingProgress();

            String url = NetworkConfig.CONTENT_LIST;
            OkHttpUtils.get().url(url).addParams("code", requestCode).addParams("page", "1").addParams("pageNum",
                    "200").addParams("useCache", "0").tag(context).build().connTimeOut(20000).readTimeOut(20000)
                    .writeTimeOut(20000).execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingProgress();
                    e.printStackTrace();
                    toast("拉取列表失败");
                    pullRefreshList.onRefreshComplete();
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissLoadingProgress();
                    if (response != null && response.length() > 0) {

                        try {
                            com.alibaba.fastjson.JSONObject resultJSONObject = JSON.parseObject(response);
                            // A missing "code" key makes getString return null, and the equals
                            // call then throws. The catch below turns that into the failure toast.
                            if (resultJSONObject.getString("code").equals("0")) {
                                // The old items are cleared as soon as the code is "0". If "data"
                                // is then missing, the list stays empty and the adapter is
                                // notified of it.
                                lstVideoDirectoryItem.clear();

                                com.alibaba.fastjson.JSONObject dataJSONObject = resultJSONObject.getJSONObject("data");
                                if (dataJSONObject == null) {
                                    mMyListAdapter.notifyDataSetChanged();
                                    pullRefreshList.onRefreshComplete();
                                    return;
                                }
                                com.alibaba.fastjson.JSONArray itemsJSONArray = dataJSONObject.getJSONArray("items");
                                if (itemsJSONArray != null) {
                                    // Fastjson's getIntValue gives 0 for an absent key, so an item
                                    // without sortIdx sorts as 0 among the others.
                                    for (int i = 0; i < itemsJSONArray.size(); i++) {
                                        com.alibaba.fastjson.JSONObject itemJSONObject = itemsJSONArray.getJSONObject(i);

                                        VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
                                        videoDirectoryItemEntity.setTitle(itemJSONObject.getString("name"));
                                        videoDirectoryItemEntity.setImageUrl(itemJSONObject.getString("thumbnail"));
                                        videoDirectoryItemEntity.setType(itemJSONObject.getIntValue("type"));
                                        videoDirectoryItemEntity.setCode(itemJSONObject.getString("code"));
                                        videoDirectoryItemEntity.setLike(itemJSONObject.getIntValue("like"));
                                        videoDirectoryItemEntity.setStudynum(itemJSONObject.getString("studynum"));
                                        videoDirectoryItemEntity.setSortIdx(itemJSONObject.getIntValue("sortIdx"));
                                        // 添加到集合中
                                        lstVideoDirectoryItem.add(videoDirectoryItemEntity);
                                    }
                                    // 排序
                                    Collections.sort(lstVideoDirectoryItem, comparator);

                                    mMyListAdapter.notifyDataSetChanged();
                                }



                            } else if (resultJSONObject.getString("code").equals("403")) {
                                onCookieExpired();
                            } else {
                                toast("拉取列表失败");
                            }
                        } catch (Throwable e) {
                            // If parsing fails partway through, the items already added stay in
                            // the list. Notifying the adapter keeps the rows shown in step with
                            // it.
                            e.printStackTrace();
                            mMyListAdapter.notifyDataSetChanged();
                            toast("拉取列表失败");
                        }
                    } else {
                        toast("拉取列表失败");
                    }
                    // This runs on every non-exception path except the early return above, which
                    // completes the refresh itself. If parsing throws, it is still reached,
                    // because the catch handles the error.
                    pullRefreshList.onRefreshComplete();
                }


            });
        }
    }

    /**
     * 列表适配器
     *
     */
    private class MyListAdapter extends BaseAdapter {

        public MyListAdapter() {
        }

        @Override
        public int getCount() {
            // Counts only data rows. The ListView adds the pull-to-refresh header, so click
            // positions are one higher than these indexes.
            return lstVideoDirectoryItem.size();
        }

        @Override
        public Object getItem(int index) {
            // An index outside the list yields null instead of throwing.
            Object object = null;
            try {
                object = lstVideoDirectoryItem.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return object;
        }

        @Override
        public long getItemId(int id) {
            // The row position serves as its id, so ids are not stable across refreshes.
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 自定义视图
            ViewHolder viewHolder = null;
            // A recycled row already carries its ViewHolder as its tag. Only new rows are inflated
            // and looked up, and every row gets its text rebound from the list below.
            if (convertView == null) {
                // 加载列表项布局
                convertView = View.inflate(context, R.layout.listview_listen_item, null);
                // 获取viewHolder实例
                viewHolder = new ViewHolder();
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.tvWatchNumber = (TextView) convertView.findViewById(R.id.tvWatchNumber);
                convertView.setTag(viewHolder);
            } else {
                // 通过tag找到缓存的布局
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvTitle.setText(lstVideoDirectoryItem.get(position).getTitle());
            viewHolder.tvWatchNumber.setText(lstVideoDirectoryItem.get(position).getStudynum());

            return convertView;
        }
    }

    /**
     * listView组件复用
     *
     */
    public class ViewHolder {
        public TextView tvTitle;
        public TextView tvWatchNumber;
    }


    private void setBtnToPlay() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_listen_control_play);
        imgbtnPlay.setImageDrawable(drawable);
    }

    private void setBtnToPause() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_listen_control_pause);
        imgbtnPlay.setImageDrawable(drawable);
    }

    private void mp4Play(String mp4Url) {
        // A null or empty URL is ignored, leaving the button icon and the current playback
        // unchanged.
        if (mp4Url != null && mp4Url.length() > 0) {
            setBtnToPause();
            showLoadingProgress();
            // This sets the source and starts it. The button changes to pause now, and the loading spinner
            // stays until onPrepared dismisses it.
            videoView.setVideoPath(mp4Url);
            videoView.start();
        }
    }

    private void mp4Pause() {
        setBtnToPlay();
        videoView.pause();
    }

    private void mp4Resume() {
        setBtnToPause();
        videoView.start();
    }

    /**
     * Looks up a content item by its code and plays the first entry of data.medias. The error text
     * is read once, before the request, into a final local so the anonymous callback can use it.
     */
    private void getMp4UrlRequest(String code) {
        showLoadingProgress();

        final String errorString = (String) HuApplication.sharedInstance().getResources().getText(R.string.error1);
        OkHttpUtils.get().url(NetworkConfig.CONTENT_CONTENT).addParams("code", code).tag(context).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast(errorString);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingProgress();
                        if (response != null && response.length() > 0) {


                            try {
                                com.alibaba.fastjson.JSONObject resultJSONObject = JSON.parseObject(response);
                                if (resultJSONObject.getString("code").equals("0")) {

                                    com.alibaba.fastjson.JSONObject dataJSONObject = resultJSONObject.getJSONObject("data");
                                    // If "data" is absent, this throws and the catch below
                                    // reports it with a toast.
                                    com.alibaba.fastjson.JSONArray mediasJSONArray = dataJSONObject.getJSONArray("medias");

                                    // An empty or missing medias array ends the request silently.
                                    // The spinner is already hidden and mp4Url keeps its previous
                                    // value.
                                    if (mediasJSONArray != null && mediasJSONArray.size() > 0) {

                                        com.alibaba.fastjson.JSONObject item = mediasJSONArray.getJSONObject(0);
                                        if (item != null) {
                                            String mp4Temp = item.getString("url");

                                            if (mp4Temp != null && mp4Temp.length() > 0) {
                                                mp4Url = mp4Temp;
                                                mp4Play(mp4Url);
                                            } else {
                                                // Clearing mp4Url stops Play from resuming the
                                                // previous source. Because it is non-null, Next
                                                // still works.
                                                mp4Url = "";
                                                toast("音频源为空，请联系管理员！");
                                            }
                                        }
                                    }


                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast(errorString);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast(errorString);
                            }
                        } else {
                            toast(errorString);
                        }
                    }


                });
    }

    @Override
    public void onPause() {
        // Saves the position before stopping, because stopPlayback releases the source. onResume
        // seeks back to this position.
        mPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        setBtnToPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // A zero position, such as on the first resume, skips the seek. Resetting mPosition keeps
        // a later resume from seeking to an old position.
        if (mPosition > 0) {
            videoView.seekTo(mPosition);
            mPosition = 0;
        }
        super.onResume();
        videoView.start();
        setBtnToPlay();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the activity is torn down so the player is not left running.
        videoView.stopPlayback();
        super.onDestroy();
    }


}
