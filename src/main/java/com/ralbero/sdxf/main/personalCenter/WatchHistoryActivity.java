/*
 * Shows the user's watch history as a paged list with pull-to-refresh, loading of further pages on
 * scroll, and an edit mode for selecting entries. The activity asks its presenter for page
 * mPageIndex, and the presenter answers through onUserPlayListGet or onListGetError. Those
 * callbacks update mData and mTotalCount and set the footer state of LoadsMoreAdapter. The scroll
 * listener and refresh set mLoadingMore before sending a request, and either callback clears it.
 * The RecyclerView shows the load-more adapter, which wraps the history list adapter.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.databinding.ActivityWatchHistoryBinding;
import com.ralbero.sdxf.main.personalCenter.adapter.WatchHistoryListAdapter;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;
import com.ralbero.sdxf.main.personalCenter.presenter.WatchHistoryPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IWatchHistoryView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 历史记录
 */
public class WatchHistoryActivity extends BaseRefreshActivity<IWatchHistoryView, WatchHistoryPresenter> implements IWatchHistoryView {

    private ActivityWatchHistoryBinding mBinding;

    private WatchHistoryListAdapter mWatchHistoryAdapter;
    private LoadsMoreAdapter mLoadMoreAdapter;

    /**
     * 1-based number of the last page requested; refresh sets it back to 1 and a failed later page
     * steps it back by one.
     */
    private int mPageIndex = 1;
    /**
     * List shared by reference with mWatchHistoryAdapter; a page-1 answer replaces its contents
     * and later pages append to it.
     */
    private List<UserPlayListBean.UserPlayBean> mData = new ArrayList<>();

    /**
     * Total reported by the server through getItems, compared with mData.size() to decide whether
     * another page exists.
     */
    private int mTotalCount;

    /**
     * True while a page request is pending, so further scrolls do not send another.
     */
    private boolean mLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reaches every view through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_watch_history);

        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);

        mBinding.editOrCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's check flag decides the mode; the button label and the
                // select/delete bar only follow it.
                if (!mWatchHistoryAdapter.isCheck()) {
                    mBinding.editOrCancel.setText("取消");
                    mBinding.selectAndDeleteLayout.setVisibility(View.VISIBLE);
                    mWatchHistoryAdapter.startCheck();
                } else {
                    mBinding.editOrCancel.setText("编辑");
                    mBinding.selectAndDeleteLayout.setVisibility(View.GONE);
                    mWatchHistoryAdapter.finishCheck();


                }
            }
        });
        mBinding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWatchHistoryAdapter.checkAll();
            }
        });
        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the codes of the checked entries and shows them in a toast, then
                // empties the selection and redraws; mData itself is not changed here.
                HashSet<UserPlayListBean.UserPlayBean> userPlayBeans = mWatchHistoryAdapter.getCheckedSet();
                List<String> code = new ArrayList<>();
                for (UserPlayListBean.UserPlayBean playBean : userPlayBeans) {
                    code.add(playBean.getCode());
                }
                ToastUtil.toast(code.toString());
                mWatchHistoryAdapter.clearCheckSet();
                mWatchHistoryAdapter.notifyDataSetChanged();

            }
        });

        //pull to refresh
        pullRefresh();

        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        // Built on mData before the first request, so answers that fill mData are seen by the
        // adapter.
        mWatchHistoryAdapter = new WatchHistoryListAdapter(this, mData);
        mWatchHistoryAdapter.setOnCheckListener(new WatchHistoryListAdapter.OnCheckListener() {
            @Override
            public void onChange() {
                // With 3 entries checked the label becomes 删除(3); with none it is plain 删除.
                int size=mWatchHistoryAdapter.getCheckedSet().size();
                if (size==0){
                    mBinding.delete.setText("删除");
                }else {
                    mBinding.delete.setText("删除("+size+")");
                }

            }
        });
        // The wrapper supplies the loading, complete, error and empty rows; its retry button
        // restarts from page 1 through refresh.
        mLoadMoreAdapter = new LoadsMoreAdapter(mWatchHistoryAdapter);
        mLoadMoreAdapter.setOnRetryClickListener(new LoadsMoreAdapter.OnRetryClickListener() {
            @Override
            public void retry() {
                refresh();
            }
        });
        mLoadMoreAdapter.setEmptyInfo(R.drawable.icon_empty_history_watch, "暂无历史记录", "快去开始你的观看学习");
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);
        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped only when a request is actually sent.
                if (!mLoadMoreAdapter.isComplete() && !mLoadingMore) {
                    // With mPageIndex 2 and 20 of 45 items loaded, the index becomes 3 and page 3
                    // is requested; with 45 of 45 nothing is sent.
                    if (mData.size() < mTotalCount) {
                        mPageIndex++;
                        mLoadMoreAdapter.loading();
                        mLoadingMore = true;
                        getPresenter().getUserPlayList(mPageIndex);
                    }
                }
            }
        });


        // First load of page 1 at start-up; mLoadingMore is not set for this request.
        getPresenter().getUserPlayList(mPageIndex);

    }

    @Override
    protected WatchHistoryPresenter createPresenter() {
        return new WatchHistoryPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    /**
     * 查询会员观看历史
     *
     * @param data
     */
    @Override
    public void onUserPlayListGet(UserPlayListBean data) {
        // Cleared before any other step so every path, including the null return, lets scrolling
        // request again.
        mLoadingMore = false;
        if (data == null) {
            mLoadMoreAdapter.complete();
            return;
        }
        mTotalCount = data.getItems();
        // Page 1 means a first load or a refresh, so old rows are dropped before the new page is
        // added.
        if (mPageIndex == 1) {
            mData.clear();
        }
        if (data.getContent() != null) {
            mData.addAll(data.getContent());
        }
        // With a total of 45, the footer stays in loading after 40 rows and switches to complete
        // at 45.
        if (mData.size() >= mTotalCount) {
            mLoadMoreAdapter.complete();
        } else {
            mLoadMoreAdapter.loading();
        }
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    /**
     * 查询会员观看历史失败
     *
     * @param msg
     */
    @Override
    public void onListGetError(String msg) {
        mLoadingMore = false;
        // A failed next page is asked for again on the next scroll instead of being skipped.
        if (mPageIndex > 1) {
            // A failed page 3 leaves the index at 2, so the next scroll requests page 3 again; a
            // failed page 1 keeps the index at 1.
            mPageIndex--;
        }
        // Passes the message to the footer's error state, whose retry calls refresh.
        mLoadMoreAdapter.error(msg);
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void refresh() {
        // onUserPlayListGet sees page 1 and clears mData before adding the fresh rows.
        mPageIndex = 1;
        mLoadingMore = true;
        // Only an empty list switches the footer to loading; existing rows stay visible until the
        // answer replaces them.
        if (mData.size() == 0) {
            mLoadMoreAdapter.loading();
        }
        getPresenter().getUserPlayList(mPageIndex);
    }
}
