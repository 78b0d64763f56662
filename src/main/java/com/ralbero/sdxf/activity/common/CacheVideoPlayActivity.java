/*
 * Plays a video from a URL passed in the intent with the Vitamio VideoView, tells the server once
 * at startup that the download finished, and reports viewing time while the screen is active. A
 * full-screen button in the media controller swaps between portrait and landscape, resizing the
 * video frame from the display size and restoring the saved portrait height; the back key in
 * landscape undoes it. onResume starts an OrderThread that wakes every 10 seconds, counts a tick
 * while the video is playing and uploads every 3 ticks. onPause and onDestroy clear
 * uploadRecordFlag, so the thread exits and flushes any remaining ticks.
 */
package com.ralbero.sdxf.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.MediaInfoItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import okhttp3.Call;

public class CacheVideoPlayActivity extends AppBaseActivity {

    /**
     * The video's code sent with both the download-completed and play-record requests; it stays
     * null when the intent has none.
     */
    private String code;
    private String videoUrl;//视频播放的地址

    //播放相关变量
    private VideoView videoView;//播放窗口
    private FrameLayout flVideoController;//视频窗口
    private ProgressBar progressBarVideoLoading;//加载等待的进度条
    private MediaInfoItemEntity mediaInfoItemEntity;//视频信息的实体类
    private Handler mHandler = new Handler();

    private TitleBar titleBar;
    private LinearLayout llMenu;
    /**
     * Portrait height of the video frame, measured on entering full screen and used to restore it
     * on leaving, whether by the button or the back key.
     */
    private int flVideoControllerHeight;//开始的视频窗口的高度
    /**
     * Full-screen state shared by the full-screen listener and onKeyDown: false means landscape
     * full screen.
     */
    private boolean isPortrait = true;
    /**
     * Playback position saved in onPause and sought back to in onResume; 0 means nothing to
     * restore.
     */
    private long mPosition = 0;//视频当前的播放位置

    private String title = "--";//标题文本

    /**
     * Only the thread held here keeps counting; volatile lets a running thread see when onResume
     * has replaced it.
     */
    private volatile OrderThread orderThread;//上传观看时长线程
    /**
     * Playing ticks of 10 seconds each not yet uploaded; OrderThread changes it only while holding
     * a lock on the activity.
     */
    private int seeDur;//观看时长
    /**
     * Written on the UI thread in onPause, onResume and onDestroy and read by OrderThread's loop,
     * hence volatile.
     */
    private volatile boolean uploadRecordFlag = true;

