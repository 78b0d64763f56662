/*
 * Fragment twin of the refreshable activity base, sharing its header, prompts and spinner flow.
 * Subclasses supply the refresh layout and the reload, and call pullRefresh before any refresh
 * callback, since the header views are only created there. The header is inflated with
 * getActivity(), so pullRefresh needs the fragment to be attached. The subclass calls stopRefresh
 * when loading ends to stop the spinner and clear the refreshing state.
 */
package com.ralbero.sdxf.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.widget.FullLoadingView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;

/**
 * 带刷新的Fragment
 */
public abstract class BaseRefreshFragment<V extends BaseRefreshView,T extends BasePresenter> extends BaseFragment<V,T> implements BaseRefreshView,
        SuperSwipeRefreshLayout.OnPullRefreshListener {

    private FullLoadingView mRefreshLoading;
    private TextView mRefreshText;

    public void pullRefresh() {
        View child = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refresh_header,null);
        mRefreshText = child.findViewById(R.id.refresh_text);
        mRefreshText.setText("释放加载新内容");
        mRefreshLoading = child.findViewById(R.id.refresh_loading);
        getRefreshLayout().setHeaderView(child);
        getRefreshLayout().setOnPullRefreshListener(this);
    }
    @Override
    public void stopRefresh() {
        mRefreshLoading.stop();
        mRefreshText.setText("刷新完成");
        getRefreshLayout().setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Spinner and text change before refresh() runs, so a subclass that finishes synchronously
        // can call stopRefresh immediately.
        mRefreshLoading.start();
        mRefreshText.setText("正在刷新");
        refresh();
    }

    public abstract void refresh();

    public abstract SuperSwipeRefreshLayout getRefreshLayout();

    @Override
    public void onPullDistance(int distance) {
    }

    @Override
    public void onPullEnable(boolean enable) {
        mRefreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }
}
