/*
 * Shows the news items of one type in a paged, pull-to-refresh list with keyword search, adding
 * and deleting. The type comes from the intent extra set by createIntent. Pages are requested from
 * the presenter by type, keyword and a 1-based page index, and each answer comes back through
 * onNewsListGet or onListGetError. mPageIndex, mLoading, mTotalCount and mData together hold the
 * paging state: refresh returns to page 1, scrolling to the end moves one page ahead, and an error
 * steps back. A search, a successful add, a retry and a delete all go through clearRefresh, which
 * empties the list and reloads from page 1.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.base.enums.NewsTypeEnum;
import com.ralbero.sdxf.databinding.ActivityThreeServiceBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.personalCenter.adapter.ThreeServiceAdapter;
import com.ralbero.sdxf.main.personalCenter.presenter.ThreeServicePresenter;
import com.ralbero.sdxf.main.personalCenter.view.IThreeServiceView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 三务公开
 */
public class ThreeServiceActivity extends BaseRefreshActivity<IThreeServiceView, ThreeServicePresenter> implements IThreeServiceView {

    /**
     * Key for the news-type extra that createIntent writes and onCreate reads.
     */
    private static final String EXTRA_NEWS_TYPE = "extra_news_type";
    /**
     * Request code that picks out the add screen's answer in onActivityResult.
     */
    private static final int REQUEST_CREATE = 872;

    private ActivityThreeServiceBinding mBinding;
    private int mNewsType;
    private LoadsMoreAdapter mLoadMoreAdapter;
    /**
     * Item total reported by the latest list response; scroll loading stops once mData holds this
     * many rows.
     */
    private int mTotalCount;

    //查询条件
    private String mKeyword = "";
    /**
     * 1-based; page 1 replaces the list and higher pages append to it.
     */
    private int mPageIndex = 1;
    /**
     * True while a page request is pending, so further scrolls send no other.
     */
    private boolean mLoading;
    /**
     * Rows handed to ThreeServiceAdapter; after each change the wrapping mLoadMoreAdapter is
     * notified.
     */
    private List<PartyNewsListBean.NewsBean> mData = new ArrayList<>();

    /**
     * Callers should open this screen through this factory, so the type extra is always set.
     */
    public static Intent createIntent(Context context, int newsType) {
        Intent intent = new Intent(context, ThreeServiceActivity.class);
        intent.putExtra(EXTRA_NEWS_TYPE, newsType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the screen falls back to the sanwugongkai type.
        mNewsType = getIntent().getIntExtra(EXTRA_NEWS_TYPE, NewsTypeEnum.sanwugongkai.getCode());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_three_service);
        initView();
    }

    private void initView() {
        mBinding.searchLayout.setVisibility(View.GONE);
        mBinding.title.setText(NewsTypeEnum.valueOf(mNewsType).getDesc());
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSuccess = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed keyword is stored, so later scroll pages keep using the same
                    // filter.
                    mKeyword = mBinding.search.getText().toString().trim();
                    clearRefresh();
                    isSuccess = true;
                }
                // Only the search action is consumed; any other editor action gets the default
                // handling.
                return isSuccess;
            }
        });
        mBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ThreeServiceEditActivity.createIntent(ThreeServiceActivity.this, mNewsType);
                startActivityForResult(intent, REQUEST_CREATE);
            }
        });
        pullRefresh();
        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        final ThreeServiceAdapter adapter = new ThreeServiceAdapter(this, mData);
        adapter.setOnItemClickListener(new ThreeServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final PartyNewsListBean.NewsBean data) {
                // Called once delete is confirmed in the row; onNewsDeleteSuccess then reloads
                // from page 1.
                showLoading(0);
                getPresenter().deletePartyNews(data.getNewsId());

            }
        });

        // Wraps the row adapter; the loading, complete, error and empty states set below are shown
        // through this wrapper.
        mLoadMoreAdapter = new LoadsMoreAdapter(adapter);

        mLoadMoreAdapter.setOnRetryClickListener(new LoadsMoreAdapter.OnRetryClickListener() {
            @Override
            public void retry() {
                clearRefresh();
            }
        });


        mLoadMoreAdapter.setEmptyInfo(0, "暂无公告信息", "点击新增公告按钮添加");

        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);
        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced only when a request is actually sent.
                if (!mLoadMoreAdapter.isComplete() && !mLoading) {
                    //实际展示数据小于所有数据时才加载
                    if (mData.size() < mTotalCount) {
                        // Example: with 20 rows loaded and mTotalCount at 45, a scroll asks for
                        // page 2 and then page 3; once 45 rows are held, onNewsListGet marks the
                        // list complete and further scrolls send nothing.
                        mPageIndex++;
                        mLoading = true;
                        mLoadMoreAdapter.loading();
                        getPresenter().getNewsList(mNewsType, mKeyword, mPageIndex);
                    }
                }
            }
        });

        // Request for the first page when the screen is created.
        getPresenter().getNewsList(mNewsType, mKeyword, mPageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //新增返回
        if (requestCode == REQUEST_CREATE && resultCode == RESULT_OK) {
            // Only a successful add reloads the list; cancelling the edit screen finishes without
            // RESULT_OK, so nothing reloads.
            clearRefresh();
        }
    }

    @Override
    protected ThreeServicePresenter createPresenter() {
        return new ThreeServicePresenter();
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

    /**
     * The list is emptied before refresh so that refresh sees zero rows and shows the loading
     * state instead of old rows.
     */
    public void clearRefresh() {
        mData.clear();
        mLoadMoreAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public void refresh() {
        // The page index goes back to 1 so the answer replaces the list; mLoading blocks scroll
        // loads until the answer arrives.
        mPageIndex = 1;
        mLoading = true;

        //数据为空时动画提示加载中
        if (mData.size() == 0) {
            mLoadMoreAdapter.loading();
        }

        getPresenter().getNewsList(mNewsType, mKeyword, mPageIndex);
    }

    @Override
    public void onNewsListGet(PartyNewsListBean data) {
        // The flag is cleared first, so a scroll can ask for more again whatever the outcome.
        mLoading = false;
        // A null response is treated as the end of the list.
        if (data == null) {
            mLoadMoreAdapter.complete();
            return;
        }
        mTotalCount = data.getItems();
        // Example: a pull-to-refresh while 40 rows are shown asks for page 1, so those rows are
        // dropped here before the new page is added.
        if (mPageIndex == 1) {
            mData.clear();
        }
        if (data.getNews() != null) {
            mData.addAll(data.getNews());
        }

        // Complete once the held rows reach the total; an empty first page with a total of 0 also
        // lands here.
        if (mData.size() >= mTotalCount) {
            mLoadMoreAdapter.complete();
        } else {
            mLoadMoreAdapter.loading();
        }

        mLoadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListGetError(String msg) {
        mLoading = false;
        // A failed next page is asked for again on the next scroll instead of being skipped.
        if (mPageIndex > 1) {
            mPageIndex--;
        }
        // The footer shows the message, and its retry runs clearRefresh, which reloads from page 1
        // rather than only the failed page.
        mLoadMoreAdapter.error(msg);
    }

    @Override
    public void onNewsDeleteSuccess() {
        clearRefresh();
    }
}
