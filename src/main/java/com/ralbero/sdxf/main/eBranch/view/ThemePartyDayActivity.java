/*
 * Lists meetings of one kind, chosen by the "meetType" extra, for the logged-in user's branch,
 * page by page. It offers a status filter popup, pull-to-refresh and load-more on scroll, and
 * tapping a row opens MeetingDetailActivity for its meetId. Every fetch goes through loadData,
 * which sends user id, status, party id, meetType and pageIndex to ThemePartyDayPresenter. Rows
 * return through getThemePartyDayList and the total through setTotalSize. The filter and refresh
 * reset pageIndex to 1, while load-more advances it. One onClick handles the back bar, the filter
 * bar and the popup's four options.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.content.Context;
import android.content.Intent;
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
import com.ralbero.sdxf.databinding.ActivityPartyDayBinding;
import com.ralbero.sdxf.main.eBranch.adapter.ThemePartyDayAdapter;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;
import com.ralbero.sdxf.main.eBranch.presenter.ThemePartyDayPresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IThemePartyDayView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题党日列表
 */
public class ThemePartyDayActivity extends BaseActivity implements IThemePartyDayView, View.OnClickListener, SuperSwipeRefreshLayout.OnPullRefreshListener {
    private ActivityPartyDayBinding binding;

    private ThemePartyDayPresenter mPresenter;

    private ThemePartyDayAdapter adapter;

    /**
     * Handed to ThemePartyDayAdapter when it is built; onLoadMore compares its size with totalNum
     * to decide whether another page exists.
     */
    private List<PartyMeetListBean.MeetBean> mlsit = new ArrayList<>();

    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;

    private LoadMoreAdapter moreAdapter;

    /**
     * True while a load-more page request is pending.
     */
    private boolean isLoadingMore;

    /**
     * 1-based page number sent with every request.
     */
    private int pageIndex = 1;

    /**
     * Total meeting count from setTotalSize; it stays zero until that is called.
     */
    private int totalNum;

    /**
     * Stays null until a filter option is picked, so the first loads send null rather than the
     * empty string that the all option sets.
     */
    private String status; //全部为空，未开始0、进行中1、已结束2

    /**
     * Rebuilt on every tap of the filter bar; onClick dismisses the latest one after a choice.
     */
    private CommonPopupWindow popupWindow;

    private ImageView refreshImage;

    private TextView refreshText;