    @Override
    protected void initVariables() {

        // Each of the three extras is optional; a missing or empty one leaves the field's default:
        // null for code and videoUrl, "--" for title.
        Intent intent = getIntent();
        String codeExtra = intent.getStringExtra("code");//视频编码
        if (codeExtra != null && codeExtra.length() > 0) {
            code = codeExtra;
        }

        String titleExtra = intent.getStringExtra("title");//标题
        if (titleExtra != null && titleExtra.length() > 0) {
            title = titleExtra;
        }

        String urlExtra = intent.getStringExtra("url");//URL
        if (urlExtra != null && urlExtra.length() > 0) {
            videoUrl = urlExtra;
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The screen starts locked to portrait; after that the orientation changes only through
        // the full-screen toggle and the back key.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_video_play);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(title);

        llMenu = (LinearLayout) findViewById(R.id.llMenu);
        llMenu.setVisibility(View.GONE);

        progressBarVideoLoading = (ProgressBar) findViewById(R.id.progressBarVideoLoading);
        flVideoController = (FrameLayout) findViewById(R.id.flVideoController);
        videoView = (VideoView) findViewById(R.id.videoView);

        // The controller is anchored inside flVideoController, so it resizes together with the
        // video frame.
        MediaController mMediaController = new MediaController(this, true, flVideoController);//控制条
        //全屏
        mMediaController.setFullScreenListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (isPortrait) {

                    // The portrait height is saved before the frame is resized so the exit branch
                    // can put it back. The new size is taken while still in portrait, so
                    // heightPixels is the long side: on a 1080x1920 screen with a 63 px status bar
                    // the frame becomes 1920 wide and 1857 high (1920 minus 63).
                    flVideoControllerHeight = flVideoController.getMeasuredHeight();
                    titleBar.setVisibility(View.GONE);

                    LinearLayout.LayoutParams fl_lp = new LinearLayout.LayoutParams(
                            getHeightPixel(CacheVideoPlayActivity.this),
                            getWidthPixel(CacheVideoPlayActivity.this) - getStatusBarHeight(CacheVideoPlayActivity.this));

                    flVideoController.setLayoutParams(fl_lp);

                    // The layout parameters are set before asking for landscape, and the same
                    // video layout mode is then applied again so the picture fits the new frame.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    videoView.setVideoLayout(1, 0);
                    isPortrait = false;

                } else {

                    // Leaving full screen restores the title bar and the saved portrait height,
                    // with full width, then returns to portrait.
                    titleBar.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams fl_lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            flVideoControllerHeight);

                    flVideoController.setLayoutParams(fl_lp);

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    videoView.setVideoLayout(1, 0);
                    isPortrait = true;

                }
            }
        });
        videoView.setMediaController(mMediaController);
        mMediaController.setVisibility(View.GONE);

        // 700K缓存
        videoView.setBufferSize(700 * 1024);

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                // Only the buffering start and end events are handled; returning true marks every
                // info event as handled.
                switch (what) {

                    case MediaPlayer.MEDIA_INFO_BUFFERING_START://视频正在 Buffering.
                        // Playback is paused while buffering and restarted at BUFFERING_END, and
                        // the spinner is shown in between.
                        if (mp.isPlaying()) {
                            mp.pause();
                        }
                        progressBarVideoLoading.setVisibility(View.VISIBLE);
                        break;

                    case MediaPlayer.MEDIA_INFO_BUFFERING_END://视频完成 Buffering.
                        mp.start();
                        progressBarVideoLoading.setVisibility(View.GONE);
                        break;

                }

                return true;
            }

        });

        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Once prepared, the playback speed is set to normal.
                mediaPlayer.setPlaybackSpeed(1.0f);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });

        // Sent once per screen start, before playback begins; it does nothing when there is no
        // code.
        downloadCompleted();

        mediaInfoItemEntity = new MediaInfoItemEntity();
        if (videoUrl != null && videoUrl.length() > 0) {
            // Playback is started after a 500 ms delay on the main thread; without a URL nothing
            // is ever played.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    startVideo();
                }
            }, 500);
        }

    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads the current display metrics, so the value depends on the orientation at the time of
     * the call.
     */
    public int getHeightPixel(Activity context) {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics.heightPixels;
    }

    public int getWidthPixel(Activity context) {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics.widthPixels;
    }

    /**
     * The top of the window's visible frame is the height of the status bar above it, or 0 when
     * nothing covers the top.
     */
    public int getStatusBarHeight(Activity context) {

        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In landscape the back key leaves full screen, as the toggle button does, and returning
        // true consumes the key so the activity stays open; in portrait the default back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && (!isPortrait)) {

            titleBar.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams fl_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    flVideoControllerHeight);

            flVideoController.setLayoutParams(fl_lp);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoView.setVideoLayout(1, 0);
            isPortrait = true;
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {

        // The position is read before stopPlayback so onResume can seek back to it.
        mPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();

        // Clearing the flag ends OrderThread's loop after its current sleep, and the thread then
        // flushes its remaining ticks.
        uploadRecordFlag = false;
    }

    @Override
    public void onResume() {

        if (mPosition > 0) {
            // The saved position is used once and then cleared, so a later resume does not seek
            // back to it again.
            videoView.seekTo(mPosition);
            mPosition = 0;
        }
        super.onResume();
        videoView.start();

        uploadRecordFlag = true;

        // A new thread is started on every resume. The thread from the previous pause may still be
        // sleeping; when it wakes it sees it is no longer the current thread and ends.
        orderThread = new OrderThread();
        orderThread.start();
    }

    @Override
    public void onDestroy() {

        videoView.stopPlayback();
        uploadRecordFlag = false;
        super.onDestroy();

    }

    private String generateFileName() {

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date());
        int random = new Random().nextInt(10000);
        return new StringBuffer().append(date).append(random).toString();
    }

    private void isWIFINetwork() {

        if (videoUrl != null && videoUrl.length() > 0) {

            ConnectivityManager connManager = (ConnectivityManager) CacheVideoPlayActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null) {//有网
                int networkType = networkInfo.getType();//网络类型

                if (ConnectivityManager.TYPE_WIFI == networkType) {//wifi网络
                    startVideo();
                } else {//运营商网络或别的网络
                    new AlertDialog.Builder(CacheVideoPlayActivity.this)
                            .setTitle("提示")
                            .setMessage("当前为非WIFI环境,是否播放")
                            .setPositiveButton("播放", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    startVideo();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    finish();
                                }
                            })
                            .show();
                }
            } else {//没有网
                toast("网络不可用");
            }
        } else {
            toast("视频地址获取失败!");
        }

    }

    //开始播放
    private void startVideo() {

        this.videoView.setVideoPath(videoUrl);
        this.videoView.setVideoLayout(1, 0);
    }

    //上传观看记录
    private void uploadPlayRecord(int dur) {

        if (dur == 0) {
            return;
        }

        OkHttpUtils.get()
                .url(NetworkConfig.ACCOUNT_UPLOAD_PLAY_RECORD)
                .addParams("code", code)
                .addParams("dur", "" + dur * 10)//每个计数为10秒，转换为秒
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
                                JSON.parseObject(result).getString("code").equals("0");
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    //下载成功后，告诉服务器下载成功
    private void downloadCompleted() {

        // Reports the finished download for code; any failure is only logged.
        if (code != null && code.length() > 0) {

            OkHttpUtils.get()
                    .url(NetworkConfig.CONTENT_DOWNLOAD_COMPLETED)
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
                                    JSON.parseObject(result).getString("code").equals("0");
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
        }
    }

    //定时上传观看时长的线程
    private class OrderThread extends Thread {

        @Override
        public void run() {

            // The loop runs while uploads are enabled and this thread is still the current one, so
            // a thread replaced by a later onResume stops after its next wake-up.
            while (uploadRecordFlag && orderThread == this) {

                try {
                    // An interrupted sleep is logged and the loop goes straight on to its checks.
                    sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                synchronized (CacheVideoPlayActivity.this) {
                    // A tick counts only while this thread is current and the video is playing, so
                    // paused or buffering time is not reported.
                    if (orderThread == this && videoView.isPlaying()) {
                        seeDur++;
                        // 3 ticks × 10 s gives an upload every 30 s of playback. seeDur is a field
                        // shared by any overlapping threads, and it is read and written under a
                        // lock on the activity.
                        if (seeDur >= 3) {//30秒钟上传一次
                            uploadPlayRecord(seeDur);
                            seeDur = 0;
                        }
                    }
                }
            }

            // On exit the leftover ticks are sent and cleared under the same lock: pausing after 2
            // playing ticks uploads 20 seconds, and with 0 left uploadPlayRecord sends nothing.
            synchronized (CacheVideoPlayActivity.this) {
                uploadPlayRecord(seeDur);
                seeDur = 0;
            }
        }
    }

}
