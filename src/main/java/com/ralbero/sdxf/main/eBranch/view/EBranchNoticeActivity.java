/*
 * Shows the logged-in user's notices with a filter popup, pull-to-refresh and paged loading. Every
 * fetch goes through loadData, which sends the user id, the current msgType and pageIndex to the
 * presenter. Rows come back through getNoticeList and the total count through setTotalSize. Filter
 * choices and pull-to-refresh reset pageIndex to 1, while scrolling to the end advances it. The
 * refresh header's frame animation is built in runFrame, started by onRefresh and stopped by
 * stopFrame, so pullRefres must run before either of them.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding;
import com.ralbero.sdxf.main.eBranch.adapter.EBranchNoticeAdapter;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListBean;
import com.ralbero.sdxf.main.eBranch.presenter.EBranchNoticePresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IEBranchNoticeView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class EBranchNoticeActivity extends BaseActivity implements View.OnClickListener, IEBranchNoticeView, SuperSwipeRefreshLayout.OnPullRefreshListener {
    private ActivityEbranceNoticeBinding binding;
    private EBranchNoticePresenter mPresenter;
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    private EBranchNoticeAdapter adapter;
    private LoadMoreAdapter moreAdapter;
    /**
     * Raw list handed to the notice adapter in initView; onLoadMore compares its size with
     * totalNum to decide whether another page exists.
     */
    private List mlsit = new ArrayList();
    /**
     * 1-based page number sent with every request; each filter choice and pull-to-refresh reset it
     * to 1.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more page request is waiting for its reply.
     */
    private boolean loadingMore;
    /**
     * Comma-separated type codes sent to the server; the "all" filter sends the three codes that
     * the single filters send one at a time.
     */
    private String msgType = "4,5,6";
    /**
     * Server-reported item count, stored by setTotalSize; it stays 0 until the first response sets
     * it.
     */
    private int totalNum;
    private TextView refreshText;
    private ImageView refreshImage;
    /**
     * Kept so a filter click can dismiss it; a new window replaces it each time the filter bar is
     * tapped.
     */
    private CommonPopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ebrance_notice);
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        // initView ends by calling loadData, which uses mPresenter, and that field is assigned
        // only in createPresenter.
        initView();
    }

    private void initView() {
        // Runs first so that refreshImage and refreshText exist before any refresh callback can
        // reach them.
        pullRefres();
        binding.backLl.setOnClickListener(this);
        binding.ebranceNoticeFilterLl.setOnClickListener(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.ebranceNoticeRecycler.setLayoutManager(layoutmanager);
        adapter = new EBranchNoticeAdapter(this, mlsit);
        // The RecyclerView shows this wrapper, which adds the load-more footer around the notice
        // adapter, so later change notices go to the wrapper.
        moreAdapter = new LoadMoreAdapter(adapter, this);
        binding.ebranceNoticeRecycler.setAdapter(moreAdapter);
        adapter.setOnItemClickListener(new EBranchNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        binding.ebranceNoticeRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadingMore) {
                    return;
                }
                // The codes 1, 2 and 3 are LoadMoreAdapter load states; 3 is set when no page
                // remains.
                moreAdapter.setLoadState(1);
                // The page number advances before the check, so loadData asks for the next page.
                // Example: with 20 rows held and totalNum 35, page 2 becomes 3 and is fetched;
                // with 35 of 35 the footer gets state 3 and nothing is requested.
                pageIndex++;
                if (mlsit.size() < totalNum) {
                    loadingMore = true;
                    loadData();
                } else {
                    moreAdapter.setLoadState(3);
                }
            }
        });
        // showLoading ignores its type argument and only shows the dialog.
        showLoading(0);
        loadData();

    }

    private void loadData() {
        // The user id is read from the stored login info on each call, so every request uses
        // whoever is logged in at that moment.
        mPresenter.getNoticeList(String.valueOf(LoginModal.getLoginInfo().getUserId()), msgType, pageIndex);
    }

    @Override
    public void showLoading(int type) {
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

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new EBranchNoticePresenter(this);
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.ebrance_notice_filter_ll:
                createPopWindow();
                break;
            case R.id.task_filter_all:
                // Each filter choice restarts at page 1, shows the dialog, swaps msgType, reloads,
                // relabels the filter bar and then closes the popup if it is open.
                pageIndex = 1;
                showLoading(0);
                msgType = "4,5,6";
                loadData();
                binding.ebranceNoticeFilterTxt.setText("全部通知");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.task_filter_learned:
                pageIndex = 1;
                showLoading(0);
                msgType = "6";
                loadData();
                binding.ebranceNoticeFilterTxt.setText("通知公告");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.task_filter_learning:
                pageIndex = 1;
                showLoading(0);
                msgType = "5";
                loadData();
                binding.ebranceNoticeFilterTxt.setText("活动通知");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.task_filter_unlearn:
                pageIndex = 1;
                showLoading(0);
                msgType = "4";
                loadData();
                binding.ebranceNoticeFilterTxt.setText("会议通知");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    @Override
    public void getNoticeList(List<UserMsgListBean.MsgBean> bean) {
        // The page number is passed along with the rows, leaving the adapter to tell a first page
        // from a later one.
        adapter.setDatas(bean, pageIndex);
        // The notice goes through the wrapper because that is the adapter attached to the
        // RecyclerView.
        moreAdapter.notifyDataSetChanged();
        // Rows arrived, so the load-more request is done and stopFrame keeps its page.
        if (loadingMore) {
            loadingMore = false;
            moreAdapter.setLoadState(2);
        }
    }

    /**
     * 创建popwindow
     */
    @SuppressWarnings("ResourceType")
    private void createPopWindow() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.task_filter_popup)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {

                    @Override
                    public void getChildView(View view, int layoutResId) {

                        TextView unlearnTv = (TextView) view.findViewById(R.id.task_filter_unlearn);
                        TextView learningTv = (TextView) view.findViewById(R.id.task_filter_learning);
                        TextView learnedTv = (TextView) view.findViewById(R.id.task_filter_learned);
                        TextView allLearn = (TextView) view.findViewById(R.id.task_filter_all);
                        unlearnTv.setText("会议通知");
                        learningTv.setText("活动通知");
                        learnedTv.setText("通知公告");
                        allLearn.setText("全部通知");
                        unlearnTv.setOnClickListener(EBranchNoticeActivity.this);
                        learningTv.setOnClickListener(EBranchNoticeActivity.this);
                        learnedTv.setOnClickListener(EBranchNoticeActivity.this);
                        allLearn.setOnClickListener(EBranchNoticeActivity.this);
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Measuring with zero (unspecified) specs gives the popup's natural width before it is
        // shown, which the offset below needs.
        popupWindow.getContentView().measure(0, 0);
        int width = popupWindow.getContentView().getMeasuredWidth();

        int[] pos = new int[2];

        binding.ebranceNoticeFilterLl.getLocationOnScreen(pos);


        // How far the popup would run past the right screen edge if it were left-aligned with the
        // filter bar. Example: screen 1080 px, bar at x 900, popup 300 px wide gives 300 - (1080 -
        // 900) = 120.
        int popLeft = width - (DeviceUtils.getScreenWidth(this) - pos[0]);

        // Shifting left by that overrun plus dip2px(10) keeps the popup on screen with a margin,
        // and the y offset places it dip2px(12) below the bar. In the example the popup moves 120
        // px plus the margin to the left.
        popupWindow.showAsDropDown(binding.ebranceNoticeFilterLl, -(popLeft + DeviceUtils.dip2px(10, this)), DeviceUtils.dip2px(12, this));

    }

    private void pullRefres() {
        // The header is inflated with no parent and handed to the refresh layout, and its text
        // starts as the release hint.
        View child = LayoutInflater.from(this)
                .inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.ebranceNoticeRefresh.setHeaderView(child);
        binding.ebranceNoticeRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    public void runFrame() {
        // Nine frames of 50 ms each loop without end, so one cycle takes 450 ms. The drawable
        // becomes the image background, where onRefresh and stopFrame read it back with a cast.
        AnimationDrawable anim = new AnimationDrawable();
        int time = 50;
        anim.addFrame(getResources().getDrawable(R.mipmap.run00), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run01), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run06), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run07), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run11), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run12), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run13), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run14), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run15), time);
        anim.setOneShot(false);
        refreshImage.setBackgroundDrawable(anim);
    }

    @Override
    public void stopFrame() {
        AnimationDrawable anim = (AnimationDrawable) refreshImage
                .getBackground();
        // The null and running check lets stopFrame be called even when no refresh animation was
        // started.
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        // Ends the layout's refreshing state so the header can retract.
        binding.ebranceNoticeRefresh.setRefreshing(false);
        // A load-more request still open here brought no rows, so it failed: it no longer blocks
        // the next one, and its page is asked for again on the next scroll.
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
    public void onRefresh() {
        // Restarts at page 1. The animation is taken from the background set in runFrame, so
        // runFrame must have run first.
        pageIndex = 1;
        AnimationDrawable anim = (AnimationDrawable) refreshImage
                .getBackground();
        anim.start();
        refreshText.setText("正在刷新");
        loadData();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
        // enable tells whether the pull has passed the release point, and the header text switches
        // between the release hint and the pull hint.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }
}
