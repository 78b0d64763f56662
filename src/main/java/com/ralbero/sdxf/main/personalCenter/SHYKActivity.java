/*
 * Shows a paged, filterable list of meetings of one type and sends each row action to delete,
 * edit, attendance or minutes screens. The type comes from the launching intent and also sets the
 * title. Each list request carries a status filter, the meet type and a page number, and the
 * presenter answers through onMeetListGet or onListGetError. mData, mPageIndex, mTotalCount and
 * mLoading are shared by the scroll listener, refresh and both callbacks, so scrolling asks for
 * the next page only while no other is pending and fewer rows than the server total are held.
 * Creating, editing, deleting, retrying or changing the filter all empty the list and reload from
 * page one.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.base.enums.MeetTypeEnum;
import com.ralbero.sdxf.common.util.DeviceUtils;
import com.ralbero.sdxf.databinding.ActivityShykBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;
import com.ralbero.sdxf.main.personalCenter.adapter.SHYKAdapter;
import com.ralbero.sdxf.main.personalCenter.presenter.SHYKPresenter;
import com.ralbero.sdxf.main.personalCenter.view.ISHYKView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class SHYKActivity extends BaseRefreshActivity<ISHYKView, SHYKPresenter> implements ISHYKView, View.OnClickListener {
    private final static String EXTRA_MEET_TYPE = "extra_meet_type";
    /**
     * Request code shared by the create and edit screens; either one returning RESULT_OK reloads
     * the list.
     */
    private final static int REQUEST_EDIT = 1090;

    private ActivityShykBinding mBinding;
    private int mMeetType;
    /**
     * 1-based number of the last page requested; refresh resets it to 1 and a failed later page
     * steps it back.
     */
    private int mPageIndex = 1;
    /**
     * Total number of meetings the server reports for the current filter; loading more stops once
     * mData holds this many.
     */
    private int mTotalCount;
    /**
     * True while a page request is pending, so further scrolls send no other.
     */
    private boolean mLoading;
    private List<PartyMeetListBean.MeetBean> mData = new ArrayList<>();
    private LoadsMoreAdapter mLoadMoreAdapter;

    /**
     * Status filter sent with every list request; the popup sets it to "0", "1" or "2", or back to
     * empty for the all-meetings option.
     */
    private String mStatus = "";
    /**
     * Most recent filter popup; a new one is built on every tap of the filter row, so this refers
     * only to the latest.
     */
    private PopupWindow mPopupWindow;

    /**
     * Builds the launch intent; the meet type put here is read in onCreate and decides both the
     * title and every list request.
     */
    public static Intent createIntent(Context context, int meetType) {
        Intent intent = new Intent(context, SHYKActivity.class);
        intent.putExtra(EXTRA_MEET_TYPE, meetType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the sanhuiyike code when the caller passed no type.
        mMeetType = getIntent().getIntExtra(EXTRA_MEET_TYPE, MeetTypeEnum.sanhuiyike.getCode());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shyk);

        initView();
    }

    private void initView() {
        mBinding.title.setText(MeetTypeEnum.valueOf(mMeetType).getDesc());
        mBinding.backLl.setOnClickListener(this);
        mBinding.themePartyFilterLl.setOnClickListener(this);
        mBinding.add.setOnClickListener(this);
        pullRefresh();

        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        SHYKAdapter adapter = new SHYKAdapter(this, mData);
        adapter.setOnClickListener(new SHYKAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(PartyMeetListBean.MeetBean data) {
                // Only a loading state is shown here; the list reloads from onMeetDeleteSuccess
                // once the presenter reports success.
                showLoading(0);
                getPresenter().deleteMeet(data.getMeetId());
            }

            @Override
            public void onEditClick(PartyMeetListBean.MeetBean data) {
                // Started for a result so that a successful save triggers a reload in
                // onActivityResult.
                Intent intent = SHYKEditActivity.createEditIntent(SHYKActivity.this, data.getMeetId(), mMeetType);
                startActivityForResult(intent, REQUEST_EDIT);
            }

            @Override
            public void onGenClick(PartyMeetListBean.MeetBean data) {
                Intent intent = SHYKAttendanceActivity.createIntent(SHYKActivity.this, data.getMeetId());
                startActivity(intent);
            }

            @Override
            public void onUploadClick(PartyMeetListBean.MeetBean data) {
                Intent intent = MeetingMinutesEditActivity.createIntent(SHYKActivity.this, data.getMeetId());
                startActivity(intent);
            }
        });
        // Wraps the row adapter so the list can also show loading, complete, error and empty
        // states.
        mLoadMoreAdapter = new LoadsMoreAdapter(adapter);
        mLoadMoreAdapter.setOnRetryClickListener(new LoadsMoreAdapter.OnRetryClickListener() {
            @Override
            public void retry() {
                // Retry reloads everything from page one rather than only the page that failed.
                clearRefresh();
            }
        });
        mLoadMoreAdapter.setEmptyInfo(0,"暂无会议信息", "点击新增会议按钮添加");
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);
        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced only when a request is actually sent.
                if (!mLoadMoreAdapter.isComplete() && !mLoading) {
                    // Example: with mTotalCount 25 and 20 rows held after page 2, page 3 is
                    // requested; once 25 rows are held nothing is sent.
                    if (mData.size() < mTotalCount) {
                        ++mPageIndex;
                        mLoading = true;
                        mLoadMoreAdapter.loading();
                        getPresenter().getMeetList(mStatus, mMeetType, mPageIndex);
                    }
                }
            }
        });

        // First page load; its answer sets mTotalCount, which the scroll listener needs before it
        // will ask for more.
        getPresenter().getMeetList(mStatus, mMeetType, mPageIndex);
    }

    /**
     * 弹窗的创建
     */
    private void createPopWindow() {
        // Reuses the task filter layout, relabelling its four options as meeting states and
        // sending their clicks to this activity's onClick.
        mPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.task_filter_popup)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) { //获取PopupWindow的布局
                        TextView unlearnTv = (TextView) view.findViewById(R.id.task_filter_unlearn); //动态见改变控件内容
                        TextView learningTv = (TextView) view.findViewById(R.id.task_filter_learning); //动态见改变控件内容
                        TextView learnedTv = (TextView) view.findViewById(R.id.task_filter_learned); //动态见改变控件内容
                        TextView allLearn = (TextView) view.findViewById(R.id.task_filter_all); //动态见改变控件内容

                        unlearnTv.setText("未开始");
                        learningTv.setText("进行中");
                        learnedTv.setText("已结束");
                        allLearn.setText("全部会议");
                        unlearnTv.setOnClickListener(SHYKActivity.this);
                        learningTv.setOnClickListener(SHYKActivity.this);
                        learnedTv.setOnClickListener(SHYKActivity.this);
                        allLearn.setOnClickListener(SHYKActivity.this);
                    }
                }).setOutsideTouchable(true)
                .create();

        // Measured with UNSPECIFIED specs because the content has not been laid out yet, so its
        // measured width would otherwise be 0.
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mPopupWindow.getContentView().getMeasuredWidth();
        int[] location = new int[2];
        mBinding.themePartyFilterLl.getLocationOnScreen(location);
        int screenWidth = DeviceUtils.getScreenWidth(this);
        // xOffset is how far the popup would run past the right screen edge if left-aligned with
        // the anchor: screen 1080, anchor x 900 and popup width 300 give 300 - 180 = 120.
        int xOffset = width - (screenWidth - location[0]);
        // Shifting left by xOffset plus 10dp puts the popup's right edge 10dp inside the screen
        // edge, here at 1080 - 10dp, and drops it 12dp below the anchor.
        mPopupWindow.showAsDropDown(mBinding.themePartyFilterLl, -(xOffset + DeviceUtils.dip2px(10, this)), DeviceUtils.dip2px(12, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save reloads; backing out of the edit screen leaves the list as it is.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            clearRefresh();
        }
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    protected SHYKPresenter createPresenter() {
        return new SHYKPresenter();
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    public void clearRefresh() {
        // Emptying and notifying first removes stale rows at once and lets refresh show the
        // loading state, which it does only for an empty list.
        mData.clear();
        mLoadMoreAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public void refresh() {
        // Page 1 answers replace the whole list in onMeetListGet, so a pull refresh over existing
        // rows keeps them on screen until new data arrives.
        mPageIndex = 1;
        mLoading = true;
        if (mData.size() == 0) {
            mLoadMoreAdapter.loading();
        }
        getPresenter().getMeetList(mStatus, mMeetType, mPageIndex);
    }

    @Override
    public void onMeetListGet(PartyMeetListBean bunch) {
        mLoading = false;
        // A null answer ends paging and leaves the rows untouched; otherwise page 1 replaces
        // mData, later pages append, and the state is set from the new total.
        if (bunch == null) {
            mLoadMoreAdapter.complete();
        } else {
            mTotalCount = bunch.getItems();
            if (mPageIndex == 1) {
                mData.clear();
            }
            if (bunch.getMeet() != null) {
                mData.addAll(bunch.getMeet());
            }

            // With a total of 25 and pages of 10, the list keeps loading after 10 and 20 rows and
            // is marked complete at 25; a total of 0 is complete at once.
            if (mData.size() >= mTotalCount) {
                mLoadMoreAdapter.complete();
            } else {
                mLoadMoreAdapter.loading();
            }
            mLoadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListGetError(String err) {
        mLoading = false;
        // A failed next page is asked for again on the next scroll instead of being skipped.
        if (mPageIndex > 1) {
            mPageIndex--;
        }
        mLoadMoreAdapter.error(err);
    }

    @Override
    public void onMeetDeleteSuccess() {
        clearRefresh();
    }

    @Override
    public void onClick(View v) {
        // Serves the back row, the filter row, the add button and the four popup options created
        // in createPopWindow.
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.task_filter_unlearn:
                // The filter is set before clearRefresh so that its reload already uses the new
                // status.
                mStatus = "0";
                clearRefresh();
                mBinding.themePartyFilterTxt.setText("未开始");
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.task_filter_learning:
                mStatus = "1";
                clearRefresh();
                mBinding.themePartyFilterTxt.setText("进行中");
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.task_filter_learned:
                mStatus = "2";
                clearRefresh();
                mBinding.themePartyFilterTxt.setText("已结束");
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.task_filter_all:
                mStatus = "";
                clearRefresh();
                mBinding.themePartyFilterTxt.setText("全部会议");
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.theme_party_filter_ll:
                createPopWindow();
                break;
            case R.id.add:
                // Create mode shares REQUEST_EDIT, so a newly published meeting also reloads the
                // list.
                Intent intent = SHYKEditActivity.createCreateIntent(this, mMeetType);
                startActivityForResult(intent, REQUEST_EDIT);
                break;
        }
    }
}
