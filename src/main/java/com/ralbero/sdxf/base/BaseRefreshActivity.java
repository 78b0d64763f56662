/*
 * Gives refreshable activities a shared pull-to-refresh header whose text and loading spinner
 * follow the gesture. A subclass supplies the layout through getRefreshLayout and the reload
 * through refresh. It must call pullRefresh first, because the header views used by the other
 * callbacks are only created there. Pull state changes the prompt, onRefresh starts the spinner
 * and calls refresh, and the subclass ends the cycle with stopRefresh.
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
 * 带刷新的Activity
 */
public abstract class BaseRefreshActivity<V extends BaseRefreshView,T extends BasePresenter> extends BaseActivity<V,T> implements BaseRefreshView,
        SuperSwipeRefreshLayout.OnPullRefreshListener {


    private FullLoadingView mRefreshLoading;
    private TextView mRefreshText;

    public void pullRefresh() {
        View child = LayoutInflater.from(this).inflate(R.layout.layout_refresh_header,null);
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
        // The prompt switches to the release text once the layout reports the pull is far enough,
        // and back otherwise.
        mRefreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }
}
