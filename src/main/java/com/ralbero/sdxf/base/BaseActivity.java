/*
 * Base of the MVP screens: creates the presenter, attaches it before the subclass builds its
 * views and detaches it on destroy; gives the BaseView defaults and the shared list helpers.
 */
package com.ralbero.sdxf.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.common.util.DeviceUtils;
import com.ralbero.sdxf.main.portal.view.DividerItemDecoration;

public abstract class BaseActivity<V extends BaseView, T extends BasePresenter> extends AppCompatActivity
        implements BaseView {
    private T mPresenter;

    protected View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    protected abstract T createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public T getPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoading(int loadingType) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String message) {
        ToastUtil.toast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public RecyclerView.LayoutManager getVerticalLinearLayout() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public RecyclerView.ItemDecoration getVerticalGreyDivider() {
        return getVerticalGreyDivider(1);
    }

    /**
     * A grey line of the given height in dp under each item of a vertical list.
     */
    public RecyclerView.ItemDecoration getVerticalGreyDivider(int heightDp) {
        return new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, Color.parseColor("#eeeeee"),
                DeviceUtils.dip2px(heightDp, this));
    }
}
