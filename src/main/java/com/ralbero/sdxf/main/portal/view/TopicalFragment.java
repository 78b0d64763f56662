/*
 * Shows a paged, pull-to-refresh list of content for one topic. newInstance packs four codes into
 * the arguments, and onCreateView reads them back. initView then builds the list, hooks load-more
 * to scrolling and requests page 1. Page results arrive in onGetData, which replaces the list on
 * page 1 and appends otherwise, while hideLoading undoes a page step whose load never delivered.
 * mPageIndex, mTotalCount and the load state of mLoadMoreAdapter are shared by the scroll
 * listener, refresh and these callbacks.
 */
package com.ralbero.sdxf.main.portal.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshFragment;
import com.ralbero.sdxf.databinding.FragmentTopicalBinding;
import com.ralbero.sdxf.main.portal.adapter.TopicBeanAdapter;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;
import com.ralbero.sdxf.main.portal.presenter.TopicalFragmentPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ITopicalFragmentView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicalFragment extends BaseRefreshFragment<ITopicalFragmentView, TopicalFragmentPresenter>
        implements ITopicalFragmentView, SuperSwipeRefreshLayout.OnPullRefreshListener {
    private static final String EXTRA_CODE = "extra_code";
    private static final String EXTRA_FOLDER_CODE = "extra_folder_code";
    private static final String EXTRA_TOPIC_CODE = "extra_topic_code";
    private static final String EXTRA_TOPIC_NAME = "extra_topic_name";
    private String mCode;
    private String mFolderCode;
    private String mTopicCode;
    private String mTopicName;
    private FragmentTopicalBinding mBinding;
    /*data*/
    private int mPageIndex = 1;
    /**
     * Total item count taken from the latest page response; load-more stops requesting once mData
     * holds this many.
     */
    private int mTotalCount;
    /**
     * Backing list handed to TopicBeanAdapter. It is only changed in place, never reassigned, so
     * the adapter always sees the current rows.
     */
    private List<TopicalQueryBean.ContentItemsBean.ContentItemBean> mData = new ArrayList<>();
    /*adapter*/
    private LoadMoreAdapter mLoadMoreAdapter;

    /**
     * The codes go in an arguments Bundle, which the framework restores when it recreates the
     * fragment, unlike plain fields.
     */
    public static TopicalFragment newInstance(String code, String folderCode, String topicCode, String topicName) {
        TopicalFragment fragment = new TopicalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CODE, code);
        bundle.putString(EXTRA_FOLDER_CODE, folderCode);
        bundle.putString(EXTRA_TOPIC_CODE, topicCode);
        bundle.putString(EXTRA_TOPIC_NAME, topicName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the four codes stay null, and those nulls are what the presenter
        // receives.
        if (getArguments() != null) {
            mCode = getArguments().getString(EXTRA_CODE);
            mFolderCode = getArguments().getString(EXTRA_FOLDER_CODE);
            mTopicCode = getArguments().getString(EXTRA_TOPIC_CODE);
            mTopicName = getArguments().getString(EXTRA_TOPIC_NAME);
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_topical, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        pullRefresh();
        // A recreated view keeps mData, so it starts again from page 1, which replaces the list
        // instead of appending the current page a second time.
        mPageIndex = 1;
        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        mBinding.recyclerView.addItemDecoration(getVerticalGreyDivider());
        // TopicBeanAdapter renders the rows over mData; LoadMoreAdapter wraps it and holds the
        // load state checked below.
        TopicBeanAdapter adapter = new TopicBeanAdapter(getActivity(), mData, mCode, mTopicCode);
        mLoadMoreAdapter = new LoadMoreAdapter(adapter, getContext());
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);
        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // load states: 1 loading, 2 complete, 3 end
                if (mLoadMoreAdapter.getLoadState() == 1) {
                    return;
                }
                mLoadMoreAdapter.setLoadState(1);
                // For example, with mTotalCount 25 and 20 items held after page 2, the index
                // becomes 3 and page 3 is requested. With all 25 held, no request is made and the
                // state goes to end.
                mPageIndex++;
                if (mData.size() < mTotalCount) {
                    // The state is set to complete when data or an error arrives, so another
                    // scroll cannot start a new load before this one returns.
                    mPresenter.getData(mCode, mFolderCode, mTopicCode, mTopicName, mPageIndex);
                } else {
                    //显示加载到底的提示
                    mLoadMoreAdapter.setLoadState(3);
                }
            }
        });
        // Initial request for page 1, the same request that refresh repeats.
        mPresenter.getData(mCode, mFolderCode, mTopicCode, mTopicName, mPageIndex);
    }

    @Override
    protected TopicalFragmentPresenter createPresenter() {
        return new TopicalFragmentPresenter();
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void hideLoading() {
        // Called when a page request ends, whatever its outcome. A load-more still marked loading
        // got no page, so its index is taken back and the next scroll asks for it again.
        if (mLoadMoreAdapter.getLoadState() == 1) {
            // Page 1 is never stepped back, so the index cannot fall below 1.
            if (mPageIndex > 1) {
                mPageIndex--;
            }
            mLoadMoreAdapter.setLoadState(2);
        }
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onGetData(TopicalQueryBean data) {
        // The total is re-read from each page's response, so the stop condition in onLoadMore
        // follows the latest count.
        mTotalCount = data.getContentItems().getItems();
        // Page 1, from the first load or a refresh, replaces the list, and later pages append. For
        // example, a refresh after three pages drops all held items and keeps only the new first
        // page.
        if (mPageIndex == 1) {
            mData.clear();
        }
        mData.addAll(data.getContentItems().getContentItem());
        // Setting complete here means a later hideLoading finds no load in progress and leaves
        // mPageIndex unchanged.
        mLoadMoreAdapter.setLoadState(2);
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        // The refresh layout comes from the binding, so it exists only after onCreateView has
        // inflated the view.
        return mBinding.refreshLayout;
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes onGetData clear the list before adding the fresh page; the load
        // state is not touched until that page arrives.
        mPageIndex = 1;
        mPresenter.getData(mCode, mFolderCode, mTopicCode, mTopicName, mPageIndex);
    }
}
