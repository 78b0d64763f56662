/*
 * Plays one video item chosen by the "code" intent extra and reports how the user interacts with
 * it to the server. The intent extras are read first, then the player and buttons are wired up.
 * loadData then fetches the item's metadata and takes its first media entry: a downloaded copy
 * plays directly, and the remote stream plays after a network-type check, while the like and
 * collect states are fetched alongside. onResume starts, and onPause stops, the saved playback
 * position, the connectivity receiver and a background watch-time counter. Fields such as code,
 * videoUrl, isPortrait and the like, collect and save flags are shared by network callbacks, click
 * handlers, the receiver and the counter thread.
 */
package com.ralbero.sdxf.activity.common;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.ImagesItemEntity;
import com.ralbero.sdxf.entity.MediaInfoItemEntity;
import com.ralbero.sdxf.entity.MediasItemEntity;
import com.ralbero.sdxf.utils.download.system_download.DownloadDBHelper;
import com.ralbero.sdxf.utils.download.system_download.DownloadState;
import com.ralbero.sdxf.utils.download.system_download.DownloadTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import okhttp3.Call;

/**
 * loadData and every upload send code as a request parameter, so initVariables has to have read it
 * from the intent before any of them run.
 */
public class VideoPlayActivity extends AppBaseActivity {
    private VideoView          videoView;
    private ProgressBar        progressBarVideoLoading;
    private FrameLayout        flVideoController;
    /**
     * Portrait height of the player frame. It is captured when entering fullscreen so that leaving
     * fullscreen, by the button or by Back, can restore it, and it stays 0 until the first switch.
     */
    private int                flVideoControllerHeight;

    private TitleBar           titleBar;
    private TextView           tvTitle;
    private TextView           tvWatchNumber;
    private TextView           tvtuij;
    private TextView           tvLikeAdd;
    private TextView           tvCollectAdd;
    private TextView           tvLikePerson;
    private TextView           tvSaveVideo;

    private MediaInfoItemEntity mediaInfoItemEntity;

    /**
     * True while the portrait layout is active. The fullscreen listener and onKeyDown read it to
     * pick the direction of the switch and flip it afterwards.
     */
    private boolean isPortrait = true;
    /**
     * Position as reported by getCurrentPosition, saved in onPause and used once by the next
     * onResume, which resets it to 0.
     */
    private long    mPosition  = 0;
    /**
     * First holds the remote URL of the first media entry. It is replaced by the local file path
     * when a downloaded copy exists on disk.
     */
    private String videoUrl;
    /**
     * Content id from the intent. It is sent as the "code" parameter of every request here and is
     * also used as the downloaded file's base name.
     */
    private String code;

    /**
     * Shown in tvWatchNumber. It keeps "--" unless the intent supplies a non-empty study_num, and
     * no request here updates it.
     */
    private String         studyNum = "--";
    /**
     * Counter thread most recently started by onResume. Older instances compare themselves with it
     * and exit once replaced, and volatile makes the replacement visible to them.
     */
    private volatile OrderThread orderThread;
    private boolean        isCollected = false;
    private boolean        isLiked = false;
    /**
     * Starts true, so the save button does nothing until loadData has checked the download
     * database and set the real value.
     */
    private boolean        isSaveVideo = true;

    /**
     * Like count shown in tvLikePerson. It is loaded from the server and raised locally by one
     * when the user taps like.
     */
    private int LikeNum = 0;

    /**
     * Loop condition for OrderThread. onResume sets it true before starting a thread; onPause and
     * onDestroy set it false.
     */
    private boolean uploadRecordFlag = true;
    /**
     * It stays at 0 or 1 between ticks, because it is uploaded and reset as soon as it reaches 2.
     */
    private int seeDur;  //学习时长，单位为10秒

    private boolean      isBixiuke = false;  //是否为必修课

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        String codeExtra = intent.getStringExtra("code");
        // Empty strings count as missing, so code stays null and studyNum keeps its placeholder;
        // is_bixiuke defaults to false when absent.
        if(codeExtra != null && codeExtra.length() > 0) {
            code = codeExtra;
        }

