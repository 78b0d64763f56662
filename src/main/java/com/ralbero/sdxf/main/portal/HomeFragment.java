/*
 * Builds the home screen: a search button that opens the search screen, a scan button that checks
 * camera permission before opening the QR capture screen, and a tab strip bound to a ViewPager.
 * initView sets up a fixed first tab and then asks the presenter for sub channels. When onHomeTabs
 * receives the folder list, it appends one SubChannelFragment per folder and rebinds the tab
 * strip. mTitles and mFragments grow together, so title i labels fragment i. A scan result
 * returned through onActivityResult is shown as a toast.
 */
package com.ralbero.sdxf.main.portal;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseFragment;
import com.ralbero.sdxf.databinding.FragmentHomeBinding;
import com.ralbero.sdxf.google.zxing.activity.CaptureActivity;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.portal.adapter.HomeFragmentAdapter;
import com.ralbero.sdxf.main.portal.presenter.HomePresenter;
import com.ralbero.sdxf.main.portal.view.FirstFragment;
import com.ralbero.sdxf.main.portal.view.IView.IHomeView;
import com.ralbero.sdxf.main.portal.view.SearchActivity;
import com.ralbero.sdxf.main.portal.view.SubChannelFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<IHomeView, HomePresenter> implements IHomeView {
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult acts only when it
     * sees this value.
     */
    private static final int REQUEST_CAMERA_PRE = 1009;
    /**
     * Request code for the capture screen; onActivityResult acts only on results that carry this
     * value.
     */
    private static final int REQUEST_CODE = 901;
    private FragmentHomeBinding mBinding;
    private HomeFragmentAdapter mAdapter;
    /**
     * Tab titles, kept index-aligned with mFragments; both are appended in initView and onHomeTabs
     * and never removed from.
     */
    private List<String> mTitles = new ArrayList<String>();
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the root view
        // returned below.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // initView reads views from mBinding, so it must run after the binding is assigned.
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // 搜索按钮事件
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        mBinding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is checked on every tap rather than once, so a grant or revoke made
                // since the last tap is respected.
                int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA);
                if(hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // The fragment's own requestPermissions is used so the answer is delivered to
                    // this fragment's onRequestPermissionsResult with REQUEST_CAMERA_PRE.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PRE);
                }
            }
        });

        // The child fragment manager is used because the pages live inside this fragment.
        mAdapter = new HomeFragmentAdapter(getChildFragmentManager(), mFragments);

        // 首页
        mTitles.add("首页");
        // Tab 0 is always this fixed first page; server tabs are appended after it.
        mFragments.add(FirstFragment.newInstance());

        mBinding.viewPager.setAdapter(mAdapter);
        // Keeps up to five pages on each side of the current one alive, so nearby tabs are not
        // rebuilt while swiping.
        mBinding.viewPager.setOffscreenPageLimit(5);
        // The tab strip takes a snapshot array of the titles, so it has to be rebound whenever
        // mTitles grows, as onHomeTabs does.
        mBinding.tableLayout.setViewPager(mBinding.viewPager, mTitles.toArray(new String[mTitles.size()]));

        // The sub channel tabs come back through onHomeTabs. This request is made after the
        // adapter and first tab exist, so the new tabs are appended behind them.
        mPresenter.getSubChannels();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the prompt is cancelled. Only index 0 is checked because
        // only CAMERA was requested.
        if (requestCode == REQUEST_CAMERA_PRE && grantResults.length > 0) {
            if(grantResults[0]== PackageManager.PERMISSION_GRANTED){
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                // On denial the user sees an explanation with a single dismiss button, and no new
                // request is made.
                new AlertDialog.Builder(getContext()).setMessage("扫码需要读取摄像头的权限")
                        .setPositiveButton("确定", null)
                        .create().show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the capture request with result code 161 is handled. The scanned text is read from
        // the "qr_scan_result" extra.
        if (requestCode == REQUEST_CODE && resultCode == 161) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                String scanResult = bundle.getString("qr_scan_result");
                showToast(scanResult);
            }
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * The loading, error and data callbacks of the view interface do nothing on this screen.
     */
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
    public void showToast(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void showData() {

    }

    @Override
    public void onHomeTabs(FolderQueryBean bean) {
        // 首页Tab
        for (FolderQueryBean.FolderListBean folderListBean : bean.getFolder()) {
            mTitles.add(folderListBean.getName());
            mFragments.add(SubChannelFragment.newInstance(folderListBean.getCode(), folderListBean.getName()));
        }
        // Tells the pager adapter about the appended fragments before the tab strip is rebound to
        // it.
        mAdapter.notifyDataSetChanged();

        // The tab strip is widened to MATCH_PARENT before it is rebound with the full title list.
        ViewGroup.LayoutParams layoutParams = mBinding.tableLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mBinding.tableLayout.setLayoutParams(layoutParams);
        mBinding.tableLayout.setViewPager(mBinding.viewPager, mTitles.toArray(new String[mTitles.size()]));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
