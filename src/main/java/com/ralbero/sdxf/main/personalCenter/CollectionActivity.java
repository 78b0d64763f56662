/*
 * Shows the user's favourites as a paged list with pull-to-refresh, load-more on scroll and a
 * selection mode for deleting. Pages are requested from the presenter by mPageIndex, and the
 * presenter answers through onFavorListGet, onListGetError or onFavorDeleted. mPageIndex, mLoading
 * and mTotalCount together decide whether a scroll may request another page. A page-1 answer
 * replaces the list, while later pages append to it. LoadsMoreAdapter wraps CollectionAdapter to
 * add footer, empty and retry states.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.databinding.ActivityCollectionBinding;
import com.ralbero.sdxf.main.personalCenter.adapter.CollectionAdapter;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FavorListBean;
import com.ralbero.sdxf.main.personalCenter.presenter.CollectionPresenter;
import com.ralbero.sdxf.main.personalCenter.view.ICollectionView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CollectionActivity extends BaseRefreshActivity<ICollectionView, CollectionPresenter> implements ICollectionView {

    private ActivityCollectionBinding mBinding;

    private CollectionAdapter mCollectionAdapter;
    private LoadsMoreAdapter mLoadMoreAdapter;

    /**
     * One-based number of the page last requested; refresh resets it to 1.
     */
    private int mPageIndex = 1;
    /**
     * Total item count from the latest answer; scroll loading stops once mData reaches it.
     */
    private int mTotalCount;
    /**
     * True while a page request is pending.
     */
    private boolean mLoading;

    private List<FavorListBean.ContentFavorBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_collection);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);

        mBinding.editOrCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles selection mode by showing or hiding the select/delete bar, based on the
                // adapter's isCheck flag.
                if (!mCollectionAdapter.isCheck()) {
                    mBinding.editOrCancel.setText("取消");
                    mBinding.selectAndDeleteLayout.setVisibility(View.VISIBLE);
                    mCollectionAdapter.startCheck();
                } else {
                    mBinding.editOrCancel.setText("编辑");
                    mBinding.selectAndDeleteLayout.setVisibility(View.GONE);
                    mCollectionAdapter.finishCheck();
                }
            }
        });

        mBinding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollectionAdapter.checkAll();
            }
        });

        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the selected favourites on the server; the list reloads once all have
                // answered (onFavorDeleted).
                HashSet<FavorListBean.ContentFavorBean> checkedList = mCollectionAdapter.getCheckedSet();
                // The selection is copied into a new list, so the presenter gets its own list
                // while the check set is cleared on the next line.
                getPresenter().deleteFavors(new ArrayList<>(checkedList));

                mCollectionAdapter.clearCheckSet();
                mCollectionAdapter.notifyDataSetChanged();
            }
        });

        pullRefresh();

        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        mCollectionAdapter = new CollectionAdapter(this, mData);
        mCollectionAdapter.setOnCheckListener(new CollectionAdapter.OnCheckListener() {
            @Override
            public void onChange() {
                int size = mCollectionAdapter.getCheckedSet().size();
                if (size == 0) {
                    mBinding.delete.setText("删除");
                } else {
                    mBinding.delete.setText("删除(" + size + ")");
                }
            }
        });
        mLoadMoreAdapter = new LoadsMoreAdapter(mCollectionAdapter);
        mLoadMoreAdapter.setEmptyInfo(R.drawable.icon_empty_collection,"暂无收藏","收藏视频，精彩更新及时掌握");
        mLoadMoreAdapter.setOnRetryClickListener(new LoadsMoreAdapter.OnRetryClickListener() {
            @Override
            public void retry() {
                refresh();
            }
        });
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);

        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // mPageIndex is incremented only when a request is actually sent.
                if (!mLoadMoreAdapter.isComplete() && !mLoading) {
                    // Example: with mTotalCount 25 and 20 items loaded, a scroll raises mPageIndex
                    // from 2 to 3 and sends one request. Later scrolls are ignored until the
                    // answer clears mLoading.
                    if (mData.size() < mTotalCount) {
                        mPageIndex++;
                        mLoading = true;
                        mLoadMoreAdapter.loading();
                        getPresenter().getFavorList(mPageIndex);
                    }
                }
            }
        });

        // Loads the first page at start-up.
        getPresenter().getFavorList(mPageIndex);
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void showErr() {
    }
    @Override
    public void showData() {
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void refresh() {
        // Resetting to page 1 makes onFavorListGet replace the list rather than append to it. The
        // footer shows loading only when nothing is on screen yet.
        mPageIndex = 1;
        mLoading = true;
        if (mData.size() == 0) {
            mLoadMoreAdapter.loading();
        }
        getPresenter().getFavorList(mPageIndex);
    }

    @Override
    public void onFavorListGet(FavorListBean data) {
        mLoading = false;
        // A null answer ends paging and leaves the shown items unchanged.
        if (data == null) {
            mLoadMoreAdapter.complete();
            return;
        }

        mTotalCount = data.getItems();

        if (mPageIndex == 1) {
            // Clearing on page 1 means a reload after deletion drops the removed favourites.
            mData.clear();
        }
        if (data.getContent() != null) {
            mData.addAll(data.getContent());
        }

        if (mData.size() >= mTotalCount) {
            // complete() stops further scroll loads; otherwise the footer stays in its loading
            // state for the next page.
            mLoadMoreAdapter.complete();
        } else {
            mLoadMoreAdapter.loading();
        }
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFavorDeleted() {
        // Reloads from page 1 so the list reflects the server-side deletions.
        refresh();
    }

    @Override
    public void onListGetError(String msg) {
        mLoading = false;
        // A failed next page is asked for again on the next scroll instead of being skipped.
        if (mPageIndex > 1) {
            // Example: a failed page 3 leaves mPageIndex at 2, so the next scroll asks for page 3
            // again. A failed page 1 stays at 1.
            mPageIndex--;
        }
        mLoadMoreAdapter.error(msg);
    }
}