        String studyNumExtra = intent.getStringExtra("study_num");
        if(studyNumExtra != null && studyNumExtra.length() > 0) {
            studyNum = studyNumExtra;
        }

        boolean isBixiukeExtra = intent.getBooleanExtra("is_bixiuke", false);
        isBixiuke = isBixiukeExtra;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The screen starts locked to portrait; afterwards only the fullscreen control and the
        // Back key change the orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_video_play);

        titleBar = (TitleBar)findViewById(R.id.titleBar);
        tvWatchNumber = (TextView) findViewById(R.id.tvWatchNumber);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvLikeAdd = (TextView) findViewById(R.id.tvLikeAdd);
        tvCollectAdd = (TextView) findViewById(R.id.tvCollectAdd);
        tvLikePerson = (TextView) findViewById(R.id.tvLikePerson);
        progressBarVideoLoading = (ProgressBar) findViewById(R.id.progressBarVideoLoading);
        tvSaveVideo = (TextView) findViewById(R.id.tvSaveVideo);
        tvtuij = (TextView) findViewById(R.id.tvtuij);
        tvtuij.setOnClickListener(mOnClickListener);
        tvLikeAdd.setOnClickListener(mOnClickListener);
        tvCollectAdd.setOnClickListener(mOnClickListener);
        tvSaveVideo.setOnClickListener(mOnClickListener);

        flVideoController = (FrameLayout)findViewById(R.id.flVideoController);
        videoView = (VideoView) findViewById(R.id.videoView);

