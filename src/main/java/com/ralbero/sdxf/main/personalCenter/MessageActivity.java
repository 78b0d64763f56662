/*
 * Shows a paged message list with pull-to-refresh and a load-more footer. mData is shared with
 * MessageAdapter, which LoadsMoreAdapter wraps to draw the footer state: loading, complete or
 * error. Paging starts at 1, and refresh resets it to 1. Scrolling to the end asks for more only
 * while fewer items are held than mTotalCount. onMessageListGet replaces the list for page 1,
 * appends for later pages, and sets the footer by comparing the list size with the total.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.databinding.ActivityMessageBinding;
import com.ralbero.sdxf.main.personalCenter.adapter.MessageAdapter;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.personalCenter.presenter.MessagePresenter;
import com.ralbero.sdxf.main.personalCenter.view.IMessageView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseRefreshActivity<IMessageView, MessagePresenter>
        implements IMessageView {
    private ActivityMessageBinding mBinding;
    /**
     * One-based page number sent to the presenter; refresh sets it back to 1.
     */
    private int mPageIndex = 1;
    /**
     * The same list instance is handed to MessageAdapter, so it is changed in place with clear and
     * addAll rather than reassigned.
     */
    private List<MessageListBean.MessageBean> mData = new ArrayList<>();
    private LoadsMoreAdapter mLoadMoreAdapter;
    /**
     * Total item count reported by the latest response; it stays 0 until the first response
     * arrives.
     */
    private int mTotalCount;
    /**
     * True while a page request is pending, so further scrolls send no other.
     */
    private boolean mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        pullRefresh();
        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        MessageAdapter adapter = new MessageAdapter(this, mData);
        mLoadMoreAdapter = new LoadsMoreAdapter(adapter);
        mLoadMoreAdapter.setOnRetryClickListener(new LoadsMoreAdapter.OnRetryClickListener() {
            @Override
            public void retry() {
                // A retry from the footer reloads from page 1, not the page that failed.
                refresh();
            }
        });
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);
        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!mLoadMoreAdapter.isComplete() && !mLoading) {
                    // A page is requested only while fewer items are held than the reported total;
                    // for example, 20 loaded out of 45 triggers a request.
                    if (mData.size() < mTotalCount) {
                        mPageIndex++;
                        mLoading = true;
                        mLoadMoreAdapter.loading();
                        getPresenter().getMessageList(mPageIndex);
                    }
                }
            }
        });
        getPresenter().getMessageList(mPageIndex);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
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
        mPageIndex = 1;
        mLoading = true;
        // The footer switches to loading only when the list is empty; when items are already shown
        // it is left as it is.
        if (mData.size() == 0) {
            mLoadMoreAdapter.loading();
        }
        getPresenter().getMessageList(mPageIndex);
    }

    @Override
    public void onMessageListGet(MessageListBean data) {
        mLoading = false;
        // A null response is treated as the end of the data.
        if (data == null) {
            mLoadMoreAdapter.complete();
        } else {
            mTotalCount = data.getItems();
            // Page 1 replaces the current items; later pages are appended.
            if (mPageIndex == 1) {
                mData.clear();
            }
            if (data.getMsg() != null) {
                mData.addAll(data.getMsg());
            }
            // With a total of 45 and pages of 20, the list grows to 20 and 40 (footer keeps
            // loading) and then 45 (complete). A total of 0 with an empty list also counts as
            // complete.
            if (mData.size() >= mTotalCount) {
                mLoadMoreAdapter.complete();
            } else {
                mLoadMoreAdapter.loading();
            }
            // Notifies the whole data set because a page-1 response may have replaced every item.
            mLoadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListGetError(String msg) {
        mLoading = false;
        // A failed next page is asked for again on the next scroll instead of being skipped.
        if (mPageIndex > 1) {
            mPageIndex--;
        }
        // The error text appears in the footer, and its retry button calls refresh.
        mLoadMoreAdapter.error(msg);
    }
}
