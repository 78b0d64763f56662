/*
 * Shows a pull-to-refresh list of Channel entries for a code and name given to newInstance, loaded
 * lazily the first time the fragment becomes visible. loadData empties the local list and the
 * presenter's state, then asks for channel data. Each onChannelGet appends one channel and asks
 * the presenter again, so the list grows one entry per callback for as long as the presenter keeps
 * answering. Pull-to-refresh runs the same loadData.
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
import com.ralbero.sdxf.databinding.FragmentSubChannelBinding;
import com.ralbero.sdxf.main.portal.adapter.ChannelAdapter;
import com.ralbero.sdxf.main.portal.model.bean.Channel;
import com.ralbero.sdxf.main.portal.presenter.SubChannelPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ISubChannelView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SubChannelFragment extends BaseRefreshFragment<ISubChannelView, SubChannelPresenter> implements ISubChannelView {
    private static final String EXTRA_CODE = "extra_code";
    private static final String EXTRA_NAME = "extra_name";
    private FragmentSubChannelBinding mBinding;
    private String mCode;
    private String mName;
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelAdapter mChannelAdapter;
    /**
     * False after each view creation and set on the first onSupportVisible, so data loads once per
     * view rather than on every return to the fragment.
     */
    private boolean isInitData;
    private AVLoadingDialog mLoadingDialog;

    public static SubChannelFragment newInstance(String code, String name) {
        SubChannelFragment fragment = new SubChannelFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CODE, code);
        args.putString(EXTRA_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mCode = getArguments().getString(EXTRA_CODE);
            mName = getArguments().getString(EXTRA_NAME);
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_channel, container, false);
        // A recreated view starts with an empty adapter, so the flag is reset to load again on the
        // next visibility.
        isInitData = false;
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mLoadingDialog = new AVLoadingDialog.Builder(getActivity())
                .create();

        pullRefresh();

        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        mChannelAdapter = new ChannelAdapter(getContext(), mChannels);
        mBinding.recyclerView.setAdapter(mChannelAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!isInitData) {
            isInitData = true;

            // The dialog shows only on this first load; a pull refresh goes straight to loadData.
            showLoading(0);
            loadData();
        }
    }

    private void loadData() {
        // The local list and the presenter are both cleared before the request, so a refresh
        // starts with none of the previous entries.
        mChannels.clear();
        mChannelAdapter.notifyDataSetChanged();
        mPresenter.clearData();

        mPresenter.getChannelData(mCode, mName);
    }

    @Override
    protected SubChannelPresenter createPresenter() {
        return new SubChannelPresenter();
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
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onChannelGet(Channel channel) {
        mChannels.add(channel);
        mChannelAdapter.notifyDataSetChanged();

        // Each received channel triggers the next request with the same code and name; the chain
        // continues only while the presenter keeps calling onChannelGet.
        mPresenter.getChannelData(mCode, mName);
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void refresh() {
        loadData();
    }

}
