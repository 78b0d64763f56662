/*
 * Shows the notices as a paged, searchable list with pull-to-refresh, deleting and creating.
 * NoticePresenter fetches one page for the current keyword and page index and answers through
 * onNewsListGet or onListGetError. Those callbacks update the shared mData list, mTotalCount and
 * the footer state of LoadsMoreAdapter. Scrolling to the end asks for the next page while fewer
 * items are held than the reported total. Searching, retry, a confirmed creation and a successful
 * delete all go through clearRefresh, which empties the list and reloads page 1.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.databinding.ActivityNoticeBinding;
import com.ralbero.sdxf.main.personalCenter.adapter.NoticeAdapter;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.personalCenter.presenter.NoticePresenter;
import com.ralbero.sdxf.main.personalCenter.view.INoticeView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知
 */
public class NoticeActivity extends BaseRefreshActivity<INoticeView, NoticePresenter> implements INoticeView {

    /**
     * Request code for NoticeCreateActivity; onActivityResult matches it so that only that
     * screen's result causes a reload.
     */
    private static final int REQUEST_CREATE = 872;

    private ActivityNoticeBinding mBinding;
    /**
     * mPageIndex is the 1-based page last requested. mTotalCount is the total reported by the last
     * page response, and mData.size() is checked against it to decide whether more pages exist.
     */
    private int mPageIndex = 1, mTotalCount;
    /**
     * True while a page request is pending, so further scrolls send no other.
     */
    private boolean mLoadingMore;
    private LoadsMoreAdapter mLoadMoreAdapter;
    /**
     * Handed to NoticeAdapter; the list callbacks change it in place and then call
     * notifyDataSetChanged on the wrapping adapter.
     */
    private List<MessageListBean.MessageBean> mData = new ArrayList<>();
    /**
     * Set from the search box on the search action and sent with every request, including
     * load-more pages, so later pages keep the same filter.
     */
    private String mKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notice);
        initView();
    }

    private void initView() {
        mBinding.searchLayout.setVisibility(View.GONE);
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is handled; for any other action it returns
                // false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = mBinding.search.getText().toString().trim();
                    clearRefresh();
                    handled = true;
                }
                return handled;
            }
        });
        mBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NoticeActivity.this, NoticeCreateActivity.class);
                startActivityForResult(intent, REQUEST_CREATE);
            }
        });
        pullRefresh();
        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        NoticeAdapter adapter = new NoticeAdapter(this, mData);
        adapter.setOnItemDeleteListener(new NoticeAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(MessageListBean.MessageBean bean) {
                // The list is reloaded only through onNewsDeleteSuccess once the presenter reports
                // the delete.
                showLoading(0);
                getPresenter().deleteMessage(bean.getMsgId());
            }
        });
        // Wraps the notice adapter and adds the footer states (loading, complete, error) and the
        // empty view.
        mLoadMoreAdapter = new LoadsMoreAdapter(adapter);
        mLoadMoreAdapter.setOnRetryClickListener(new LoadsMoreAdapter.OnRetryClickListener() {
            @Override
            public void retry() {
                // Retry starts again from page 1 rather than asking for the failed page again.
                clearRefresh();
            }
        });
        mLoadMoreAdapter.setEmptyInfo(0, "暂无公告通知", "点击新增公告按钮添加");
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);
        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // mPageIndex is advanced only when a request is actually sent.
                if (!mLoadMoreAdapter.isComplete() && !mLoadingMore) {
                    // For example, with 20 of 25 items held and mPageIndex 2, the index becomes 3
                    // and that page is requested; with 25 of 25, nothing is sent.
                    if (mData.size() < mTotalCount) {
                        mPageIndex++;
                        mLoadMoreAdapter.loading();
                        // Set before the request goes out, so scroll events that arrive while it
                        // is pending are ignored.
                        mLoadingMore = true;
                        getPresenter().getNoticeList(mKeyword, mPageIndex);
                    }
                }
            }
        });
        getPresenter().getNoticeList(mKeyword, mPageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // NoticeCreateActivity sets RESULT_OK only after a successful publish, and cancel finishes
        // without a result, so cancelling does not reload.
        if (requestCode == REQUEST_CREATE && resultCode == RESULT_OK) {
            clearRefresh();
        }
    }

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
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

    public void clearRefresh() {
        // Emptying the list first makes refresh show the loading footer, because it checks for an
        // empty list.
        mData.clear();
        mLoadMoreAdapter.notifyDataSetChanged();
        refresh();
    }

    /**
     * Resets to page 1. The loading footer is shown only when the list is empty, so a pull refresh
     * over existing rows keeps them until onNewsListGet replaces them.
     */
    @Override
    public void refresh() {
        mPageIndex = 1;
        mLoadingMore = true;
        if (mData.size() == 0) {
            mLoadMoreAdapter.loading();
        }
        getPresenter().getNoticeList(mKeyword, mPageIndex);
    }

    @Override
    public void onNewsListGet(MessageListBean data) {
        mLoadingMore = false;
        if (data == null) {
            mLoadMoreAdapter.complete();
        } else {
            mTotalCount = data.getItems();
            if (mPageIndex == 1) {
                mData.clear();
            }
            if (data.getMsg() != null) {
                mData.addAll(data.getMsg());
            }
            if (mData.size() >= mTotalCount) {
                mLoadMoreAdapter.complete();
            } else {
                mLoadMoreAdapter.loading();
            }
            mLoadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListGetError(String msg) {
        mLoadingMore = false;
        // A failed next page is asked for again on the next scroll instead of being skipped.
        if (mPageIndex > 1) {
            mPageIndex--;
        }
        // For example, if page 3 fails the index drops back to 2, so the next scroll sends page 3
        // again. The footer shows msg, and its retry reloads from page 1.
        mLoadMoreAdapter.error(msg);
    }

    @Override
    public void onNewsDeleteSuccess() {
        clearRefresh();
    }
}
