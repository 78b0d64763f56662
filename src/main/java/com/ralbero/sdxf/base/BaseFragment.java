/*
 * Fragment twin of BaseActivity: a Fragmentation fragment that creates its presenter (mPresenter),
 * attaches it when created and detaches it on destroy, with the same view defaults and helpers.
 */
package com.ralbero.sdxf.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.common.util.DeviceUtils;
import com.ralbero.sdxf.main.portal.view.DividerItemDecoration;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<V, T extends BasePresenter> extends SupportFragment {
    protected T mPresenter;

    protected abstract T createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public void showToast(String message) {
        ToastUtil.toast(message);
    }

    public RecyclerView.LayoutManager getVerticalLinearLayout() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    public RecyclerView.ItemDecoration getVerticalGreyDivider() {
        return new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, Color.parseColor("#eeeeee"),
                DeviceUtils.dip2px(1, getActivity()));
    }
}
