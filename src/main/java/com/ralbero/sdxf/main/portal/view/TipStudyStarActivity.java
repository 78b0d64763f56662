/*
 * Lists content for a code and title passed in the intent, in pages, with pull-to-refresh and
 * load-more. mPageIndex, mTotalCount, mData and the LoadMoreAdapter state are shared across
 * several paths: the scroll listener requests further pages, refresh restarts from page 1,
 * onDataGet merges each response, and hideLoading rolls back a load-more that got no page. Page 1
 * replaces the list and later pages append to it. createIntent builds the intent that starts this
 * screen with its extras.
 */
package com.ralbero.sdxf.main.portal.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.databinding.ActivityTipStudyStarBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.adapter.TipMemStudyRecomAdapter;
import com.ralbero.sdxf.main.portal.presenter.TipStudyStarPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ITipSudyStarView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示：学习之星
 */
public class TipStudyStarActivity extends BaseRefreshActivity<ITipSudyStarView, TipStudyStarPresenter> implements ITipSudyStarView {


    /**
     * Extra keys shared by createIntent, which writes them, and onCreate, which reads them.
     */
    private final static String EXTRA_CODE = "extra_code";
    private final static String EXTRA_NAME = "extra_name";

    /**
     * The code selects which content the presenter loads, and the name becomes the screen title.
     */
    public static Intent createIntent(Context context, String code,String name) {
        Intent intent = new Intent(context, TipStudyStarActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_NAME, name);
        return intent;
    }

    private ActivityTipStudyStarBinding mBinding;

    /**
     * 1-based number of the last page requested. Load-more raises it, refresh resets it to 1, and
     * hideLoading lowers it when a load-more ends still marked loading.
     */
    private int mPageIndex = 1;

    /**
     * Total item count from the latest response; load-more stops requesting once mData holds this
     * many.
     */
    private int mTotalCount;

    /**
     * Passed to the row adapter at construction. onDataGet clears and refills this same list, then
     * notifies mLoadMoreAdapter.
     */
    private List<RelativeContentQueryBean.ContentListBean> mData = new ArrayList<>();

    /**
     * Wraps the row adapter. Its load state is 1 while a page request is in flight, and the scroll
     * listener checks it so requests do not overlap.
     */
    private LoadMoreAdapter mLoadMoreAdapter;

    private String mCode;

    private String mName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView, which uses mName for the title and mCode for the
        // adapter and requests.
        mCode = getIntent().getStringExtra(EXTRA_CODE);
        mName = getIntent().getStringExtra(EXTRA_NAME);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tip_study_star);
        initView();
    }

    private void initView() {
        pullRefresh();
        mBinding.title.setText(mName);
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.recyclerView.setLayoutManager(this.getVerticalLinearLayout());
        mBinding.recyclerView.addItemDecoration(this.getVerticalGreyDivider());
        TipMemStudyRecomAdapter adapter = new TipMemStudyRecomAdapter(this, mData, mCode);
        mLoadMoreAdapter = new LoadMoreAdapter(adapter, this);
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);

        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // Repeated scroll callbacks while a page is loading are ignored, so no duplicate
                // requests go out.
                if (mLoadMoreAdapter.getLoadState() != 1) {
                    mLoadMoreAdapter.setLoadState(1);
                    // The page is advanced before the size check. Example: with mTotalCount 25 and
                    // 20 items held, the next page is requested. With 25 items held, no request is
                    // sent and the state becomes 3.
                    mPageIndex++;
                    if (mData.size() < mTotalCount) {
                        getPresenter().getData(mCode, mPageIndex);
                    } else {
                        mLoadMoreAdapter.setLoadState(3);
                    }
                }
            }
        });

        // First request, with mPageIndex still 1, so onDataGet treats it as a fresh list.
        getPresenter().getData(mCode, mPageIndex);
        showLoading(0);

    }

    @Override
    protected TipStudyStarPresenter createPresenter() {
        return new TipStudyStarPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void hideLoading() {
        // Called when a page request ends, whatever its outcome. A load-more still marked loading
        // got no page, so its index is taken back and the next scroll asks for it again.
        if (mLoadMoreAdapter.getLoadState() == 1) {
            // The index never drops below page 1.
            if (mPageIndex > 1) {
                mPageIndex--;
            }
            mLoadMoreAdapter.setLoadState(2);
        }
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
        // Resetting to page 1 makes onDataGet clear mData before adding the new results.
        mPageIndex = 1;
        getPresenter().getData(mCode, mPageIndex);
    }

    @Override
    public void onDataGet(RelativeContentQueryBean data) {
        if (data != null) {
            // The total is refreshed on every response, so the load-more check uses the latest
            // count.
            mTotalCount = data.getItems();
            // Page 1 replaces the list, and any later page appends to it.
            if (mPageIndex == 1) {
                mData.clear();
            }
            if (data.getContent() != null) {
                mData.addAll(data.getContent());
            }
            mLoadMoreAdapter.notifyDataSetChanged();
        }
        // The load state is reset after every response, including a null one, so the next scroll
        // can trigger load-more again.
        mLoadMoreAdapter.setLoadState(2);
    }
}
