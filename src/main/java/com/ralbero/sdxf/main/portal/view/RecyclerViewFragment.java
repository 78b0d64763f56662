/*
 * Shows a paged, pull-to-refresh list of channel items for the code given to newInstance, loaded
 * in two stages through RecyclerPresenter. Creating the view reads the code, builds the list and
 * its load-more wrapper, shows the loading dialog and asks for the folder. onFolderGet then keeps
 * a folder code and requests page 1, and onDataGet fills the shared mData list that the adapter
 * displays. mPageIndex, mTotalCount and the LoadMoreAdapter load state together decide whether
 * scrolling to the end asks for another page, and hideLoading undoes the page step of a load-more
 * that ended without data.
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
import com.ralbero.sdxf.databinding.FragmentRecyclerViewBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.adapter.ChannelBeanAdapter;
import com.ralbero.sdxf.main.portal.model.bean.ChannelBean;
import com.ralbero.sdxf.main.portal.presenter.RecyclerPresenter;
import com.ralbero.sdxf.main.portal.view.IView.IRecyclerView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewFragment extends BaseRefreshFragment<IRecyclerView, RecyclerPresenter> implements IRecyclerView,
        SuperSwipeRefreshLayout.OnPullRefreshListener {
    /**
     * Bundle key under which newInstance stores the code that onCreateView reads back.
     */
    private static final String EXTRA_CODE = "extra_code";

    private FragmentRecyclerViewBinding mBinding;
    private LoadMoreAdapter mLoadMoreAdapter;
    private String mCode;
    private String mFolderCode;
    private int mPageIndex = 1;
    /**
     * A single list instance shared with ChannelBeanAdapter, so it is cleared and appended in
     * place rather than replaced, and the adapter sees changes only after notifyDataSetChanged.
     */
    private List<ChannelBean> mData = new ArrayList<>();
    /**
     * Total item count reported by the last page received; compared with mData.size() to tell
     * whether more pages exist.
     */
    private int mTotalCount;
    private AVLoadingDialog mLoadingDialog;

    /**
     * The code travels in the fragment arguments, so onCreateView reads it again each time the
     * view is created.
     */
    public static RecyclerViewFragment newInstance(String code) {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mCode = getArguments().getString(EXTRA_CODE);
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        pullRefresh();
        // A recreated view keeps mData, so it starts again from page 1, which replaces the list
        // instead of appending the current page a second time.
        mPageIndex = 1;

        mLoadingDialog = new AVLoadingDialog.Builder(getActivity())
                .create();

        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        mBinding.recyclerView.addItemDecoration(getVerticalGreyDivider());

        // ChannelBeanAdapter is wrapped by LoadMoreAdapter, which holds the load state, and the
        // wrapper is what gets attached to the list and notified of changes.
        ChannelBeanAdapter adapter = new ChannelBeanAdapter(getActivity(), mCode, mData);
        mLoadMoreAdapter = new LoadMoreAdapter(adapter, getContext());
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);

        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // load states of LoadMoreAdapter: 1 loading, 2 loading complete, 3 no more data
                if (mLoadMoreAdapter.getLoadState() != 1) {
                    mLoadMoreAdapter.setLoadState(1);

                    // The index is bumped only when a request follows; the state returns to 2
                    // when that page arrives in onDataGet, or in hideLoading when it fails.
                    if (mData.size() < mTotalCount) {
                        // With 20 items loaded of 45 and the index at 2, the index becomes 3 and
                        // page 3 is requested.
                        mPageIndex++;
                        mPresenter.getData(mFolderCode, mPageIndex);
                    } else {
                        // With 45 loaded of 45, no request is sent and the footer stays in the
                        // no-more state until a later page 1 arrives and onDataGet sets it back to
                        // 2.
                        mLoadMoreAdapter.setLoadState(3);
                    }
                }
            }
        });

        // The folder request has to come first, because page requests use mFolderCode and only
        // onFolderGet sets it.
        mPresenter.getFolder(mCode);
        showLoading(0);
    }

    @Override
    protected RecyclerPresenter createPresenter() {
        return new RecyclerPresenter();
    }

    @Override
    public void showLoading(int type) {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Called when a page request ends, whatever its outcome. A load-more still marked loading
        // got no page, so its index is taken back and the next scroll asks for it again.
        if (mLoadMoreAdapter.getLoadState() == 1) {
            // Page 1 is never stepped back, so a failed first load or refresh leaves the index at
            // 1.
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
    public void onFolderGet(FolderQueryBean data) {
        // Takes the code of the last entry in the folder list; a missing or empty list loads nothing.
        if (data == null || data.getFolder() == null || data.getFolder().isEmpty()) {
            hideLoading();
            return;
        }
        // For a list of three folders this takes the third folder's code.
        mFolderCode = data.getFolder().get(data.getFolder().size() - 1).getCode();
        // The index is 1 here on a first load, because initView has reset it.
        mPresenter.getData(mFolderCode, mPageIndex);
    }

    @Override
    public void onDataGet(RelativeContentQueryBean data) {
        if (data != null) {
            mTotalCount = data.getItems();

            // Page 1 replaces the list, which covers both the first load and a refresh; later
            // pages append.
            if (mPageIndex == 1) {
                mData.clear();
            }

            if (data.getContent() != null) {
                for (RelativeContentQueryBean.ContentListBean bean : data.getContent()) {
                    mData.add(new ChannelBean(30, bean));
                }
            }

            mLoadMoreAdapter.notifyDataSetChanged();
            // Puts the footer back to idle so the next scroll can request again; a null response
            // leaves the state as it was, for hideLoading to reset.
            mLoadMoreAdapter.setLoadState(2);
        }
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void refresh() {
        // Pull-to-refresh restarts at page 1 with the folder already chosen; the folder list is
        // not fetched again.
        mPageIndex = 1;
        mPresenter.getData(mFolderCode, mPageIndex);
    }
}