    private int meetType;//1,主题党日,2,三会一课,3,志愿服务

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Defaults to 1 when the extra is missing. If getIntent() is null, meetType stays 0.
            meetType = getIntent().getIntExtra("meetType", 1);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_party_day);
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        // Any other meetType leaves the title text that the layout itself sets.
        if (meetType == 1) {
            binding.title.setText("主题党日");
        } else if (meetType == 2) {
            binding.title.setText("三会一课");
        } else if (meetType == 3) {
            binding.title.setText("志愿服务");
        }

        // Runs first so that refreshImage holds the AnimationDrawable that onRefresh and stopFrame
        // read back.
        pullRefres();
        // Both bars share this activity's onClick, which dispatches by view id.
        binding.backLl.setOnClickListener(this);
        binding.themePartyFilterLl.setOnClickListener(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        binding.themePartyDayRecycler.setLayoutManager(layoutmanager);
        adapter = new ThemePartyDayAdapter(this, mlsit);
        moreAdapter = new LoadMoreAdapter(adapter, this);
        binding.themePartyDayRecycler.setAdapter(moreAdapter);
        adapter.setOnItemClickListener(new ThemePartyDayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ThemePartyDayActivity.this, MeetingDetailActivity.class);
                // Passes the tapped row's meetId under the key "meetId".
                intent.putExtra("meetId", adapter.getDataBean(position).getMeetId());
                startActivity(intent);
            }
        });
        binding.themePartyDayRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // load states: 1 loading, 2 complete, 3 end
                if (isLoadingMore) {
                    return;
                }
                // Example: after page 1 shows 10 of 25 meetings, pageIndex becomes 2 and page 2 is
                // fetched with the same status and meetType. Once the shown count reaches 25,
                // state 3 is set instead.
                if (mlsit.size() < totalNum) {
                    isLoadingMore = true;
                    moreAdapter.setLoadState(1);
                    pageIndex += 1;
                    loadData();
                } else {
                    moreAdapter.setLoadState(3);
                }
            }
        });
        // First load: shows the dialog and fetches page 1 with the status still null.
        showLoading(0);
        loadData();
    }

    private void loadData() {
        // Needs mPresenter, which is assigned only in createPresenter, and login info from
        // LoginModal. The current status and meetType filter every page, so changing either must
        // be paired with resetting pageIndex to 1.
        mPresenter.getThemePartyDayList(String.valueOf(LoginModal.getLoginInfo().getUserId()),
                status, String.valueOf(LoginModal.getLoginInfo().getPartyId()),
                meetType, pageIndex);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; nothing is shown until both dialog fields exist.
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
        // Kept in mPresenter as well as returned, because loadData calls it directly.
        mPresenter = new ThemePartyDayPresenter(this);
        return mPresenter;
    }

    @Override
    public void getThemePartyDayList(List<PartyMeetListBean.MeetBean> list) {
        // Hands the rows and the current pageIndex to ThemePartyDayAdapter, then notifies the
        // LoadMoreAdapter wrapper that the RecyclerView is attached to.
        adapter.setDatas(list, pageIndex);
        moreAdapter.notifyDataSetChanged();
        if (isLoadingMore) {
            isLoadingMore = false;
            moreAdapter.setLoadState(2);
        }
    }

    @Override
    public void onClick(View v) {
        // Each filter option follows the same order: reset to page 1, show the dialog, set status,
        // fetch, relabel the filter bar, then close the popup if one exists.
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            // The popup reuses task_filter_popup ids. Here all maps to "", learned to "2",
            // learning to "1" and unlearn to "0", matching the status field's codes.
            case R.id.task_filter_all:
                pageIndex = 1;
                showLoading(0);
                status = "";
                loadData();
                binding.themePartyFilterTxt.setText("全部会议");
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
            case R.id.task_filter_learned:
                pageIndex = 1;
                showLoading(0);
                status = "2";
                loadData();
                binding.themePartyFilterTxt.setText("已结束");
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
            case R.id.task_filter_learning:
                pageIndex = 1;
                showLoading(0);
                status = "1";
                loadData();
                binding.themePartyFilterTxt.setText("进行中");
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
            case R.id.task_filter_unlearn:
                pageIndex = 1;
                showLoading(0);
                status = "0";
                loadData();
                binding.themePartyFilterTxt.setText("未开始");
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
            case R.id.theme_party_filter_ll:
                createPopWindow();
                break;
        }
    }

    /**
     * Builds a fresh popup from task_filter_popup each time. getChildView relabels its four
     * options with meeting states and routes their taps to this activity's onClick.
     */
    private void createPopWindow() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.task_filter_popup)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView unlearnTv = (TextView) view.findViewById(R.id.task_filter_unlearn);
                        TextView learningTv = (TextView) view.findViewById(R.id.task_filter_learning);
                        TextView learnedTv = (TextView) view.findViewById(R.id.task_filter_learned);
                        TextView allLearn = (TextView) view.findViewById(R.id.task_filter_all);
                        unlearnTv.setText("未开始");
                        learningTv.setText("进行中");
                        learnedTv.setText("已结束");
                        allLearn.setText("全部会议");
                        unlearnTv.setOnClickListener(ThemePartyDayActivity.this);
                        learningTv.setOnClickListener(ThemePartyDayActivity.this);
                        learnedTv.setOnClickListener(ThemePartyDayActivity.this);
                        allLearn.setOnClickListener(ThemePartyDayActivity.this);
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // The content has not been laid out yet, so it is measured unconstrained to learn its
        // width before positioning.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = popupWindow.getContentView().getMeasuredWidth();
        int[] location = new int[2];
        binding.themePartyFilterLl.getLocationOnScreen(location);
        int screenWidth = DeviceUtils.getScreenWidth(this);
        // Puts the popup's right edge 10 dp inside the screen: its left edge is location[0] - offX
        // - 10dp = screenWidth - width - 10dp. Example: on a 1080 px screen with the bar at x 900,
        // a 300 px popup and 10 dp equal to 30 px, diff is 180, offX is 120 and the x offset is
        // -150, so the popup spans 750 to 1050.
        int diff = screenWidth - location[0];
        int offX = width - diff;
        // The popup drops 12 dp below the filter bar.
        popupWindow.showAsDropDown(binding.themePartyFilterLl, -(offX + DeviceUtils.dip2px(10f, this)), DeviceUtils.dip2px(12f, this));
    }

    /**
     * 刷新
     */
    private void pullRefres() {
        // Inflated without a parent and installed as the refresh layout's header; this activity
        // receives its pull events.
        View child = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.themePartyDayRefresh.setHeaderView(child);
        binding.themePartyDayRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    /**
     * Nine frames at 50 ms each make a repeating 450 ms cycle. It is stored as the image
     * background for onRefresh to start and stopFrame to stop.
     */
    public void runFrame() {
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
        // Ends a pull-to-refresh: stops the header animation if it is running, shows the finished
        // text and collapses the header.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null) {
            if (anim.isRunning()) {
                anim.stop();
            }
        }
        refreshText.setText("刷新完成");
        binding.themePartyDayRefresh.setRefreshing(false);
        // A page request that ended without rows, by a failure or an empty reply, no longer
        // blocks the next load-more, and its page is asked for again on the next scroll.
        if (isLoadingMore) {
            isLoadingMore = false;
            if (pageIndex > 1) {
                pageIndex--;
            }
            moreAdapter.setLoadState(2);
        }
    }

    @Override
    public void setTotalSize(int totalSize) {
        // Read only by onLoadMore to decide whether more pages remain.
        totalNum = totalSize;
    }

    @Override
    public void onRefresh() {
        // Keeps the current status filter and only restarts at page 1, starting the header
        // animation set up in runFrame.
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
        // Shows the release-to-load hint while enable is true, and the pull-down hint otherwise.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }
}
