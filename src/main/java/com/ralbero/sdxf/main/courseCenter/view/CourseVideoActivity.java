/*
 * Plays one piece of course content (a short video, column, movie or series) in an embedded player
 * and shows its details, episode picker and related items. onCreate reads the launch extras,
 * builds the views and the player, and asks the presenter for the content details. The presenter
 * answers through getCourseContentQuery, which requests the play URL and a recommendation list,
 * and then through getPlayUrl, which sets the video path and, for logged-in users, fetches the
 * saved position to resume from. A Handler driven by handleMessage refreshes the seek bar every
 * second and uploads a play record every minute, all under one UUID per opened content, with a
 * last upload in onDestroy. Drags on the player seek or change volume or brightness, and rotation
 * switches between a 203dp portrait player and full screen.
 */
package com.ralbero.sdxf.main.courseCenter.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.media.IMediaPlayer;
import com.nornezo.authentication.WasuAuthController;
import com.nornezo.videoplayer.IVideoView;
import com.nornezo.videoplayer.VideoViewInternal;
import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.common.util.DeviceUtils;
import com.ralbero.sdxf.common.util.LightnessControl;
import com.ralbero.sdxf.common.util.StringUtils;
import com.ralbero.sdxf.databinding.ActivityCourseVideoBinding;
import com.ralbero.sdxf.main.courseCenter.adapter.CourseMovieAdapter;
import com.ralbero.sdxf.main.courseCenter.adapter.CourseShortVideoAdapter;
import com.ralbero.sdxf.main.courseCenter.adapter.CourseTvCollectionNumAdapter;
import com.ralbero.sdxf.main.courseCenter.adapter.CourseTvGrideNumAdapter;
import com.ralbero.sdxf.main.courseCenter.adapter.CourseTvNumAdapter;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ShortVideoAdapterBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.UserPlayRecordBean;
import com.ralbero.sdxf.main.courseCenter.presenter.CourseVideoPresenter;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseVideoView;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;
import com.ralbero.sdxf.main.portal.view.TopicalActivity;
import com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow;
import com.ralbero.sdxf.widget.recyclerView.decoration.GridSpacingItemDecoration;
import com.ralbero.sdxf.widget.recyclerView.decoration.TvNumPopupFullSpaceItemDecoration;
import com.ralbero.sdxf.widget.recyclerView.decoration.TvNumPopupSpaceItemDecoration;
import com.ralbero.sdxf.widget.recyclerView.decoration.TvNumSpaceItemDecoration;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for CourseVideoPresenter and as its own click, touch and Handler callback, so
 * UI events, presenter replies and timer ticks all reach this one object on the main thread.
 */
public class CourseVideoActivity extends BaseActivity implements View.OnClickListener, ICourseVideoView, Handler.Callback, View.OnTouchListener {
    private ActivityCourseVideoBinding binding;

    /**
     * Vertical list of related items, used for short videos and columns and for every learning,
     * task and topic recommendation list.
     */
    private com.ralbero.sdxf.main.courseCenter.adapter.CourseShortVideoAdapter adapter;
    /**
     * Backing list handed to the short-video adapter when it is built; later contents arrive
     * through adapter.setDatas.
     */
    private List mlsit=new ArrayList();

    /**
     * Three-column grid of related items, used for movies and series.
     */
    private CourseMovieAdapter movieAdapter;
    private List moiveLsit=new ArrayList();

    private CourseTvNumAdapter numAdapter;

    private CourseTvGrideNumAdapter grideNumAdapter;

    private CourseTvCollectionNumAdapter collectNumAdapter;

    /**
     * Episodes of the current series; each CourseTvNumAdapter built in an episode popup is given
     * this same list object.
     */
    private List<ContentQueryBean.ContentItemsBean.ContentItemBean> numlsit=new ArrayList<>();
    /**
     * Second copy of the episode list, fed to the collection-strip adapter and loaded back into
     * the horizontal episode row when the portrait episode popup closes.
     */
    private List<ContentQueryBean.ContentItemsBean.ContentItemBean> cllNumlsit=new ArrayList<>();
    private com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow courseNumPopupWindow;//选集popup
    private com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow courseFullNumPopupWindow;//选集全屏popup
    private com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow popupIntroduWindow;//简介Popup
    private CourseVideoPresenter mPresenter;

    /**
     * Intent extra keys; VIDEO_TYPE has to be present, because initView and several callbacks call
     * type.equals on the value read from it.
     */
    public static final String VIDEO_CODE="video_code";
    /**
     * VIDEO_SOURCE picks the recommendation request in getCourseContentQuery: 1 on-demand page, 2
     * learning task, 3 the learning list, 4 topic; when the extra is missing it reads as 1.
     */
    public static final String VIDEO_SOURCE="video_source";
    public static final String VIDEO_SUBCODE="video_subCode";
    public static final String VIDEO_TASKID="video_taskId";
    public static final String VIDEO_TYPE="video_type";
    public static final  String VIDEO_TOPICSCODE="topicsCode";
    /**
     * These strings are matched against VIDEO_TYPE and against item types in recommendation lists
     * to choose panels, adapters and where a clicked item opens.
     */
    public static final String VIDEO_SHORT="News";//短视频
    public static final String VIDEO_MOVIE="Movie";//电影
    public static final String VIDEO_TV="Series";//电视剧
    public static final String VIDEO_COLUMN="Column";//略图
    /**
     * Request code for the login screen; a RESULT_OK return with this code starts playback in
     * onActivityResult.
     */
    public static final  int REQUEST_COURSE_LOGIN_CODE=100;

    private String code;
    private String subCode;
    private String taskId;
    private String type;
    private String firstFolderCode;
    private String topicsCode;
    private int source;
    /**
     * Content details from the last getCourseContentQuery reply; episode clicks, next-episode and
     * the popups read episode item codes from it, so they depend on that reply having arrived.
     */
    private ContentQueryBean dataBean;

    /**
     * While true, onScroll ignores every drag and a tap in full screen keeps the top and bottom
     * bars hidden.
     */
    private boolean isLock=false;//屏幕锁定
    /**
     * Set only in onConfigurationChanged, so it follows the actual orientation rather than the
     * button that asked for it.
     */
    private boolean isFullScreen=false;//是否是全屏
    /**
     * Flipped as soon as a favor request is sent, without waiting for the server;
     * getUserContentIsFavor overwrites it with the server's answer.
     */
    private boolean isCollect=false;//是否收藏

    /**
     * Regenerated in initView and onNewIntent, so every minute upload and the final one for the
     * same content carry the same value.
     */
    private String UUID;//每分钟上传播放记录，UUID相同

    /**
     * Duration and position in ms, cached by the one-second tick only while the player reports a
     * positive duration; onDestroy uploads these cached values.
     */
    private int videoToatalDuation;
    private int currentVideoPositon;
    /**
     * Sub code of the first play URL from getPlayUrl; it is sent with the play-record request and
     * with every upload.
     */
    private String itemCode;

    /**
     * Index of the episode now playing; next-episode adds one to it, the popups mark it and
     * uploads send it.
     */
    private int chooseTvNumPostion;

    /**
     * Kept as a field so the grid inside the portrait episode popup stays reachable after the
     * popup is built.
     */
    private RecyclerView tvNumRecyclerView;//选集popup gride recyclerView
    private RecyclerView tvNumCollectionRecyclerView;//电视剧选集图集

    /**
     * 前进、后退，改变声音、亮度 的常量，代表不同的手势控制功能
     */
    private static final int GESTURE_MODIFY_PROGRESS = 1;//进度
    private static final int GESTURE_MODIFY_VOLUME = 2;//声音
    private static final int GESTURE_MODIFY_BRIGHTNESS = 3;//屏幕亮度
    /**
     * 声音控制、亮度控制、进度控制声音，灯光的变化步长倍数
     */
    private static final float STEP_VOLUME = 2f;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快
    private static final float STEP_LIGHT = 2f;// 协调亮度滑动时的步长，避免每次滑动都改变，导致改变过快
    /**
     * These step sizes are in dp and converted with dip2px; a scroll callback whose delta is
     * smaller than the step changes nothing, which slows the adjustment.
     */
    private static final float STEP_PROGRESS = 2f;// 协调进度滑动时的步长，避免每次滑动都改变，导致改变过快

    /**
     * Volume is read and written on STREAM_MUSIC only.
     */
    private AudioManager audiomanager;// 音量管理器
    private int maxVolume; // 最大声音
    private int currentVolume;// 当前声音
    /**
     * Gesture kind fixed by the first classified scroll of a drag; scrolls of another kind are
     * ignored until ACTION_UP in onTouch puts it back to 0.
     */
    private int GESTURE_FLAG = 0;  // 当前手势，0表示尚未确定
    /**
     * Set true in onPrepared; onScroll does nothing while it is false, so no gesture works before
     * the first video is prepared.
     */
    private boolean isPrepare=false;

    private GestureDetector mGestureDetector;//手势控制类

    /**
     * Player wrapper created in initPlayer; its view is added inside layoutPlayer and receives all
     * touches.
     */
    private IVideoView mVideo;
    /**
     * Address returned by auth_m3u8 for the first play URL, and the path handed to the player.
     */
    private String mRealPlayUrl;//实际的播放值

