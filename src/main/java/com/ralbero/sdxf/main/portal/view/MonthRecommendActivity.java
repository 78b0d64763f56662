/*
 * Shows a paged list of recommended content with pull-to-refresh and load-more. mPageIndex tracks
 * the page requested, and mData holds every item received and backs the inner adapter wrapped by
 * LoadMoreAdapter. mTotalCount, taken from each reply, decides whether scrolling asks for another
 * page. Page 1 replaces the list, and later pages append to it.
 */
package com.ralbero.sdxf.main.portal.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.databinding.ActivityMonthRecommendBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.adapter.TipMemStudyRecomAdapter;
import com.ralbero.sdxf.main.portal.presenter.MonthRecommendPresenter;
import com.ralbero.sdxf.main.portal.view.IView.IMonthRecommendView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class MonthRecommendActivity extends BaseRefreshActivity<IMonthRecommendView, MonthRecommendPresenter> implements IMonthRecommendView {

    private ActivityMonthRecommendBinding mBinding;
    /**
     * Pages start at 1. A refresh resets to 1, and each load-more increments before requesting.
     */
    private int mPageIndex=1;
    private List<RelativeContentQueryBean.ContentListBean> mData=new ArrayList<>();
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * Total item count reported in each reply. It stays zero until the first reply, so a load-more
     * before then finds 0 < 0 false and marks no more data.
     */
    private int mTotalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_month_recommend);
        initView();
    }

    private void initView(){
        pullRefresh();
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        mBinding.recyclerView.addItemDecoration(getVerticalGreyDivider(1));
        TipMemStudyRecomAdapter adapter=new TipMemStudyRecomAdapter(this,mData,"1159");
        mLoadMoreAdapter=new LoadMoreAdapter(adapter,this);
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);
        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // load states: 1 loading, 2 loading complete, 3 no more data
                if (mLoadMoreAdapter.getLoadState()==1){ //如果下次加载正在进行
                    return;
                }
                mLoadMoreAdapter.setLoadState(1);
                mPageIndex++;
                // Compares the items held with the reported total. For example, holding 20 of 45
                // requests the next page, while holding 45 of 45 sets state 3.
                if (mData.size()<mTotalCount){
                    getPresenter().getData(mPageIndex);
                } else {
                    mLoadMoreAdapter.setLoadState(3);
                }
            }
        });
        getPresenter().getData(mPageIndex);
        showLoading(0);
    }

    @Override
    protected MonthRecommendPresenter createPresenter() {
        return new MonthRecommendPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void hideLoading() {
        // Called when a page request ends, whatever its outcome. A load-more still marked loading
        // got no page, so its index is taken back and the next scroll asks for it again.
        if (mLoadMoreAdapter.getLoadState() == 1) {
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
        mPageIndex=1;
        getPresenter().getData(mPageIndex);
    }

    @Override
    public void onDataGet(RelativeContentQueryBean data) {
        mLoadMoreAdapter.setLoadState(2);
        if (data!=null){
            mTotalCount=data.getItems();
            // Page 1, from the first load or a refresh, replaces the list; any later page is
            // appended.
            if (mPageIndex==1){
                mData.clear();
            }
            if (data.getContent()!=null){
                mData.addAll(data.getContent());
            }
            // The wrapper is notified because it is the adapter the recycler holds.
            mLoadMoreAdapter.notifyDataSetChanged();
        }
    }
}
