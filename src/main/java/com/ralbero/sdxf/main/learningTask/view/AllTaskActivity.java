/*
 * Shows the user's learning tasks as a paged list that can be filtered by status. The list can be
 * pulled down to refresh and scrolled up to load more. Every load goes through loadData, which
 * asks AllTaskPresenter for one page using the current status and pageIndex. The presenter calls
 * back into getAllTask with the rows, setTotalSize with the total count, and stopFrame when
 * refreshing ends. Choosing a filter or refreshing resets pageIndex to 1. Scrolling to the bottom
 * moves to the next page only while fewer rows are held than the total. Tapping a row fetches that
 * task's study info and opens the video screen for its first course.
 */
package com.ralbero.sdxf.main.learningTask.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.common.util.DeviceUtils;
import com.ralbero.sdxf.databinding.ActivityAllTaskBinding;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.learningTask.adapter.AllTaskAdapter;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.learningTask.presenter.AllTaskPresenter;
import com.ralbero.sdxf.main.learningTask.view.IView.IAllTaskView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部任务列表Activity
 */

public class AllTaskActivity extends BaseActivity implements IAllTaskView,
        View.OnClickListener, SuperSwipeRefreshLayout.OnPullRefreshListener {
    private AllTaskAdapter adapter;
    private ActivityAllTaskBinding binding;
    /**
     * This list is handed to AllTaskAdapter, and its size is compared with totalNum to decide
     * whether more pages remain.
     */
    private List mlsit = new ArrayList<StudyListBean.StudyBean>();
    private String filter;
    /**
     * Status codes follow the filter labels: "0" all tasks, "1" not studied, "2" studying, "3"
     * finished.
     */
    private String status = "0";
    private CommonPopupWindow popupWindow;
    private AVLoadingDialog dialog;
    private AVLoadingDialog.Builder loadBuilder;
    private TextView refreshText;
    private AllTaskPresenter mPresenter;
    private LoadMoreAdapter moreAdapter;
    /**
     * The page to request next is 1-based and is reset to 1 by every filter choice and by
     * pull-to-refresh.
     */
    private int pageIndex = 1;
    /**
     * The total number of rows on the server for the current status, as reported by setTotalSize.
     * It is 0 until the first response arrives.
     */
    private int totalNum;
    private ImageView refreshImage;
    private boolean loadingMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_task);
        // The filter extra only changes the label text. status stays "0", so the first load always
        // asks for all tasks.
        if (getIntent() != null) {
            filter = getIntent().getStringExtra("filter");
        }

        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        // The refresh header must be built first, because runFrame sets the refreshImage
        // background that onRefresh and stopFrame later cast to AnimationDrawable.
        pullRefres();
        if (!TextUtils.isEmpty(filter)) {
            binding.taskFilterTxt.setText(filter);
        }

        binding.backLl.setOnClickListener(this);
        binding.taskFilterLl.setOnClickListener(this);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.allTaskRecycler.setLayoutManager(layoutmanager);
        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 2
                , "#EBEBEB");
        binding.allTaskRecycler.addItemDecoration(mDivider);

        // The task adapter is wrapped in LoadMoreAdapter, which owns the footer. That is why data
        // changes are reported through moreAdapter, not adapter.
        adapter = new AllTaskAdapter(this, mlsit);
        moreAdapter = new LoadMoreAdapter(adapter,this);
        binding.allTaskRecycler.setAdapter(moreAdapter);

        adapter.setOnItemClickListener(new AllTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row click does not navigate directly. It asks the presenter for study info,
                // and the screen opens only when getStudyInfo is called back.
                mPresenter.getStudyInfo(String.valueOf(LoginModal.getLoginInfo().getUserId()),
                        adapter.getDataBean(position).getTaskId());
            }
        });

        //上拉加载，加载状态：1 加载中，2 加载完成，3 没有更多
        binding.allTaskRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadingMore) return;
                // For example, with 20 rows held and totalNum 35, page 2 is requested. Once 35
                // rows are held, the footer shows "no more".
                if (mlsit.size() < totalNum) {
                    loadingMore = true;
                    moreAdapter.setLoadState(1);
                    pageIndex++;
                    loadData();
                } else {
                    moreAdapter.setLoadState(3);
                }
            }
        });
        // The dialog shown here is dismissed through hideLoading.
        showLoading(0);
        loadData();
    }

    private void loadData() {
        // This uses mPresenter, which is assigned only in createPresenter, so that method must
        // have run before any load.
        mPresenter.getAllTask(String.valueOf(LoginModal.getLoginInfo().getUserId()), status, pageIndex);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored. Every caller gets the same dialog, and the null checks
        // make this a no-op if it runs before onCreate creates the dialog.
        if (loadBuilder != null && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadBuilder != null && dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.toast(toast);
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

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new AllTaskPresenter(this);
        return mPresenter;
    }

    @Override
    public void getAllTask(List<StudyListBean.StudyBean> mlsit) {
        // pageIndex goes to the adapter along with the rows, so it can handle page 1 differently
        // from later pages.
        adapter.setDatas(mlsit, pageIndex);
        loadingMore = false;
        moreAdapter.setLoadState(2);
        moreAdapter.notifyDataSetChanged();
    }

    private void createPopWindow() {
        popupWindow = new CommonPopupWindow.Builder(this).setView(R.layout.task_filter_popup)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1.0f).setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView unlearnTv = (TextView) view.findViewById(R.id.task_filter_unlearn);
                        TextView learningTv = (TextView) view.findViewById(R.id.task_filter_learning);
                        TextView learnedTv = (TextView) view.findViewById(R.id.task_filter_learned);
                        TextView allLearn = (TextView) view.findViewById(R.id.task_filter_all);

                        unlearnTv.setOnClickListener(AllTaskActivity.this);
                        learningTv.setOnClickListener(AllTaskActivity.this);
                        learnedTv.setOnClickListener(AllTaskActivity.this);
                        allLearn.setOnClickListener(AllTaskActivity.this);
                    }
                }).setOutsideTouchable(true).create();

        // Measuring with 0, 0 (unspecified) gives the popup a width before it is shown, which the
        // offset below needs.
        popupWindow.getContentView().measure(0, 0);
        int neededWidth = popupWindow.getContentView().getMeasuredWidth();
        int[] location = new int[2];
        binding.taskFilterLl.getLocationOnScreen(location);
        // px is how far the popup would run past the right screen edge if its left edge sat at the
        // anchor's left. For example, with a 1080 px screen, the anchor at x 900 and a 300 px
        // popup, px is 300 − 180 = 120.
        int px = neededWidth - (DeviceUtils.getScreenWidth(this) - location[0]);
        // Shifting left by px puts the popup's right edge on the screen edge, and the extra 10 dp
        // keeps a margin. The popup also sits 12 dp below the anchor.
        popupWindow.showAsDropDown(binding.taskFilterLl, -(px + DeviceUtils.dip2px(10, this)), DeviceUtils.dip2px(12, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.task_filter_ll:
                createPopWindow();
                break;
            // Each filter option resets to page 1, shows the loader, sets the status code,
            // reloads, updates the label and closes the popup.
            case R.id.task_filter_unlearn:
                pageIndex = 1;
                showLoading(0);
                status = "1";
                loadData();
                binding.taskFilterTxt.setText("未学习");
                if (popupWindow != null) popupWindow.dismiss();
                break;
            case R.id.task_filter_learning:
                pageIndex = 1;
                showLoading(0);
                status = "2";
                loadData();
                binding.taskFilterTxt.setText("学习中");
                if (popupWindow != null) popupWindow.dismiss();
                break;
            case R.id.task_filter_learned:
                pageIndex = 1;
                showLoading(0);
                status = "3";
                loadData();
                binding.taskFilterTxt.setText("已学完");
                if (popupWindow != null) popupWindow.dismiss();
                break;
            case R.id.task_filter_all:
                pageIndex = 1;
                showLoading(0);
                status = "0";
                loadData();
                binding.taskFilterTxt.setText("全部任务");
                if (popupWindow != null) popupWindow.dismiss();
                break;
        }
    }

    /**
     * 下拉刷新
     */
    private void pullRefres() {
        //填充传输默认头部布局到上接下拉刷新控件上
        View child = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.allTaskRefresh.setHeaderView(child);
        binding.allTaskRefresh.setOnPullRefreshListener(this);

        //动画
        runFrame();
    }

    /**
     * 刷新动画帧动画
     */
    public void runFrame() {
        // Nine frames of 50 ms each make one 450 ms cycle that repeats because one-shot is off. It
        // is only installed here and starts in onRefresh.
        AnimationDrawable anim = new AnimationDrawable();
        anim.addFrame(getResources().getDrawable(R.mipmap.run00), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run01), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run06), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run07), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run11), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run12), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run13), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run14), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run15), 50);
        anim.setOneShot(false);
        refreshImage.setBackgroundDrawable(anim);
    }

    @Override
    public void stopFrame() {
        // The cast relies on runFrame having set an AnimationDrawable background. The isRunning
        // check skips the stop when the animation never started.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        // The header hides only here, so each refresh depends on the presenter calling stopFrame.
        binding.allTaskRefresh.setRefreshing(false);
        // A page request that ended without rows, by a failure or an empty reply, no longer
        // blocks the next load-more, and its page is asked for again on the next scroll.
        if (loadingMore) {
            loadingMore = false;
            if (pageIndex > 1) {
                pageIndex--;
            }
            moreAdapter.setLoadState(2);
        }
    }

    @Override
    public void setTotalSize(int totalSize) {
        this.totalNum = totalSize;
    }

    @Override
    public void getStudyInfo(StudyInfoBean mStudyInfoBean) {
        Intent intent = new Intent();
        intent.setClass(getContext(), CourseVideoActivity.class);
        // Only the first course item is used, so the list must hold at least one entry.
        intent.putExtra("video_code", mStudyInfoBean.getCourseItems()
                .getCourseItem().get(0).getCourseId());
        intent.putExtra("video_type", "News");
        intent.putExtra("video_source", 2);
        intent.putExtra("video_taskId", String.valueOf(mStudyInfoBean.getTaskId()));
        startActivity(intent);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A refresh reloads page 1 under the current status filter.
        pageIndex = 1;
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        anim.start();
        refreshText.setText("正在刷新");
        loadData();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
        // enable is true once the pull has gone far enough, and the text changes to "release to
        // load new content"; otherwise it reads "pull to refresh".
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }
}