    /**
     * Main-thread Handler that calls back into handleMessage: what 0 is the one-second progress
     * tick, what 1 the one-minute play-record upload.
     */
    private Handler handler;

    /**
     * Separate Handler used only to post and cancel hideRunnable.
     */
    private Handler hideHandler = new Handler();

    private AlertDialog permissionDialog;

    /**
     * Hides the whole control layer; posted 3 s after the layer is shown and removed when the user
     * hides it by tapping.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            binding.playControlLl.setVisibility(View.GONE);
        }
    };
    /**
     * Extras are read before initView because initView uses type to pick panels and sends the
     * first content query with code and subCode.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent()!=null){
            code=getIntent().getStringExtra(VIDEO_CODE);
            source=getIntent().getIntExtra(VIDEO_SOURCE,1);
            taskId=getIntent().getStringExtra(VIDEO_TASKID);
            type=getIntent().getStringExtra(VIDEO_TYPE);
            subCode=getIntent().getStringExtra(VIDEO_SUBCODE);
            topicsCode=getIntent().getStringExtra(VIDEO_TOPICSCODE);
        }

        initView();
        initPlayer();
    }

    /**
     * Keeps a typed reference to the presenter it hands to the base class, so callbacks can call
     * CourseVideoPresenter methods directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        mPresenter=new CourseVideoPresenter(this);
        return mPresenter;
    }

    private void initView(){
        binding= DataBindingUtil.setContentView(this, R.layout.activity_course_video);
        // Handler(this) delivers messages to handleMessage on the main looper.
        handler=new Handler(this);

        binding.backLl.setOnClickListener(this);
        binding.btnPlayOrPause.setOnClickListener(this);
        binding.btnFullScreen.setOnClickListener(this);
        binding.videoLockImg.setOnClickListener(this);
        binding.videoCollectImg.setOnClickListener(this);
        binding.videoFullCollectImg.setOnClickListener(this);
        binding.courseVideoMovieIntroduLl.setOnClickListener(this);
        binding.courseVideoTvIntroduLl.setOnClickListener(this);
        binding.courseTvNumMoreLl.setOnClickListener(this);
        binding.btnPlayNext.setOnClickListener(this);
        binding.tvNumChooseTv.setOnClickListener(this);

        // Both time labels start at 00:00:00 until onPrepared fills in the duration.
        binding.tvCurrentTime.setText(stringForTime(0));
        binding.tvDuration.setText(stringForTime(0));
        binding.seekBar.setOnSeekBarChangeListener(m_listenerSeekBar);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.couresShortVideoRecycler.setLayoutManager(layoutmanager);
        // Two-pixel divider in #EBEBEB between rows of the vertical list.
        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 2, "#EBEBEB");
        binding.couresShortVideoRecycler.addItemDecoration(mDivider);
        // Nested scrolling is off so the list moves with the surrounding page instead of scrolling
        // by itself.
        binding.couresShortVideoRecycler.setNestedScrollingEnabled(false);
        adapter = new com.ralbero.sdxf.main.courseCenter.adapter.CourseShortVideoAdapter(this,mlsit);
        binding.couresShortVideoRecycler.setAdapter(adapter);

        // From a learning task (source 2) the item code is a task id and the presenter resolves it
        // through getStudyInfo; otherwise the item type decides: video types open another
        // CourseVideoActivity, Topic opens TopicalActivity with the current first folder code, and
        // any other type only shows its type string as a toast.
        adapter.setOnItemClickListener(new CourseShortVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (source==2){
                    // Integer.valueOf requires the item code to be numeric here; task items get
                    // their code from the task id in getTaskLikeList.
                    mPresenter.getStudyInfo(String.valueOf(LoginModal.getLoginInfo().getUserId()),Integer.valueOf(adapter.getDataBean(position).getCode()));
                }else {
                    ShortVideoAdapterBean bean = adapter.getDataBean(position);
                    Intent intent = new Intent();
                    if (bean.getType().equals(VIDEO_COLUMN) || bean.getType().equals(VIDEO_SHORT)) {
                        intent.setClass(getContext(), CourseVideoActivity.class);
                        intent.putExtra(VIDEO_CODE, bean.getCode());
                        intent.putExtra(VIDEO_TYPE, bean.getType());
                        intent.putExtra(VIDEO_SOURCE, source);
                        // Topic context (subCode and topicsCode) is passed on only for short
                        // videos and columns opened from a topic; series and movie launches below
                        // carry only code, type and source.
                        if (source == 4) {
                            intent.putExtra(VIDEO_SUBCODE, subCode);
                            intent.putExtra(VIDEO_TOPICSCODE, topicsCode);
                        }
                        startActivity(intent);
                    } else if (bean.getType().equals(VIDEO_TV)) {
                        intent.setClass(getContext(), CourseVideoActivity.class);
                        intent.putExtra(VIDEO_CODE, bean.getCode());
                        intent.putExtra(VIDEO_TYPE, VIDEO_TV);
                        intent.putExtra(VIDEO_SOURCE, source);
                        startActivity(intent);
                    } else if (bean.getType().equals(VIDEO_MOVIE)) {
                        intent.setClass(getContext(), CourseVideoActivity.class);
                        intent.putExtra(VIDEO_CODE, bean.getCode());
                        intent.putExtra(VIDEO_TYPE, VIDEO_MOVIE);
                        intent.putExtra(VIDEO_SOURCE, source);
                        startActivity(intent);
                    } else if (bean.getType().equals("Topic")) {
                        intent.setClass(getContext(), TopicalActivity.class);
                        intent.putExtra("extra_code", bean.getCode());
                        intent.putExtra("extra_folder_code", firstFolderCode);
                        startActivity(intent);
                    } else {
                        showToast(bean.getType());
                    }
                }
            }
        });

        // Three columns with 4dp spacing; GridSpacingItemDecoration is given the same column count
        // as the layout manager.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        binding.couresMovieRecycler.setLayoutManager(gridLayoutManager);
        binding.couresMovieRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtils.dip2px(4.0f,this),false));
        binding.couresMovieRecycler.setNestedScrollingEnabled(false);
        movieAdapter=new CourseMovieAdapter(this,moiveLsit);
        binding.couresMovieRecycler.setAdapter(movieAdapter);

        // Same routing by item type as the short-video list, without the learning-task branch.
        movieAdapter.setOnItemClickListener(new CourseMovieAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RelativeContentQueryBean.ContentListBean bean = movieAdapter.getDataBean(position);
                Intent intent=new Intent();
                if (bean.getType().equals(VIDEO_COLUMN)||bean.getType().equals(VIDEO_SHORT)){
                    intent.setClass(getContext(), CourseVideoActivity.class);
                    intent.putExtra(VIDEO_CODE,bean.getCode());
                    intent.putExtra(VIDEO_TYPE,bean.getType());
                    intent.putExtra(VIDEO_SOURCE,source);
                    startActivity(intent);
                }else if (bean.getType().equals(VIDEO_TV)){
                    intent.setClass(getContext(), CourseVideoActivity.class);
                    intent.putExtra(VIDEO_CODE,bean.getCode());
                    intent.putExtra(VIDEO_TYPE,VIDEO_TV);
                    intent.putExtra(VIDEO_SOURCE,source);
                    startActivity(intent);
                }else if (bean.getType().equals(VIDEO_MOVIE)){
                    intent.setClass(getContext(), CourseVideoActivity.class);
                    intent.putExtra(VIDEO_CODE,bean.getCode());
                    intent.putExtra(VIDEO_TYPE,VIDEO_MOVIE);
                    intent.putExtra(VIDEO_SOURCE,source);
                    startActivity(intent);
                }else if (bean.getType().equals("Topic")){
                    intent.setClass(getContext(), TopicalActivity.class);
                    intent.putExtra("extra_code",bean.getCode());
                    intent.putExtra("extra_folder_code",firstFolderCode);
                    startActivity(intent);
                }else{
                    showToast(bean.getType());
                }
            }
        });

        // Horizontal row of episode numbers under the player, spaced 15dp apart.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        binding.courseTvNumRecycler.setLayoutManager(linearLayoutManager);
        binding.courseTvNumRecycler.addItemDecoration(new TvNumSpaceItemDecoration(DeviceUtils.dip2px(15.0f,this)));
        grideNumAdapter=new CourseTvGrideNumAdapter(this,numlsit);
        binding.courseTvNumRecycler.setAdapter(grideNumAdapter);
        grideNumAdapter.setOnItemClickListener(new CourseTvGrideNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the item code from dataBean at the clicked position, so the row must list
                // episodes in dataBean's order; the position goes to the presenter together with
                // the code.
                mPresenter.getPlayUrl(dataBean.getContentItems().getContentItem().get(position).getItemCode(),firstFolderCode,"1120",position);
            }
        });

        // Picks visible panels by type; the recommendation heading reads 猜你喜欢 for movies and
        // series and 相关推荐 for short videos and columns, and a type matching none of these leaves
        // the layout defaults.
        if (type.equals(VIDEO_MOVIE)){//如果是电影
            binding.couresMovieRecycler.setVisibility(View.VISIBLE);
            binding.couresShortVideoRecycler.setVisibility(View.GONE);
            binding.courseTvNumRecycler.setVisibility(View.GONE);
            binding.courseVideoRecommedTv.setText("猜你喜欢");
            binding.btnPlayNext.setVisibility(View.GONE);//隐藏下一集按钮
            binding.tvNumChooseTv.setVisibility(View.GONE);//隐藏选集按钮
        }else if (type.equals(VIDEO_SHORT)||type.equals(VIDEO_COLUMN)){//短视频或略图
            binding.couresMovieRecycler.setVisibility(View.GONE);
            binding.couresShortVideoRecycler.setVisibility(View.VISIBLE);
            binding.courseTvNumRecycler.setVisibility(View.GONE);
            binding.courseVideoRecommedTv.setText("相关推荐");
            binding.btnPlayNext.setVisibility(View.GONE);//隐藏下一集按钮
            binding.tvNumChooseTv.setVisibility(View.GONE);//隐藏选集按钮

        }else if (type.equals(VIDEO_TV)){//电视剧
            binding.couresMovieRecycler.setVisibility(View.VISIBLE);
            binding.couresShortVideoRecycler.setVisibility(View.GONE);
            binding.courseTvNumRecycler.setVisibility(View.VISIBLE);
            binding.courseVideoRecommedTv.setText("猜你喜欢");
            binding.btnPlayNext.setVisibility(View.VISIBLE);//显示下一集按钮
            binding.tvNumChooseTv.setVisibility(View.GONE);//隐藏选集按钮
        }

        // First content request; its reply drives getCourseContentQuery, and the fresh UUID groups
        // this session's play-record uploads.
        mPresenter.getCourseContentQuery(code,subCode,"1120");//获取内容详情
        UUID=StringUtils.getGuid();
    }

    /**
     * 播放器初始化
     */
    private void initPlayer() {
        // The player view fills layoutPlayer completely.
        mVideo =new VideoViewInternal(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideo.getView().setLayoutParams(layoutParams);
        binding.layoutPlayer.addView(mVideo.getView());

        // Asks the wrapper for the IJK player and stretches the picture to the view with fitXY.
        mVideo.setPreferPlayer(IVideoView.PreferPlayer.IJKPlayer);
        mVideo.setScaleType(IVideoView.ScaleType.fitXY);
        mVideo.setOnCompletionListener(onCompletionListener);
        mVideo.setOnErrorListener(onErrorListener);
        mVideo.setOnInfoListener(onInfoListener);
        mVideo.setOnSeekCompleteListener(onSeekCompleteListener);
        mVideo.setOnPreparedListener(onPreparedListener);

        binding.layoutPlayer.setOnClickListener(this);

        // Touches on the video go to onTouch, which finishes a seek on ACTION_UP and passes every
        // event on to the GestureDetector.
        mVideo.getView().setOnTouchListener(this);
        mVideo.getView().setLongClickable(true);

        // All three gesture overlays start hidden; onScroll shows one at a time and onTouch hides
        // them again on ACTION_UP.
        binding.mnGestureVolumeLayout.setVisibility(View.GONE);
        binding.mnGestureProgressLayout.setVisibility(View.GONE);
        binding.mnGestureLightLayout.setVisibility(View.GONE);

        mGestureDetector = new GestureDetector(new gestureListener());
        mGestureDetector.setIsLongpressEnabled(true);

        // 获取当前设备的音量和最大音量
        audiomanager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Volume limits are read once here; the current volume is read again on every volume
        // scroll, so changes made with the hardware keys are picked up.
        maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Controls start visible and hide themselves after 3 s.
        hideHandler.postDelayed(hideRunnable, 3000);

    }

    /**
     * Only releasing the thumb matters; progress changes while dragging are not applied.
     */
    private SeekBar.OnSeekBarChangeListener m_listenerSeekBar = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only while playing, capped 5 s before the end: with a max of 600000 the cap is
            // 595000, so releasing at 598000 seeks to 595000.
            if (mVideo != null && mVideo.isPlaying()) {
                int max = seekBar.getMax() - 5000;
                if (seekBar.getProgress() < max) {
                    mVideo.seekTo(seekBar.getProgress());
                } else {
                    mVideo.seekTo(max);
                }

            }
        }
    };

    /**
     * Only a toast is shown at the end; nothing advances to the next episode.
     */
    private IMediaPlayer.OnCompletionListener onCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            showToast("视频播放完毕");
        }
    };

    private IMediaPlayer.OnErrorListener onErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            showToast("视频地址出错");
            return true;
        }
    };

    /**
     * 701 shows the loading layer and disables the seek bar and 702 undoes that; the third case
     * also hides the layer that onPrepared makes visible. Returning false leaves the event
     * unhandled here.
     */
    private IMediaPlayer.OnInfoListener onInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                case 701://开始缓冲
                    binding.layoutLoading.setVisibility(View.VISIBLE);
                    binding.seekBar.setEnabled(false);
                    break;
                case 702://缓冲结束
                    binding.layoutLoading.setVisibility(View.GONE);
                    binding.seekBar.setEnabled(true);
                    break;
                case 10002:
                    binding.layoutLoading.setVisibility(View.GONE);
                    binding.seekBar.setEnabled(true);
                    binding.playerNoLayoutLoading.setVisibility(View.GONE);
                    break;
            }
            return false;
        }
    };

    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {

        }
    };

    /**
     * Starts the one-second tick and sizes the seek bar in ms to the duration. Logged-out users
     * start at once; logged-in users wait for getUserPlayRecord or getUserPlayRecordFailure, which
     * seek and start.
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            handler.sendEmptyMessage(0);
            binding.tvCurrentTime.setText(stringForTime(0));
            binding.tvDuration.setText(stringForTime(mVideo.getDuration()));
            binding.seekBar.setMax(mVideo.getDuration());
            binding.seekBar.setProgress(0);
            binding.seekBar.setSecondaryProgress(0);
            binding.btnPlayOrPause.setImageResource(R.mipmap.player_pause_btn_normal);
            binding.playerNoLayoutLoading.setVisibility(View.VISIBLE);
            if (!MyApplication.isLogin) {
                mVideo.start();
            }
            isPrepare = true;
        }
    };

    /**
     * The player is resumed and paused together with the activity.
     */
    @Override
    public void onResume() {
        mVideo.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mVideo.pause();
        super.onPause();
    }

    /**
     * Reuses this instance for new content: extras are replaced, the content is queried again and
     * a new UUID starts a new upload session; the pending upload is dropped and the next
     * getPlayUrl schedules another.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        code=intent.getStringExtra(VIDEO_CODE);
        source=intent.getIntExtra(VIDEO_SOURCE,1);
        taskId=intent.getStringExtra(VIDEO_TASKID);
        type=intent.getStringExtra(VIDEO_TYPE);
        subCode=intent.getStringExtra(VIDEO_SUBCODE);
        topicsCode=intent.getStringExtra(VIDEO_TOPICSCODE);

        mPresenter.getCourseContentQuery(code,subCode,"1120");//获取内容详情
        UUID=StringUtils.getGuid();
        handler.removeMessages(1);
    }

    /**
     * The final upload uses the values cached by the tick; then the player stops and both handlers
     * are cleared and nulled so no queued tick or hide runs after destruction.
     */
    @Override
    public void onDestroy() {
        uploadPlayRecord(currentVideoPositon,videoToatalDuation);
        if (mVideo!=null){
            mVideo.suspend();
            mVideo.stopPlayback();
        }
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler=null;
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler=null;
        super.onDestroy();
    }

    /**
     * In full screen, Back only requests portrait; leaving the page takes a second press once
     * isFullScreen has gone false.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen){//全屏后按手机的返回键返回竖屏模式，而不是直接退出界面
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Coming back from login with RESULT_OK starts playback that onPrepared held back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==REQUEST_COURSE_LOGIN_CODE){
            mVideo.start();
        }
    }

    /**
     * Handles the activity's own buttons and the close buttons inside the popups, which register
     * this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                if (isFullScreen){//全屏时返回竖屏模式，而不是直接退出界面
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }else{
                    finish();
                }
                break;
            case R.id.btnPlayOrPause: // 播放和暂停
                // The button icon is changed together with the player state so it always shows the
                // action the next press will take.
                if (mVideo.isPlaying()) {
                    mVideo.pause();
                    binding.btnPlayOrPause.setImageResource(R.mipmap.player_play_btn_normal);
                } else {
                    mVideo.start();
                    binding.btnPlayOrPause.setImageResource(R.mipmap.player_pause_btn_normal);
                }
                break;
            case R.id.btnPlayNext://下一集
                // Next episode only when one exists after chooseTvNumPostion: with 10 episodes and
                // index 9, 10 < 10 fails and nothing happens.
                if (dataBean!=null&&chooseTvNumPostion+1<dataBean.getContentItems().getContentItem().size()){
                    mPresenter.getPlayUrl(dataBean.getContentItems().getContentItem().get(chooseTvNumPostion+1).getItemCode(),firstFolderCode,"1120",chooseTvNumPostion+1);
                }
                break;
            case R.id.btnFullScreen://进入全屏
                // Only the orientation is requested here; sizing and isFullScreen follow in
                // onConfigurationChanged.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.video_lock_img://锁定屏幕
                if (isLock){
                    isLock=false;
                    binding.videoLockImg.setImageResource(R.mipmap.video_unlock);
                }else{
                    isLock=true;
                    binding.videoLockImg.setImageResource(R.mipmap.video_lock);
                }
                binding.playControlTopLl.setVisibility(isLock?View.GONE:View.VISIBLE);//锁屏时隐藏上下控制栏
                binding.playControlDownLl.setVisibility(isLock?View.GONE:View.VISIBLE);
                break;

            case R.id.video_collect_img://小屏收藏
                // The icon and isCollect flip straight after the request is sent; the status
                // strings "1" and "0" are the same ones changeCollectImage takes.
                if (MyApplication.isLogin){
                    if (isCollect){//取消收藏
                        mPresenter.getUserContentFavor(String.valueOf(LoginModal.getLoginInfo().getUserId()),firstFolderCode,code,"0","1","1120");
                        changeCollectImage("0");
                        isCollect=false;
                    }else{//收藏
                        mPresenter.getUserContentFavor(String.valueOf(LoginModal.getLoginInfo().getUserId()),firstFolderCode,code,"1","1","1120");
                        changeCollectImage("1");
                        isCollect=true;
                    }
                }else{
                    // Without a login, the login screen opens for a result; a successful return
                    // starts playback in onActivityResult.
                    Intent intent=new Intent(this, LoginActivity.class);
                    startActivityForResult(intent,REQUEST_COURSE_LOGIN_CODE);//如果未登录，启动登录界面。登录返还回来后播放视频
                }
                break;
            // Same collect logic as the portrait button, so both icons stay in step whichever one
            // is pressed.
            case R.id.video_full_collect_img://大屏收藏
                if (MyApplication.isLogin){
                    if (isCollect){//取消收藏
                        mPresenter.getUserContentFavor(String.valueOf(LoginModal.getLoginInfo().getUserId()),firstFolderCode,code,"0","1","1120");
                        changeCollectImage("0");
                        isCollect=false;
                    }else{//收藏
                        mPresenter.getUserContentFavor(String.valueOf(LoginModal.getLoginInfo().getUserId()),firstFolderCode,code,"1","1","1120");
                        changeCollectImage("1");
                        isCollect=true;
                    }
                }else{
                    Intent intent=new Intent(this, LoginActivity.class);
                    startActivityForResult(intent,REQUEST_COURSE_LOGIN_CODE);//如果未登录，启动登录界面。登录返还回来后播放视频
                }
                break;
            case R.id.course_tv_num_more_ll:
                    createCourseNumPopWindow();
                break;
            case R.id.course_popup_close:
                if (popupIntroduWindow!=null) popupIntroduWindow.dismiss();
                break;
            // Closing the portrait episode popup reloads the horizontal row from cllNumlsit.
            case R.id.course_tv_num_popup_close:
                if (courseNumPopupWindow!=null){
                    courseNumPopupWindow.dismiss();
                    grideNumAdapter.setDatas(cllNumlsit);
                }
                break;
            case R.id.course_video_movie_introdu_ll:
                if (dataBean!=null){
                    createIntroduPopWindow();
                }
                break;
            case R.id.course_video_tv_introdu_ll:
                if (dataBean!=null){
                    createIntroduPopWindow();
                }
                break;
            // The full-screen episode button toggles: a showing popup is dismissed, otherwise a
            // new one is built.
            case R.id.tv_num_choose_tv:
                if (courseFullNumPopupWindow!=null&&courseFullNumPopupWindow.isShowing()){
                    courseFullNumPopupWindow.dismiss();
                }else{
                    createFullScreenCourseNumPopWindow();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 收藏按钮改变状态
     * 1：收藏 0：取消收藏
     */
    private void changeCollectImage(String status){
        // Both the portrait and full-screen icons change together; any status other than "0"
        // counts as collected.
        if (status.equals("0")){
            binding.videoCollectImg.setImageResource(R.mipmap.icon_collect);
            binding.videoFullCollectImg.setImageResource(R.mipmap.icon_collect_white);
        }else{
            binding.videoCollectImg.setImageResource(R.mipmap.icon_collect01);
            binding.videoFullCollectImg.setImageResource(R.mipmap.icon_my_collection);
        }
    }
    @Override
    public void showToast(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Both message kinds reschedule themselves, so each runs as a loop until its messages are
     * removed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 0:
                // Pending ticks are removed first, so a single one-second loop remains even when
                // onPrepared or onTouch start it again.
                handler.removeMessages(0);
                int nDuration=mVideo.getDuration();
                int nPos=mVideo.getCurrentPosition();
                // Progress and the cached values are written only once the player reports a
                // positive duration; the time label is updated on every tick.
                if (nDuration>0){
                    //获取缓冲条
                    binding.seekBar.setProgress(nPos);
                    binding.seekBar.setSecondaryProgress(mVideo.getBufferPercentage());
                    videoToatalDuation=nDuration;//记录总时长
                    currentVideoPositon=nPos;//记录当前时长
                }
                binding.tvCurrentTime.setText(stringForTime(nPos));
                handler.sendEmptyMessageDelayed(0,1000);
                break;
            case 1://每分钟上传一次播放状态
                // Every getPlayUrl queues one what-1 message, so removing pending ones first
                // leaves a single upload loop.
                handler.removeMessages(1);
                uploadPlayRecord();
                handler.sendEmptyMessageDelayed(1,1000*60);
                break;
        }
        return false;
    }

    /**
     * 3725000 ms gives 3725 s and 01:02:05; hours do not wrap, so 90000000 ms gives 25:00:00.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * Seek gesture target in ms and the number of scroll steps that set it; onTouch seeks on
     * ACTION_UP only when at least one step happened.
     */
    private int seekvalue = 0;
    private int mSeektime = 0;

    /**
     * 用戶的手离开屏幕以后，当做播放事件处理
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lifting the finger ends any drag: a pending seek is applied and the tick restarted, then
        // the gesture lock and all overlays are reset.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mSeektime > 0) {//只有当调节进度以后，在执行seek方法
                mVideo.seekTo(seekvalue);
                handler.sendEmptyMessage(0);
            }
            mSeektime = 0;
            GESTURE_FLAG = 0;
            binding.mnGestureVolumeLayout.setVisibility(View.GONE);
            binding.mnGestureProgressLayout.setVisibility(View.GONE);
            binding.mnGestureLightLayout.setVisibility(View.GONE);
        }
        // Every event, ACTION_UP included, still reaches the GestureDetector so taps and scrolls
        // are recognised.
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * 手势操作Listener
     */
    private class gestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the GestureDetector go on to deliver scroll and tap
            // callbacks for the same touch.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            System.out.println("11111:onShowPress");
        }

        /**
         * Each tap toggles the control layer and arms or cancels the 3 s auto-hide; in full screen
         * the lock state decides whether the top and bottom bars come back with it.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (isFullScreen){//全屏
                if (isLock){//锁屏状态
                    binding.playControlTopLl.setVisibility(View.GONE);
                    binding.playControlDownLl.setVisibility(View.GONE);
                    if (binding.playControlLl.getVisibility() == View.GONE) {
                        binding.playControlLl.setVisibility(View.VISIBLE);
                        hideHandler.postDelayed(hideRunnable, 3000);
                    } else {
                        binding.playControlLl.setVisibility(View.GONE);
                        hideHandler.removeCallbacks(hideRunnable);
                    }
                }else{//全屏不锁屏
                    binding.playControlTopLl.setVisibility(View.VISIBLE);
                    binding.playControlDownLl.setVisibility(View.VISIBLE);
                    if (binding.playControlLl.getVisibility() == View.GONE) {
                        binding.playControlLl.setVisibility(View.VISIBLE);
                        hideHandler.postDelayed(hideRunnable, 3000);
                    } else {
                        binding.playControlLl.setVisibility(View.GONE);
                        hideHandler.removeCallbacks(hideRunnable);
                    }
                }
            }else{//竖屏
                if (binding.playControlLl.getVisibility() == View.GONE) {
                    binding.playControlLl.setVisibility(View.VISIBLE);
                    hideHandler.postDelayed(hideRunnable, 3000);
                } else {
                    binding.playControlLl.setVisibility(View.GONE);
                    hideHandler.removeCallbacks(hideRunnable);
                }
            }
            return false;
        }

        /**
         * 手指在屏幕上滑动时的回调
         * e1:第一个ACTION_DOWN MotionEvent
         * e2:最后一个ACTION_MOVE MotionEvent
         * distanceX:距上次回调的横向滑动距离
         * distanceY:距上次回调的纵向滑动距离
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Works only after prepare and while unlocked. A mostly horizontal drag seeks, and
            // only while playing; a mostly vertical drag changes volume on the right half of the
            // screen and brightness on the left, judged by where it started.
            if (isPrepare&&(!isLock)){//初始化完成，不是锁屏状态（可以调节）
                int FLAG = 0;
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    if (mVideo != null && mVideo.isPlaying()) {//播放时进度控制
                        FLAG = GESTURE_MODIFY_PROGRESS;
                    }
                } else {
                    final int intX = (int) e1.getX();
                    int screenWidth= DeviceUtils.getScreenWidth(getContext());
                    if (intX > screenWidth / 2) {//右手屏幕边，控制音量
                        FLAG = GESTURE_MODIFY_VOLUME;
                    } else {//左手屏幕边，控制亮度
                        FLAG = GESTURE_MODIFY_BRIGHTNESS;
                    }
                }
                // The first classified scroll fixes GESTURE_FLAG, so a drag that started as a seek
                // cannot turn into a volume change halfway.
                if (GESTURE_FLAG == 0 || GESTURE_FLAG == FLAG) {
                    GESTURE_FLAG = FLAG;
                    // 手势调节进度
                    if (FLAG == GESTURE_MODIFY_PROGRESS) {
                        // Stopping the tick keeps it from overwriting the previewed time; onTouch
                        // restarts it when the seek is applied.
                        handler.removeMessages(0);
                        binding.mnGestureVolumeLayout.setVisibility(View.GONE);
                        binding.mnGestureLightLayout.setVisibility(View.GONE);
                        binding.mnGestureProgressLayout.setVisibility(View.VISIBLE);

                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        int windowWidth = dm.widthPixels;// 屏幕宽度（像素）

                        try {

                            if (mVideo != null && mVideo.isPlaying()) {
                                if (Math.abs(distanceX) > Math.abs(distanceY)) {// 横向移动大于纵向移动
                                    // distanceX is the previous x minus the current x, so a
                                    // positive value means the finger moved left, which rewinds.
                                    if (distanceX >= DeviceUtils.dip2px(STEP_PROGRESS,getContext())) {// 快退，用步长控制改变速度，可微调
                                        binding.mnGestureIvProgress.setImageResource(R.mipmap.mn_player_backward);
                                        // With 3 s or less played, a rewind jumps straight to 3000
                                        // ms instead of computing a target.
                                        if (mVideo.getCurrentPosition() > 3000) {// 避免为负
                                            binding.seekBar.setProgress(mVideo.getCurrentPosition());
                                            int x = (int) e2.getRawX();
                                            float mOldX=e1.getRawX();
                                            // Offset is the share of screen width dragged since
                                            // touch-down times the duration: 540 px of a 1080 px
                                            // screen on a 600000 ms video gives 300000 ms, added
                                            // to the position and clamped to 0..duration.
                                            int seek_temp = (int) (((x - mOldX) / windowWidth) * mVideo.getDuration());
                                            seekvalue = mVideo.getCurrentPosition() + seek_temp;
                                            seekvalue = seekvalue > mVideo.getDuration() ? mVideo.getDuration() : seekvalue;
                                            seekvalue = seekvalue < 0 ? 0 : seekvalue;
                                            mSeektime++;
                                        } else {
                                            mVideo.seekTo(3000);
                                        }
                                    } else if (distanceX <= -DeviceUtils.dip2px(STEP_PROGRESS,getContext())) {// 快进
                                        binding.mnGestureIvProgress.setImageResource(R.mipmap.mn_player_forward);
                                        // Forward works only while more than 5 s remain; nearer
                                        // the end the drag leaves seekvalue unchanged.
                                        if (mVideo.getCurrentPosition() < (mVideo.getDuration() - 5000)) {// 避免超过总时长
                                            binding.seekBar.setProgress(mVideo.getCurrentPosition());
                                            int x = (int) e2.getRawX();
                                            float mOldX=e1.getRawX();
                                            int seek_temp = (int) (((x - mOldX) / windowWidth) * mVideo.getDuration());
                                            seekvalue = mVideo.getCurrentPosition() + seek_temp;
                                            seekvalue = seekvalue > mVideo.getDuration() ? mVideo.getDuration() : seekvalue;
                                            seekvalue = seekvalue < 0 ? 0 : seekvalue;
                                            mSeektime++;
                                        }
                                    }
                                }
                                // 设置显示时间
                                String timeStr = StringUtils.converLongTimeToStr(seekvalue)
                                        + " / "
                                        + StringUtils.converLongTimeToStr(mVideo
                                        .getDuration());
                                // Preview text shows target and duration; the seek itself waits
                                // for ACTION_UP.
                                binding.mnGestureTvProgressTime.setText(timeStr);
                                binding.tvCurrentTime.setText(stringForTime(seekvalue));

                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    // 音量
                    else if (FLAG == GESTURE_MODIFY_VOLUME) {
                        // Only the volume overlay is shown while this drag lasts.
                        binding.mnGestureVolumeLayout.setVisibility(View.VISIBLE);
                        binding.mnGestureLightLayout.setVisibility(View.GONE);
                        binding.mnGestureProgressLayout.setVisibility(View.GONE);


                        //获取当前音量
                        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (Math.abs(distanceY) > Math.abs(distanceX)) {// 纵向移动大于横向移动
                            if (currentVolume==0){//当前音量为静音
                                binding.mnGestureIvPlayerVolume.setImageResource(R.mipmap.mn_player_volume_close);
                            }
                            // One volume step per qualifying scroll; a positive distanceY means
                            // the finger moved up, which raises the volume, capped at maxVolume.
                            if (distanceY >=DeviceUtils.dip2px(STEP_VOLUME,getContext())) {// 音量调大,注意横屏时的协调
                                if (currentVolume <maxVolume) {
                                    currentVolume++;
                                }
                                binding.mnGestureIvPlayerVolume.setImageResource(R.mipmap.mn_player_volume_open);
                            } else if (distanceY <=-DeviceUtils.dip2px(STEP_VOLUME,getContext())) {
                                if (currentVolume > 0) {
                                    currentVolume--;
                                    if (currentVolume==0){//静音状态
                                        binding.mnGestureIvPlayerVolume.setImageResource(R.mipmap.mn_player_volume_close);
                                    }
                                }
                            }
                            // Integer percentage: volume 7 of 15 gives 700 / 15 = 46%. Flags 0
                            // means the system volume panel is not shown.
                            int percentage = (currentVolume * 100) / maxVolume;
                            binding.mnGestureTvVolumePercentage.setText(percentage + "%");
                            audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                        }
                    }

                    // 亮度
                    else if (FLAG == GESTURE_MODIFY_BRIGHTNESS) {
                        // Every brightness scroll checks the write-settings grant and may show the
                        // dialog again.
                        requestPermission();//申请系统设置权限（亮度）
                        binding.mnGestureVolumeLayout.setVisibility(View.GONE);
                        binding.mnGestureLightLayout.setVisibility(View.VISIBLE);
                        binding.mnGestureProgressLayout.setVisibility(View.GONE);

                        //获取当前音量
                        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (Math.abs(distanceY) > Math.abs(distanceX)) {// 纵向移动大于横向移动
                            // Brightness runs 0..255 in steps of 10: at 250 going up it jumps to
                            // 255, at 5 going down it falls to 0, and a reading outside the range
                            // is snapped to the nearer end.
                            int mLight = LightnessControl.GetLightness(CourseVideoActivity.this);// 获取系统亮度
                            if (mLight >= 0 && mLight <= 255) {
                                if (distanceY >= DeviceUtils.dip2px(STEP_LIGHT,getContext())) {// 亮度调大,注意横屏时的协调
                                    if (mLight > 245) {
                                        LightnessControl.SetLightness(CourseVideoActivity.this, 255);
                                    } else {
                                        LightnessControl.SetLightness(CourseVideoActivity.this, (mLight + 10));
                                    }
                                } else if (distanceY <= -DeviceUtils.dip2px(STEP_LIGHT,getContext())) {// 注意横屏时的协调
                                    if (mLight < 10) {
                                        LightnessControl.SetLightness(CourseVideoActivity.this, 0);
                                    } else {
                                        LightnessControl.SetLightness(CourseVideoActivity.this, (mLight - 10));
                                    }

                                }

                            } else if (mLight < 0) {
                                LightnessControl.SetLightness(CourseVideoActivity.this, 0);
                            } else {
                                LightnessControl.SetLightness(CourseVideoActivity.this, 255);
                            }
                            // Read back after the write: 128 gives 12800 / 255 = 50%.
                            int currentLight = LightnessControl.GetLightness(CourseVideoActivity.this);
                            int percentage = (currentLight * 100) / 255;
                            binding.mnGetureTvLightPercentage.setText(percentage + "%");
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * Central reply of the page: it stores the details, resolves the folder code, then starts the
     * play URL, favor and recommendation requests and fills the type-specific panels.
     */
    @Override
    public void getCourseContentQuery(ContentQueryBean bean) {
        dataBean=bean;
        // Every request below needs a folder code; with none, nothing is played and only a toast
        // appears.
        if (!TextUtils.isEmpty(bean.getFolderCodes())){
            if (bean.getFolderCodes().contains(",")){//如果当前栏目为多个，则只截取第一个值作为firstFolderCode
                // "a,b" gives "a"; a single code is used as it is.
                firstFolderCode=bean.getFolderCodes().split(",")[0];
            }else{
                firstFolderCode=bean.getFolderCodes();
            }
            //获取播放地址
            if (type.equals(VIDEO_TV)){//电视剧，获取播放地址使用子栏目的子code
                mPresenter.getPlayUrl(bean.getContentItems().getContentItem().get(0).getItemCode(),firstFolderCode,"1120",0);
            }else{
                mPresenter.getPlayUrl(bean.getCodeX(),firstFolderCode,"1120",0);
            }
            // Favor state is asked only when logged in; getUserContentIsFavor then sets the icons.
            if (MyApplication.isLogin){//请求收藏
                mPresenter.getUserContentIsFavor(String.valueOf(LoginModal.getLoginInfo().getUserId()),code);
            }
            // Exactly one recommendation request, picked by source; a source outside 1..4 requests
            // none.
            if (source == 1) {//点播页面进来
                mPresenter.getCourseLikeList(firstFolderCode,"1120");//请求推荐
            } else if (source == 2) {//学习任务
                mPresenter.getTaskLikeList(String.valueOf(LoginModal.getLoginInfo().getUserId()),"0");
            } else if (source == 3) {
                mPresenter.getLearningLikeList(String.valueOf(LoginModal.getLoginInfo().getUserId()));
            } else if (source==4){//专题进来
                mPresenter.getTopicLikeList(subCode,firstFolderCode,topicsCode,"1120");//请求推荐
            }

            // Each type shows its own detail row and hides the other two.
            if (type.equals(VIDEO_COLUMN)||type.equals(VIDEO_SHORT)){//生活技巧，短视频
                binding.courseVideoTime.setText(bean.getPublishTime());//更新发布时间
                binding.tvVideoTitle.setText(bean.getName());//更新大屏标题
                binding.courseVideoShortLl.setVisibility(View.VISIBLE);//更新发布时间，显示
                binding.courseVideoMovieLl.setVisibility(View.GONE);
                binding.courseVideoTvLl.setVisibility(View.GONE);
            }else if (type.equals(VIDEO_MOVIE)){//电影
                binding.courseMovieDirector.setText(bean.getDirector());//更新电影导演
                binding.courseMovieActors.setText(bean.getActors());//更新主演
                binding.courseVideoShortLl.setVisibility(View.GONE);
                binding.courseVideoMovieLl.setVisibility(View.VISIBLE);
                binding.courseVideoTvLl.setVisibility(View.GONE);
            }else if (type.equals(VIDEO_TV)){//电视剧
                binding.courseVideoTvActors.setText(bean.getActors());//更新电视剧主演
                binding.courseTvUpdateItems.setText("更新至"+bean.getUpdateItems()+"集 | ");//更新集数
                binding.courseTvItems.setText("共"+bean.getItems()+"集");//电视剧总集数
                binding.courseVideoShortLl.setVisibility(View.GONE);
                binding.courseVideoMovieLl.setVisibility(View.GONE);
                binding.courseVideoTvLl.setVisibility(View.VISIBLE);
                // Both episode copies are refilled from the reply, so a new series replaces the
                // previous one completely.
                numlsit.clear();
                numlsit.addAll(bean.getContentItems().getContentItem());

                grideNumAdapter.setDatas(bean.getContentItems().getContentItem());
                cllNumlsit.clear();
                cllNumlsit.addAll(bean.getContentItems().getContentItem());

            }
            // Both the page title and the full-screen title show the content name.
            binding.courseVideoTitle.setText(bean.getName());
            binding.tvVideoTitle.setText(bean.getName());

        }else{
            showToast("父栏目为空");
        }
    }

    /**
     * Only the first play URL is used; it passes through auth_m3u8 before becoming the player
     * path. For logged-in users the saved position is requested, and the first minute upload is
     * scheduled.
     */
    @Override
    public void getPlayUrl(ContentUrlQueryBean.PlayUrlsBean bean) {
        mRealPlayUrl = WasuAuthController.auth_m3u8(this,bean.getPlayUrl().get(0).getUrl());//更改实际播放地址
        mVideo.setVideoPath(mRealPlayUrl, null);
        itemCode=bean.getPlayUrl().get(0).getSubCode();
        if (MyApplication.isLogin){
            // For a topic, code and subCode go in swapped positions compared with the other
            // sources.
            if (source == 4) {//如果是从专题模块进入，objCode == 专题ID ，objItemCode == 专题子子code ，relationCode == 第一父栏目code
                mPresenter.getUserPlayRecord(String.valueOf(LoginModal.getLoginInfo().getUserId()), taskId, subCode, "1", code, itemCode);
            } else {//从其他模块进入，objCode == 内容code(专题子code)，objItemCode == itemCode（item栏目code） ，relationCode == 第一父栏目code
                mPresenter.getUserPlayRecord(String.valueOf(LoginModal.getLoginInfo().getUserId()), taskId, code, "1", subCode, itemCode);
            }
        }
        handler.sendEmptyMessageDelayed(1,1000*60);
    }

    /**
     * 正常播放过程中上传播放记录
     */
    private void uploadPlayRecord(){
        // Positions are sent in whole seconds read live from the player: 95400 ms becomes "95".
        if (MyApplication.isLogin){
            if (source == 4) {//如果是从专题模块进入，objCode == 专题ID ，objItemCode == 专题子子code ，relationCode == 第一父栏目code
                mPresenter.uploadUserPlayDuation(String.valueOf(LoginModal.getLoginInfo().getUserId()),subCode,code,itemCode,taskId,String.valueOf(mVideo.getCurrentPosition()/1000),UUID,String.valueOf(mVideo.getDuration()/1000),type,chooseTvNumPostion,firstFolderCode);
            } else {//从其他模块进入，objCode == 内容code(专题子code)，objItemCode == itemCode（item栏目code） ，relationCode == 第一父栏目code
                // With a task id the last argument is empty; otherwise it carries the first folder
                // code.
                if (!TextUtils.isEmpty(taskId)){//判断是哪个模块进入，如果是学习任务模块进入，taskId为学习任务taskid，剩余的为空
                    mPresenter.uploadUserPlayDuation(String.valueOf(LoginModal.getLoginInfo().getUserId()),code,subCode,itemCode,taskId,String.valueOf(mVideo.getCurrentPosition()/1000),UUID,String.valueOf(mVideo.getDuration()/1000),type,chooseTvNumPostion,"");
                }else{//如果不是学习任务模块进入，剩余字段正常上传，taskid为空
                    mPresenter.uploadUserPlayDuation(String.valueOf(LoginModal.getLoginInfo().getUserId()),code,subCode,itemCode,taskId,String.valueOf(mVideo.getCurrentPosition()/1000),UUID,String.valueOf(mVideo.getDuration()/1000),type,chooseTvNumPostion,firstFolderCode);
                }
            }
        }
    }

    /**
     * onDestroy()时上传播放记录
     */
    private void uploadPlayRecord(int CurrentPosition,int Duration){
        // Same branches as the live upload, but fed from the values cached by the tick.
        if (MyApplication.isLogin){
            if (source == 4) {//如果是从专题模块进入，objCode == 专题ID ，objItemCode == 专题子子code ，relationCode == 第一父栏目code
                mPresenter.uploadUserPlayDuation(String.valueOf(LoginModal.getLoginInfo().getUserId()),subCode,code,itemCode,taskId,String.valueOf(CurrentPosition/1000),UUID,String.valueOf(Duration/1000),type,chooseTvNumPostion,firstFolderCode);
            } else {//从其他模块进入，objCode == 内容code(专题子code)，objItemCode == itemCode（item栏目code） ，relationCode == 第一父栏目code
                if (!TextUtils.isEmpty(taskId)){//判断是哪个模块进入，如果是学习任务模块进入，taskId为学习任务taskid，剩余的为空
                    mPresenter.uploadUserPlayDuation(String.valueOf(LoginModal.getLoginInfo().getUserId()),code,subCode,itemCode,taskId,String.valueOf(CurrentPosition/1000),UUID,String.valueOf(Duration/1000),type,chooseTvNumPostion,"");
                }else{//如果不是学习任务模块进入，剩余字段正常上传，taskid为空
                    mPresenter.uploadUserPlayDuation(String.valueOf(LoginModal.getLoginInfo().getUserId()),code,subCode,itemCode,taskId,String.valueOf(CurrentPosition/1000),UUID,String.valueOf(Duration/1000),type,chooseTvNumPostion,firstFolderCode);
                }
            }
        }
    }

    /**
     * The saved position is in seconds, so 95 resumes at 95000 ms; playback starts after the seek
     * call.
     */
    @Override
    public void getUserPlayRecord(UserPlayRecordBean bean) {
        mVideo.seekTo(bean.getDuation()*1000);
        mVideo.start();
    }

    /**
     * Without a saved position, playback starts from the beginning.
     */
    @Override
    public void getUserPlayRecordFailure() {
        mVideo.start();
    }

    /**
     * Drops the first entry whose code matches the current content so the page does not recommend
     * itself; breaking right after remove keeps the for-each from throwing
     * ConcurrentModificationException.
     */
    @Override
    public void getCourseLikeList(List<RelativeContentQueryBean.ContentListBean> list) {
        for (RelativeContentQueryBean.ContentListBean bean : list) {
            if (bean.getCode().equals(code)){
                list.remove(bean);
                break;
            }
        }

        // An empty list hides both the heading line and the section.
        if (list.size() == 0) {
            binding.courseVideoRecommedLine.setVisibility(View.GONE);
            binding.courseVideoRecommedLl.setVisibility(View.GONE);
        } else {
            binding.courseVideoRecommedLine.setVisibility(View.VISIBLE);
            binding.courseVideoRecommedLl.setVisibility(View.VISIBLE);
            // Short videos and columns need the list-row bean; movies and series pass the beans to
            // the grid as they are.
            if (type.equals(VIDEO_SHORT)||type.equals(VIDEO_COLUMN)){//短视频，略图
                List<ShortVideoAdapterBean> queryBeanList = new ArrayList<>();
                for (RelativeContentQueryBean.ContentListBean bean : list) {
                    ShortVideoAdapterBean queryBean = new ShortVideoAdapterBean();
                    // An entry without images gets an empty image URL instead of failing.
                    if (bean.getImageFiles().getImageFile()!=null){
                        queryBean.setProperImageUrl(bean.getImageFiles().getImageFile().get(0).getUrl());
                    }else{
                        queryBean.setProperImageUrl("");
                    }
                    queryBean.setTitle(bean.getName());
                    queryBean.setCount(bean.getCount());
                    queryBean.setSource(bean.getSource());
                    queryBean.setPublishTime(bean.getPublishTime());
                    queryBean.setCode(bean.getCode());
                    queryBean.setType(bean.getType());
                    queryBeanList.add(queryBean);
                }
                adapter.setDatas(queryBeanList);
            }else{//电影，电视剧
                movieAdapter.setDatas(list);
            }

        }
    }

    /**
     * Every learning entry becomes a short-video row, so tapping one opens this activity as a
     * short video.
     */
    @Override
    public void getLearningLikeList(List<StudyCourseListBean.CourseBean> list) {
        for (StudyCourseListBean.CourseBean bean : list) {
            if (bean.getCourseId().equals(code)){//如果当前内容code在相关推荐列表中，则删除该item，防止推荐播放自己
                list.remove(bean);
                break;
            }
        }

        if (list.size() == 0) {
            binding.courseVideoRecommedLine.setVisibility(View.GONE);
            binding.courseVideoRecommedLl.setVisibility(View.GONE);
        } else {
            binding.courseVideoRecommedLine.setVisibility(View.VISIBLE);
            binding.courseVideoRecommedLl.setVisibility(View.VISIBLE);
            List<ShortVideoAdapterBean> queryBeanList = new ArrayList<>();
            for (StudyCourseListBean.CourseBean bean : list) {
                ShortVideoAdapterBean queryBean = new ShortVideoAdapterBean();
                queryBean.setProperImageUrl(bean.getImgItems().getImageFile().get(0).getUrl());
                queryBean.setTitle(bean.getCourseName());
                queryBean.setCount(0);
                queryBean.setSource("");
                queryBean.setPublishTime("");
                queryBean.setCode(bean.getCourseId());
                queryBean.setType(VIDEO_SHORT);
                queryBeanList.add(queryBean);
            }
            adapter.setDatas(queryBeanList);
        }
    }

    /**
     * Matches on task id instead of content code; the rows carry the task id as code, which the
     * source-2 click passes to getStudyInfo.
     */
    @Override
    public void getTaskLikeList(List<StudyListBean.StudyBean> list) {
        for (StudyListBean.StudyBean bean : list) {
            if (String.valueOf(bean.getTaskId()).equals(taskId)){//如果当前任务在相关推荐列表中，则删除该item，防止推荐播放自己
                list.remove(bean);
                break;
            }
        }

        if (list.size() == 0) {
            binding.courseVideoRecommedLine.setVisibility(View.GONE);
            binding.courseVideoRecommedLl.setVisibility(View.GONE);
        } else {
            binding.courseVideoRecommedLine.setVisibility(View.VISIBLE);
            binding.courseVideoRecommedLl.setVisibility(View.VISIBLE);
            List<ShortVideoAdapterBean> queryBeanList = new ArrayList<>();
            for (StudyListBean.StudyBean bean : list) {
                ShortVideoAdapterBean queryBean = new ShortVideoAdapterBean();
                queryBean.setProperImageUrl(bean.getImageItems().getImageFile().get(0).getUrl());
                queryBean.setTitle(bean.getTaskName());
                queryBean.setCount(0);
                queryBean.setSource("");
                queryBean.setPublishTime("");
                queryBean.setCode(String.valueOf(bean.getTaskId()));
                queryBeanList.add(queryBean);
            }
            adapter.setDatas(queryBeanList);
        }
    }

    /**
     * Only short videos and columns fill the list; for other types the section is shown but its
     * adapter is not refilled.
     */
    @Override
    public void getTopicLikeList(List<TopicalQueryBean.ContentItemsBean.ContentItemBean> list) {
        for (TopicalQueryBean.ContentItemsBean.ContentItemBean bean : list) {
            if (bean.getItemCode().equals(code)){//如果当前内容code在相关推荐列表中，则删除该item，防止推荐播放自己
                list.remove(bean);
                break;
            }
        }

        if (list.size() == 0) {
            binding.courseVideoRecommedLine.setVisibility(View.GONE);
            binding.courseVideoRecommedLl.setVisibility(View.GONE);
        } else {
            binding.courseVideoRecommedLine.setVisibility(View.VISIBLE);
            binding.courseVideoRecommedLl.setVisibility(View.VISIBLE);

            if (type.equals(VIDEO_SHORT)||type.equals(VIDEO_COLUMN)){//短视频，略图
                List<ShortVideoAdapterBean> queryBeanList = new ArrayList<>();
                for (TopicalQueryBean.ContentItemsBean.ContentItemBean bean : list) {
                    ShortVideoAdapterBean queryBean = new ShortVideoAdapterBean();
                    queryBean.setProperImageUrl(bean.getImageFiles().getImageFile().get(0).getUrl());
                    queryBean.setTitle(bean.getItemName());
                    queryBean.setCount(bean.getCount());
                    queryBean.setSource("");
                    queryBean.setPublishTime(bean.getPublishTime());
                    queryBean.setCode(bean.getItemCode());
                    queryBean.setType(bean.getType());
                    queryBeanList.add(queryBean);
                }
                adapter.setDatas(queryBeanList);
            }
        }
    }

    /**
     * Opens the task's first course as a short video, carrying source 2 and the task id so its
     * uploads are sent with that task id.
     */
    @Override
    public void getStudyInfo(StudyInfoBean bean) {
        Intent intent=new Intent();
        intent.setClass(this, CourseVideoActivity.class);
        intent.putExtra(VIDEO_CODE,bean.getCourseItems().getCourseItem().get(0).getCourseId());
        intent.putExtra(VIDEO_TYPE,VIDEO_SHORT);
        intent.putExtra(VIDEO_SOURCE,2);
        intent.putExtra(VIDEO_TASKID,String.valueOf(bean.getTaskId()));
        startActivity(intent);
    }

    /**
     * Acts only for series: marks the chosen episode, shows its name as the full-screen title and
     * scrolls the portrait row to it.
     */
    @Override
    public void setChoosePos(int postion) {
        if (type.equals("Series")){//电视剧
            this.chooseTvNumPostion=postion;
            grideNumAdapter.setChooseData(postion);
            binding.tvVideoTitle.setText(grideNumAdapter.getDataBean(postion).getItemName());

            binding.courseTvNumRecycler.scrollToPosition(postion);//竖版滚动到选择位置
        }
    }

    /**
     * Only the exact string "true" counts as collected; anything else, an empty string included,
     * shows the uncollected icons.
     */
    @Override
    public void getUserContentIsFavor(String isFavor) {
        if (isFavor.equals("true")){
            changeCollectImage("1");
            isCollect=true;
        }else{
            changeCollectImage("0");
            isCollect=false;
        }
    }

    /**
     * Applies orientation: landscape stretches the player to the screen and shows the full-screen
     * bars, portrait returns it to 203dp and hides them; episode controls appear only for series
     * in landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){//当前屏幕为横屏
            //设置播放器全屏
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.layoutView.getLayoutParams();
            // The layout params object is changed in place; the new size shows after the next
            // layout pass.
            lp.height = DeviceUtils.getScreenHeight(this);
            lp.width=DeviceUtils.getScreenWidth(this);
            isFullScreen=true;
            binding.videoFullTopLl.setVisibility(View.VISIBLE);
            binding.videoLockImg.setVisibility(View.VISIBLE);

            if (type.equals(VIDEO_TV)){//大屏时电视剧视频
                binding.tvNumChooseTv.setVisibility(View.VISIBLE);
                binding.btnPlayNext.setVisibility(View.VISIBLE);
            }else{
                binding.tvNumChooseTv.setVisibility(View.GONE);
                binding.btnPlayNext.setVisibility(View.GONE);
            }
            binding.btnFullScreen.setVisibility(View.GONE);
        }else{//当前屏幕为竖屏
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.layoutView.getLayoutParams();
            // Portrait player is 203dp tall and screen-wide.
            lp.height = DeviceUtils.dip2px(203.0f, this);
            lp.width= DeviceUtils.getScreenWidth(this);
            isFullScreen=false;

            binding.videoFullTopLl.setVisibility(View.GONE);
            binding.videoLockImg.setVisibility(View.GONE);//隐藏锁屏键

            binding.btnPlayNext.setVisibility(View.GONE);
            binding.tvNumChooseTv.setVisibility(View.GONE);
            binding.btnFullScreen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built anew on each open from dataBean, which onClick checks for null first; height is 418dp
     * minus the navigation bar plus the status bar, and it always drops below the movie intro row.
     */
    private void createIntroduPopWindow() {
        popupIntroduWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.course_movie_intordu_popup)
                .setWidthAndHeight(-1, DeviceUtils.dip2px(418.0f,this)-DeviceUtils.getNavigationBarHeight(this)+DeviceUtils.getStatusHeight(this))
                .setBackGroundLevel(1.0f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        ImageView closeImg=(ImageView)view.findViewById(R.id.course_popup_close);
                        closeImg.setOnClickListener(CourseVideoActivity.this);
                        TextView titleTv = (TextView) view.findViewById(R.id.course_tv_introdu_popup_title);
                        titleTv.setText(dataBean.getName());//电影标题
                        TextView typeTv = (TextView) view.findViewById(R.id.course_tv_introdu_popup_type);
                        typeTv.setText("类型： "+dataBean.getKeywordsX());//电影类型
                        TextView pyTv = (TextView) view.findViewById(R.id.course_tv_introdu_popup_py);
                        pyTv.setText("年份： "+dataBean.getProducedYear());//电影年份
                        TextView directorTv = (TextView) view.findViewById(R.id.course_tv_introdu_popup_director);
                        directorTv.setText("导演： "+dataBean.getDirector());//电影导演
                        TextView countryTv = (TextView) view.findViewById(R.id.course_tv_introdu_popup_country);
                        countryTv.setText("地区： "+dataBean.getOriginalCountry());//电影地区
                        TextView actorsTv = (TextView) view.findViewById(R.id.course_tv_introdu_popup_actors);
                        actorsTv.setText(dataBean.getActors());//电影主演
                        TextView descriptionTv = (TextView) view.findViewById(R.id.course_tv_introdu_popup_description);
                        descriptionTv.setText(dataBean.getDescription());//电影简介
                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupIntroduWindow.showAsDropDown(binding.courseVideoMovieIntroduLl);
    }

    /**
     * Built anew on each open; numAdapter is replaced by one working on numlsit, with the chosen
     * episode marked.
     */
    private void createCourseNumPopWindow() {
        courseNumPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.course_tv_num_popup)
                .setWidthAndHeight(-1, DeviceUtils.dip2px(418.0f,this)-DeviceUtils.getNavigationBarHeight(this)+DeviceUtils.getStatusHeight(this))
                .setBackGroundLevel(1.0f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        ImageView closeImg=(ImageView)view.findViewById(R.id.course_tv_num_popup_close);
                        closeImg.setOnClickListener(CourseVideoActivity.this);
                        TextView updateNumTv=(TextView) view.findViewById(R.id.course_tv_num_popup_update);
                        updateNumTv.setText("更新至"+dataBean.getUpdateItems()+"集");

                        tvNumRecyclerView=(RecyclerView)view.findViewById(R.id.course_tv_num_popup_recycler);
                        GridLayoutManager gridLayoutManager=new GridLayoutManager(CourseVideoActivity.this,5);
                        tvNumRecyclerView.setLayoutManager(gridLayoutManager);
                        tvNumRecyclerView.addItemDecoration(new TvNumPopupSpaceItemDecoration(DeviceUtils.dip2px(15.0f,CourseVideoActivity.this)));
                        // The current full-screen flag is handed to the adapter at creation.
                        numAdapter=new CourseTvNumAdapter(CourseVideoActivity.this,numlsit,isFullScreen);
                        tvNumRecyclerView.setAdapter(numAdapter);

                        numAdapter.setChooseData(chooseTvNumPostion);//更新数字模式选中pos

                        numAdapter.setOnItemClickListener(new CourseTvNumAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Episode taps read the item code from dataBean by position, like
                                // the horizontal row.
                                mPresenter.getPlayUrl(dataBean.getContentItems().getContentItem().get(position).getItemCode(),firstFolderCode,"1120",position);
                            }
                        });

                        tvNumCollectionRecyclerView=(RecyclerView)view.findViewById(R.id.course_tv_num_collection_popup_recycler);
                        LinearLayoutManager collectLinearLayoutManager=new LinearLayoutManager(CourseVideoActivity.this,LinearLayoutManager.HORIZONTAL,false);
                        tvNumCollectionRecyclerView.setLayoutManager(collectLinearLayoutManager);

                        // The collection strip appears only when there are more than 50 episodes.
                        if (numlsit.size()>50){
                            tvNumCollectionRecyclerView.setVisibility(View.VISIBLE);
                        }else{
                            tvNumCollectionRecyclerView.setVisibility(View.GONE);
                        }
                        tvNumCollectionRecyclerView.addItemDecoration(new TvNumSpaceItemDecoration(DeviceUtils.dip2px(15.0f,CourseVideoActivity.this)));
                        collectNumAdapter=new CourseTvCollectionNumAdapter(CourseVideoActivity.this,cllNumlsit);
                        tvNumCollectionRecyclerView.setAdapter(collectNumAdapter);

                        collectNumAdapter.setOnItemClickListener(new CourseTvCollectionNumAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Picking a collection hands its position and the full list to the
                                // number grid of the same popup.
                                numAdapter.setCollectionPos(position,cllNumlsit);
                            }
                        });
                    }
                })
                .create();
        courseNumPopupWindow.showAsDropDown(binding.courseTvNumMoreLl);
    }

    /**
     * Full-screen variant of the episode popup: same grid and collection strip, with the close
     * button and title hidden and a transparent background.
     */
    private void createFullScreenCourseNumPopWindow(){
        courseFullNumPopupWindow=new CommonPopupWindow.Builder(this)
                .setView(R.layout.course_tv_num_popup)
                .setWidthAndHeight(DeviceUtils.dip2px(302.0f,this),-1)
                .setAnimationStyle(R.style.AnimationRightFade)
                .setBackGroundLevel(1.0f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        LinearLayout parentll=(LinearLayout)view.findViewById(R.id.course_tv_num_popup);
                        parentll.setBackgroundColor(getResources().getColor(R.color.transparent));
                        ImageView closeImg=(ImageView)view.findViewById(R.id.course_tv_num_popup_close);
                        closeImg.setVisibility(View.GONE);//全屏模式不显示关闭按钮
                        TextView xjText=(TextView)view.findViewById(R.id.course_tv_num_popup_xj);
                        xjText.setVisibility(View.GONE);//全屏模式不显示选集图标与文字
                        TextView updateNumTv=(TextView) view.findViewById(R.id.course_tv_num_popup_update);
                        updateNumTv.setText("更新至"+dataBean.getUpdateItems()+"集");
                        updateNumTv.setTextSize(13.0f);


                        RecyclerView tvNumRecyclerView1=(RecyclerView)view.findViewById(R.id.course_tv_num_popup_recycler);
                        GridLayoutManager gridLayoutManager=new GridLayoutManager(CourseVideoActivity.this,5);
                        tvNumRecyclerView1.setLayoutManager(gridLayoutManager);
                        // Five columns, with the column count also given to the spacing
                        // decoration.
                        tvNumRecyclerView1.addItemDecoration(new TvNumPopupFullSpaceItemDecoration(DeviceUtils.dip2px(15.0f,CourseVideoActivity.this),5));
                        numAdapter=new CourseTvNumAdapter(CourseVideoActivity.this,numlsit,isFullScreen);
                        tvNumRecyclerView1.setAdapter(numAdapter);

                        numAdapter.setChooseData(chooseTvNumPostion);//更新数字模式选中pos

                        numAdapter.setOnItemClickListener(new CourseTvNumAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                mPresenter.getPlayUrl(dataBean.getContentItems().getContentItem().get(position).getItemCode(),firstFolderCode,"1120",position);
                            }
                        });

                        RecyclerView tvNumCollectionRecyclerView1=(RecyclerView)view.findViewById(R.id.course_tv_num_collection_popup_recycler);
                        LinearLayoutManager collectLinearLayoutManager=new LinearLayoutManager(CourseVideoActivity.this,LinearLayoutManager.HORIZONTAL,false);
                        tvNumCollectionRecyclerView1.setLayoutManager(collectLinearLayoutManager);

                        if(numlsit.size()>50){
                            tvNumCollectionRecyclerView1.setVisibility(View.VISIBLE);
                        }else{
                            tvNumCollectionRecyclerView1.setVisibility(View.GONE);
                        }
                        tvNumCollectionRecyclerView1.addItemDecoration(new TvNumSpaceItemDecoration(DeviceUtils.dip2px(15.0f,CourseVideoActivity.this)));
                        collectNumAdapter=new CourseTvCollectionNumAdapter(CourseVideoActivity.this,cllNumlsit);
                        tvNumCollectionRecyclerView1.setAdapter(collectNumAdapter);

                        collectNumAdapter.setOnItemClickListener(new CourseTvCollectionNumAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                numAdapter.setCollectionPos(position,cllNumlsit);
                            }
                        });
                    }
                })
                .create();
        // Clipping is off so the window may extend over the screen edges; showAtLocation with
        // Gravity.RIGHT docks it on the right side of the player.
        courseFullNumPopupWindow.setClippingEnabled(false);
        courseFullNumPopupWindow.showAtLocation(binding.layoutView, Gravity.RIGHT, 0, 0);
    }
    /**
     * 6.0以上进入设置界面，用来获取设置权限
     */
    private void requestPermission() {
        // Below API 23 there is no runtime grant for writing settings, so nothing is done; from 23
        // up, without the grant, a dialog offers to open this app's write-settings screen.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.System.canWrite(this) && (permissionDialog == null || !permissionDialog.isShowing())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("视频播放调节亮度需要申请权限");
                builder.setNegativeButton("取消",null);
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 100);
                    }
                });
                permissionDialog = builder.show();
            }
        }
    }
}