        // The controller is placed in flVideoController, attached to the video view and then
        // hidden below, so it is not shown when the screen opens.
        MediaController mMediaController = new MediaController(this, true, flVideoController);
        //全屏与竖屏切换
        mMediaController.setFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering fullscreen sizes the frame with the portrait metrics swapped, because
                // they are read before the landscape request takes effect. On a 1080x1920 portrait
                // screen with a 72 px status bar, the frame becomes 1920 wide and 1080 - 72 = 1008
                // high.
                if (isPortrait) {
                    // Read before the layout params change, so the exit branch and onKeyDown can
                    // restore the exact portrait height.
                    flVideoControllerHeight = flVideoController.getMeasuredHeight();
                    titleBar.setVisibility(View.GONE);
                    LinearLayout.LayoutParams fl_lp = new LinearLayout.LayoutParams(getHeightPixel(VideoPlayActivity.this), (getWidthPixel(VideoPlayActivity.this) - getStatusBarHeight(VideoPlayActivity.this)));
                    flVideoController.setLayoutParams(fl_lp);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    videoView.setVideoLayout(1, 0);
                    isPortrait = false;
                } else {
                    // Leaving fullscreen mirrors the Back handling in onKeyDown. Both must restore
                    // the title bar, full width, saved height, portrait orientation and the same
                    // video layout call.
                    titleBar.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams fl_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, flVideoControllerHeight);
                    flVideoController.setLayoutParams(fl_lp);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    videoView.setVideoLayout(1, 0);
                    isPortrait = true;
                }
            }
        });
        videoView.setMediaController(mMediaController);
        mMediaController.setVisibility(View.GONE);

        //设置缓冲区的大小
        videoView.setBufferSize(700 * 1024);
        // Every info code is reported as handled by returning true, but only the two buffering
        // codes change anything.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                switch (what) {
                    // Playback is paused while buffering and resumed when buffering ends, with
                    // the spinner shown in between.
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲的时候
                        // The pause is guarded, yet BUFFERING_END calls start unconditionally. A
                        // video that was not playing when buffering began is therefore started
                        // once buffering ends.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                        progressBarVideoLoading.setVisibility(View.VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束的时候
                        mediaPlayer.start();
                        progressBarVideoLoading.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });

        //获取焦点
        videoView.requestFocus();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback speed is reset to normal (1.0) each time a source is prepared, whether
                // it is the remote stream or a local file.
                mediaPlayer.setPlaybackSpeed(1.0f);
            }
        });

        // 播放结束的时候，必修课上传完成记录
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only required courses report completion. The report is sent on every completion
                // event and carries nothing but code.
                if(isBixiuke) {
                    uploadBixiukeFinishRecord();
                }
            }
        });

        // Created empty here so the collect click's null check passes; loadData later fills it in
        // place, appending to its media and image lists.
        mediaInfoItemEntity = new MediaInfoItemEntity();
        tvWatchNumber.setText(studyNum);
    }

    @Override
    protected void loadData() {
        // Both callbacks dismiss the spinner before doing anything else, so every outcome,
        // including parse failures, hides it.
        showLoadingProgress();
        // The error text is read once and captured by the callback. It is shown on a network
        // error, an empty body, an unknown status code or any exception while parsing.
        final String errorString = (String)HuApplication.sharedInstance().getResources().getText(R.string.error1);
        OkHttpUtils.get()
                .url(NetworkConfig.CONTENT_CONTENT)
                .addParams("code", code)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast(errorString);
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();

                        // A null or empty body is treated as a failure and only shows the error
                        // toast; nothing is played.
                        if(result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // "0" means success and "403" is passed to onCookieExpired; any
                                // other value shows the error toast. A missing code makes
                                // getString return null, and the equals call then throws into the
                                // catch block.
                                if(resultJSONObject.getString("code").equals("0")) {
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    mediaInfoItemEntity.setCode(data.getString("code"));
                                    mediaInfoItemEntity.setName(data.getString("name"));
                                    // Most fields are copied as strings. The item type is read as
                                    // an int, so getIntValue yields 0 when the key is absent.
                                    mediaInfoItemEntity.setType(data.getIntValue("type"));
                                    mediaInfoItemEntity.setDirector(data.getString("director"));
                                    mediaInfoItemEntity.setActors(data.getString("actors"));
                                    mediaInfoItemEntity.setItems(data.getString("items"));
                                    mediaInfoItemEntity.setProducedYear(data.getString("producedYear"));
                                    mediaInfoItemEntity.setDuration(data.getString("duration"));
                                    mediaInfoItemEntity.setDescription(data.getString("description"));
                                    mediaInfoItemEntity.setDuber(data.getString("duber"));
                                    mediaInfoItemEntity.setKeywords(data.getString("keywords"));
                                    mediaInfoItemEntity.setViewpoints(data.getString("viewpoints"));
                                    mediaInfoItemEntity.setSource(data.getString("source"));
                                    mediaInfoItemEntity.setTags(data.getString("tags"));
                                    mediaInfoItemEntity.setCreateTime(data.getString("createTime"));
                                    mediaInfoItemEntity.setScorenum(data.getString("scorenum"));
                                    mediaInfoItemEntity.setMessagetype(data.getString("messagetype"));

                                    // A missing "medias" or "images" array causes a
                                    // NullPointerException here. It lands in the catch block, so
                                    // nothing plays and the error toast is shown.
                                    JSONArray medias = data.getJSONArray("medias");
                                    // Each entry is copied field by field into a new entity; the
                                    // order of the list follows the server's array, which matters
                                    // because only the first entry is played.
                                    for(int i = 0; i < medias.size(); i++) {
                                        JSONObject media = medias.getJSONObject(i);
                                        MediasItemEntity mediasItemEntity = new MediasItemEntity();
                                        mediasItemEntity.setCode(media.getString("code"));
                                        mediasItemEntity.setIndex(media.getString("index"));
                                        mediasItemEntity.setType(media.getString("type"));
                                        mediasItemEntity.setBitRate(media.getString("bitRate"));
                                        mediasItemEntity.setDuration(media.getString("duration"));
                                        mediasItemEntity.setUrl(media.getString("url"));
                                        mediaInfoItemEntity.getMediasItemEntityList().add(mediasItemEntity);
                                    }

                                    JSONArray images = data.getJSONArray("images");
                                    for(int i = 0; i < images.size(); i++) {
                                        JSONObject image = images.getJSONObject(i);
                                        ImagesItemEntity imagesItemEntity = new ImagesItemEntity();
                                        imagesItemEntity.setCode(image.getString("code"));
                                        imagesItemEntity.setIndex(image.getString("index"));
                                        imagesItemEntity.setType(image.getString("type"));
                                        imagesItemEntity.setUrl(image.getString("url"));
                                        mediaInfoItemEntity.getImagesItemEntityList().add(imagesItemEntity);
                                    }

                                    // The list itself is checked for null, but an empty list is
                                    // not. get(0) on an empty list throws into the catch block,
                                    // which shows the error toast.
                                    if(mediaInfoItemEntity.getMediasItemEntityList() != null) {
                                        // Only the first media entry's URL is used, both for
                                        // playback and as the key into the download database.
                                        MediasItemEntity mediasItemEntity = mediaInfoItemEntity.getMediasItemEntityList().get(0);
                                        String url = mediasItemEntity.getUrl();
                                        videoUrl = url;

                                        // The download database is keyed by the remote URL, the
                                        // same value the save button stores in a new DownloadTask.
                                        DownloadTask downloadTask = DownloadDBHelper.getInstance().query(videoUrl);
                                        if(downloadTask != null) {
                                            // Any record, even one for an unfinished download,
                                            // marks the item as saved, so a second download can't
                                            // be started from this screen.
                                            isSaveVideo = true;
                                            //改变按钮样式
                                            Drawable drawable = getResources().getDrawable(R.mipmap.video_selected_download_icon);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tvSaveVideo.setCompoundDrawables(null, drawable, null, null);
                                            tvSaveVideo.setTextColor(getResources().getColor(R.color.main_color));
                                            //判断是否存在，存在了直接播放，不存在则判断网络
                                            String fileUrl = downloadTask.getFilePath() + "/" + downloadTask.getFileName();
                                            File file = new File(fileUrl);
                                            if(file.exists()) {
                                                videoUrl = fileUrl;
                                                startVideo();
                                            } else {
                                                isWIFINetwork();
                                            }
                                        } else {
                                            isSaveVideo = false;
                                            isWIFINetwork();
                                        }
                                        titleBar.setTitle(mediaInfoItemEntity.getName());
                                        tvTitle.setText(mediaInfoItemEntity.getName());
                                    }

                                    // Shown after a successful parse and hidden again only when
                                    // the player reports that buffering has ended.
                                    progressBarVideoLoading.setVisibility(View.VISIBLE);
                                } else if(resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast(errorString);
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                                toast(errorString);
                            }
                        } else {
                            toast(errorString);
                        }
                    }
                });

        //获取喜欢状态
        getLikeCodeLike(code);
        //获取关注状态
        getCollectCodeCollect(code);
    }

    /**
     * Sends a like request and doesn't wait on its result. The click handler has already switched
     * the button and raised the count, and neither a network error nor a non-zero code reverts
     * them; only a "403" answer has an effect, calling onCookieExpired.
     */
    private void setLikeAdd(String id_code) {
        OkHttpUtils.get()
                .url(NetworkConfig.LIKE_ADD)
                .addParams("code", id_code)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if(result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if(!resultJSONObject.getString("code").equals("0")
                                        && resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the item's name, first image URL ("" when there are no images) and source, all taken
     * from the entity loadData filled. The collected state and button style change only when the
     * server answers "0", so a failed attempt can be retried by tapping again. Other codes except
     * 403 are ignored silently, while network or parse errors show the error2 text.
     */
    private void setCollectAdd(final String id_code) {
        showLoadingProgress();
        final String errorString = (String)HuApplication.sharedInstance().getResources().getText(R.string.error2);
        String url = "";
        if(mediaInfoItemEntity.getImagesItemEntityList() != null && mediaInfoItemEntity.getImagesItemEntityList().size() > 0) {
            url = mediaInfoItemEntity.getImagesItemEntityList().get(0).getUrl();
        }
        OkHttpUtils.post()
                .url(NetworkConfig.COLLECT_ADD)
                .addParams("code", id_code)
                .addParams("name", mediaInfoItemEntity.getName())
                .addParams("images", url)
                .addParams("source", mediaInfoItemEntity.getSource())
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast(errorString);
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        if(result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if(resultJSONObject.getString("code").equals("0")) {
                                    isCollected = true;
                                    //改变按钮样式
                                    Drawable drawable = getResources().getDrawable(R.mipmap.video_selected_follow_icon);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvCollectAdd.setCompoundDrawables(null, drawable, null, null);
                                    tvCollectAdd.setTextColor(getResources().getColor(R.color.main_color));
                                } else if(resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                                toast(errorString);
                            }
                        }
                    }
                });
    }

    /**
     * Reads whether the user already likes this item and how many likes it has. It runs alongside
     * the content request and can finish before or after it. The button is only ever switched to
     * the selected style, never back, and the server count replaces LikeNum. On any failure the
     * error is only logged, and isLiked and the count keep their defaults.
     */
    private void getLikeCodeLike(String id_code) {
        OkHttpUtils.get()
                .url(NetworkConfig.LIKE_CODE_LIKE)
                .addParams("code", id_code)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if(result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if(resultJSONObject.getString("code").equals("0")) {
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    isLiked = data.getBooleanValue("isLike");
                                    if(isLiked) {
                                        //已喜欢，改变按钮样式
                                        Drawable drawable = getResources().getDrawable(R.mipmap.video_selected_like_icon);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        tvLikeAdd.setCompoundDrawables(null, drawable, null, null);
                                        tvLikeAdd.setTextColor(getResources().getColor(R.color.main_color));
                                    }
                                    LikeNum = data.getIntValue("count");
                                    tvLikePerson.setText("" + LikeNum);
                                } else if(resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Same pattern for the collect state, with nothing shown to the user on failure. Setting
     * isCollected true here also makes later collect clicks do nothing.
     */
    private void getCollectCodeCollect(String id_code) {
        OkHttpUtils.get()
                .url(NetworkConfig.COLLECT_CODE_COLLECT)
                .addParams("code", id_code)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if(result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if(resultJSONObject.getString("code").equals("0")) {
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    isCollected = data.getBooleanValue("isCollect");
                                    if(isCollected) {
                                        //已关注，改变按钮样式
                                        Drawable drawable = getResources().getDrawable(R.mipmap.video_selected_follow_icon);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        tvCollectAdd.setCompoundDrawables(null, drawable, null, null);
                                        tvCollectAdd.setTextColor(getResources().getColor(R.color.main_color));
                                    }
                                } else if(resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取屏幕高度(px)
     */
    public int getHeightPixel(Activity context) {
        // DisplayMetrics reflect the display's current rotation, so in portrait this is the long
        // side of the screen.
        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    /**
     * 获取屏幕宽度(px)
     */
    public int getWidthPixel(Activity context) {
        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    /**
     * 获取屏幕状态栏的高度
     */
    public int getStatusBarHeight(Activity context) {
        // Returns the top edge of the window's visible display frame, which is the height taken by
        // the status bar while it is shown.
        Rect rectangle = new Rect();
        Window window = context.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back while in fullscreen returns to portrait and consumes the key instead of leaving the
        // screen. In portrait, and for all other keys, the base class handles the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isPortrait) {
            titleBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams fl_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, flVideoControllerHeight);
            flVideoController.setLayoutParams(fl_lp);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoView.setVideoLayout(1, 0);
            isPortrait = true;
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onPause() {
        // The position is read before stopPlayback ends the session, so that onResume can seek
        // back to it.
        mPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
        // Clearing the flag lets the counter thread leave its loop at its next check and upload
        // any remaining tick.
        uploadRecordFlag = false;

        // onResume registers the receiver each time, so each pause removes the matching
        // registration.
        if(myNetReceiver != null) {
            unregisterReceiver(myNetReceiver);
        }
    }

    @Override
    public void onResume() {
        // Seeks before start so playback continues where onPause left off; resetting to 0 makes
        // the saved position apply only once.
        if (mPosition > 0) {
            videoView.seekTo(mPosition);
            mPosition = 0;
        }
        super.onResume();
        videoView.start();

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registering delivers the current connectivity state as a sticky broadcast, which the
        // receiver skips.
        registerReceiver(myNetReceiver, mFilter);

        // The flag is set before the new thread starts, so its first loop check passes. Assigning
        // orderThread first tells any thread from an earlier resume to stop.
        uploadRecordFlag = true;
        orderThread = new OrderThread();
        orderThread.start();
    }

    @Override
    public void onDestroy() {
        // Also clears the counter flag; in the normal lifecycle onPause has already cleared it.
        videoView.stopPlayback();
        uploadRecordFlag = false;
        super.onDestroy();
    }

    private String generateFileName() {
        // 以时间加随机数生成文件名称
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = df.format(new Date());
        Random random = new Random();
        int rannum = random.nextInt(10000);
        return new StringBuffer().append(date).append(rannum).toString();
    }

    /**
     * Plays at once on WiFi and asks the user first on any other connection type. It only shows a
     * toast when there is no URL or no active network, and choosing Cancel in the dialog closes
     * the screen. Only remote playback passes through here; a local file skips it.
     */
    private void isWIFINetwork() {
        if(videoUrl != null && videoUrl.length() > 0) {
            //首先判断网络类型，wifi为直接播放，非wifi弹出对话框
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if(networkInfo != null) {
                int networkType = networkInfo.getType();
                if(ConnectivityManager.TYPE_WIFI == networkType) {
                    startVideo();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("当前为非WIFI环境,是否播放")
                            .setPositiveButton("播放", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startVideo();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                }
            } else {
                // With no active network nothing plays, and the screen stays open with only the
                // toast as feedback.
                toast("网络不可用");
            }
        } else {
            toast("视频地址获取失败!");
        }
    }

    /**
     * Gives the player the current videoUrl, which is either remote or local, and reapplies the
     * layout mode. It is reached from loadData for a local file, from isWIFINetwork on WiFi, and
     * from the dialog's Play button.
     */
    private void startVideo() {
        videoView.setVideoPath(videoUrl);
        videoView.setVideoLayout(1, 0);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Liking is one-way: once isLiked is true, whether from the server or a tap, further
            // taps do nothing. The button and count update before the request is sent, so a count
            // of 12 shows 13 at once.
            if(v == tvLikeAdd) {    //喜欢操作
                if(!isLiked) {
                    isLiked = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.video_selected_like_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLikeAdd.setCompoundDrawables(null, drawable, null, null);
                    tvLikeAdd.setTextColor(getResources().getColor(R.color.main_color));
                    setLikeAdd(code);
                    LikeNum++;
                    tvLikePerson.setText("" + LikeNum);
                }
            } else if(v == tvCollectAdd) {  //关注操作
                // A collect request is sent only while not yet collected; the state flips only
                // when the server confirms.
                if(mediaInfoItemEntity != null) {
                    if(!isCollected) {
                        setCollectAdd(code);
                    }
                }
            } else if(v == tvSaveVideo) {   //保存视频
                if(videoUrl != null && videoUrl.length() > 0) {
                    // isSaveVideo is true whenever videoUrl was switched to a local path, so this
                    // branch always downloads the remote URL. The flag is set before enqueueing,
                    // so a second tap can't start another download.
                    if(!isSaveVideo) {
                        isSaveVideo = true;
                        //改变按钮样式
                        Drawable drawable = getResources().getDrawable(R.mipmap.video_selected_download_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvSaveVideo.setCompoundDrawables(null, drawable, null, null);
                        tvSaveVideo.setTextColor(getResources().getColor(R.color.main_color));
                        //调用系统下载管理器进行下载
                        String imageUrl = "";
                        if(mediaInfoItemEntity.getImagesItemEntityList() != null) {
                            ArrayList<ImagesItemEntity> imagesItemEntityList = mediaInfoItemEntity.getImagesItemEntityList();
                            if(imagesItemEntityList != null && imagesItemEntityList.size() > 0) {
                                imageUrl = imagesItemEntityList.get(0).getUrl();
                            }
                        }
                        String serviceString = Context.DOWNLOAD_SERVICE;
                        DownloadManager downloadManager;
                        downloadManager = (DownloadManager) getSystemService(serviceString);
                        Uri uri = Uri.parse(videoUrl);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        //设置下载路径和文件名
                        request.setDestinationInExternalFilesDir(context, "/sdxf_download/", code + ".mp4");
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                        //启动下载
                        long reference = downloadManager.enqueue(request);
                        // The stored directory and name must match the request's destination,
                        // because loadData joins them to find the finished file. The enqueue id is
                        // kept with the task, which is marked DOWNLOADING before it is saved.
                        DownloadTask downloadTask = new DownloadTask(videoUrl, context.getExternalFilesDir(null) + "/sdxf_download", code + ".mp4", mediaInfoItemEntity.getName(), imageUrl, reference);
                        downloadTask.setDownloadState(DownloadState.DOWNLOADING);
                        //添加到数据库
                        DownloadDBHelper.getInstance().insert(downloadTask);
                    }
                }
            }
        }
    };

    private BroadcastReceiver myNetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast that registering in onResume replays only tells the network that
            // isWIFINetwork has already asked about, so it stops nothing.
            if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION) && !isInitialStickyBroadcast()) {
                //获取手机的连接服务管理器
                ConnectivityManager mConnectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // The state is read at the moment of the change. A connection that is missing or
                // not available only shows a toast and leaves playback running.
                NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
                //网络连接
                if(netInfo != null && netInfo.isAvailable()) {
                    // A switch to a non-WiFi connection while on this screen stops playback, even
                    // for a local file. Playback is not resumed automatically when WiFi returns.
                    if(netInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                        videoView.stopPlayback();
                        toast("当前网络为非WIFI环境!");
                    }
                } else {
                    //没有连接
                    toast("当前网络连接不可用!");
                }
            }
        }
    };

    /**
     * Sends watch time in seconds, since dur counts 10-second ticks: the regular upload of 2 ticks
     * sends "20", and a leftover tick at exit sends "10". A dur of 0 returns early, so an exit
     * with nothing pending sends nothing. The response is parsed but its outcome is not acted on,
     * and errors are only logged.
     */
    private void uploadPlayRecord(int dur) {
        if(dur == 0) {
            return;
        }
        OkHttpUtils.get()
                .url(NetworkConfig.ACCOUNT_UPLOAD_PLAY_RECORD)
                .addParams("code", code)
                .addParams("dur", dur*10 + "")  //seeDur是10秒的倍数，因此乘以10
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                resultJSONObject.getString("code").equals("0");
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Reports that a required course's video has played to the end. The response is only parsed,
     * and any error is logged and otherwise ignored.
     */
    private void uploadBixiukeFinishRecord() {
        OkHttpUtils.get()
                .url(NetworkConfig.ACCOUNT_LEARN_FINISH)
                .addParams("code", code)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                resultJSONObject.getString("code").equals("0");
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Background poller that counts watch time in 10-second ticks while the video is playing. One
     * instance is started on every onResume. It stops at its next check, up to 10 seconds later,
     * once onPause or onDestroy has cleared uploadRecordFlag or a later onResume has replaced it
     * as orderThread, so a quick pause and resume leaves only one instance counting.
     */
    private class OrderThread extends Thread {
        @Override
        public void run() {
            // The loop condition is checked only before each sleep. The tick after a stop request
            // is therefore still evaluated, and counts if the player still reports playing.
            while(uploadRecordFlag && orderThread == this) {
                try {
                    // An interrupt only cuts the wait short; the tick below is evaluated as usual.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A tick is credited as a full 10 seconds when the player reports playing at the
                // moment of the check; pauses and buffering at that moment earn nothing.
                if(videoView.isPlaying()) {
                    //判断，若学习时长达到20s，发送学习记录数据，将学习时长清零
                    seeDur++;
                    // For example, checks at 10 s and 20 s of playing raise seeDur to 2, which
                    // uploads 20 seconds and resets the count.
                    if(seeDur >= 2) {
                        uploadPlayRecord(seeDur);
                        seeDur = 0;
                    }
                }
            }

            //退出循环，即退出界面时，若seeDur还有剩余值，则将其也上传
            uploadPlayRecord(seeDur);
            // Reset so the counter does not carry a tick that has already been uploaded into the
            // next round of counting.
            seeDur = 0;
        }
    }
}
