/*
 * One tab of search results, showing pages of SearchListBean.SearchBean items for a fixed type and
 * format and a keyword set from outside. setKeyword stores the word and, while the view exists,
 * clears the list and requests page 1. A tab whose view is not yet created picks the word up when
 * initView runs. Results arrive in onSearchListGet and failures in onListGetError, and both move
 * the LoadsMoreAdapter footer between loading, complete and error.
 */
package com.ralbero.sdxf.main.portal.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshFragment;
import com.ralbero.sdxf.databinding.FragmentSearchListBinding;
import com.ralbero.sdxf.main.portal.adapter.SearchAdapter;
import com.ralbero.sdxf.main.portal.model.bean.SearchListBean;
import com.ralbero.sdxf.main.portal.presenter.SearchListPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ISearchListVIew;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchListFragment extends BaseRefreshFragment<ISearchListVIew, SearchListPresenter> implements ISearchListVIew {
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_FORMAT = "extra_format";
    private FragmentSearchListBinding mBinding;
    private String mKeyword;
    private String mType;
    private String mFormat;
    private int mPageIndex = 1;
    private List<SearchListBean.SearchBean> mData = new ArrayList<>();
    private LoadsMoreAdapter mLoadMoreAdapter;
    private int mTotalCount;
    /**
     * True from onCreateView until onDestroyView; it tells setKeyword whether the list and adapter
     * exist to be reloaded.
     */
    private boolean mIsAttach;

    public static SearchListFragment newInstance(String type, String format) {
        SearchListFragment fragment = new SearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putString(EXTRA_FORMAT, format);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mIsAttach = true;
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list, container, false);

        if (getArguments() != null) {
            mType = getArguments().getString(EXTRA_TYPE);
            mFormat = getArguments().getString(EXTRA_FORMAT);
        }

        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        mIsAttach = false;
        super.onDestroyView();
    }

    /**
     * Called for every tab by SearchActivity.search, whether or not the tab has a view yet.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;

        if (mIsAttach) {
            clearRefresh();
        }
    }

    private void initView() {
        pullRefresh();

        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        SearchAdapter adapter = new SearchAdapter(getActivity(), mData);
        mLoadMoreAdapter = new LoadsMoreAdapter(adapter);

        // The retry button on the error footer starts over from page 1 with an empty list.
        mLoadMoreAdapter.setOnRetryClickListener(new LoadsMoreAdapter.OnRetryClickListener() {
            @Override
            public void retry() {
                clearRefresh();
            }
        });

        mLoadMoreAdapter.setEmptyInfo(R.drawable.icon_empty_search, "没有找到相关内容", "换个搜索词试试");
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);

        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // Once the footer is complete, scrolling requests nothing more until a new keyword
                // or refresh produces a short page again.
                if (!mLoadMoreAdapter.isComplete()) {
                    mPageIndex++;
                    // With 10 items loaded of 25 and the index at 1, the index becomes 2, the
                    // loading footer shows and page 2 is requested.
                    if (mData.size() < mTotalCount) {
                        mLoadMoreAdapter.loading();
                        mPresenter.getSearchList(mKeyword, mType, mFormat, mPageIndex);
                    }
                }
            }
        });

        // The first query runs when the view is built, using whatever keyword has been set so far.
        clearRefresh();
    }


    @Override
    public void showLoading(int type) {

    }

    @Override
    public void hideLoading() {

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

        // The loading footer only shows when nothing is listed; a pull refresh over existing
        // results keeps them visible until page 1 replaces them.
        if (mData.size() == 0) {
            mLoadMoreAdapter.loading();
        }

        mPresenter.getSearchList(mKeyword, mType, mFormat, mPageIndex);
    }

    public void clearRefresh() {
        // Emptying and notifying before the request clears the screen at once and makes refresh
        // show the loading footer.
        mData.clear();
        mLoadMoreAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public void onSearchListGet(SearchListBean data) {
        if (data == null) {
            // A null response ends paging for this keyword.
            mLoadMoreAdapter.complete();
        } else {
            mTotalCount = data.getItems();
            if (mPageIndex == 1) {
                mData.clear();
            }

            if (data.getContent() != null) {
                mData.addAll(data.getContent());
            }

            // With a total of 25 in pages of 10, 20 items after page 2 keeps the footer loading,
            // and 25 after page 3 marks it complete.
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
        // Stepping the index back makes the next scroll ask for the failed page again; page 1 is
        // never stepped back.
        if (mPageIndex > 1) {
            mPageIndex--;
        }
        mLoadMoreAdapter.error(msg);
    }

    @Override
    protected SearchListPresenter createPresenter() {
        return new SearchListPresenter();
    }
}
