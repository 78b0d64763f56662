/*
 * Manages cached downloads. The presenter supplies DownloadTask objects to onDownloadTaskGet,
 * which copies each one into a CacheBean for the list. mTaskData and mData are parallel lists kept
 * in the same order, so a row's index also finds its task. An edit toggle turns the adapter's
 * check mode on and off, select all and delete act on the checked set, and the header shows how
 * much external storage is used.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.erongdu.wireless.tools.utils.FileSizeUtil;
import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityCacheBinding;
import com.ralbero.sdxf.main.personalCenter.adapter.CachedAdapter;
import com.ralbero.sdxf.main.personalCenter.modal.bean.CacheBean;
import com.ralbero.sdxf.main.personalCenter.presenter.CachePresenter;
import com.ralbero.sdxf.main.personalCenter.view.ICacheView;
import com.ralbero.sdxf.main.portal.view.DividerItemDecoration;

import git.dzc.downloadmanagerlib.download.DownloadTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * @description 缓存管理
 */

public class CacheActivity extends BaseActivity<ICacheView, CachePresenter> implements ICacheView {
    private ActivityCacheBinding mBinding;
    private CachedAdapter mCachedAdapter;
    /**
     * Indexed the same as mData: both grow in onDownloadTaskGet and shrink together in the delete
     * handler.
     */
    private List<DownloadTask> mTaskData = new ArrayList<>();
    private List<CacheBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cache);
        initView();
    }

    private void initView() {
        //占位
        mBinding.editLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //no-op
            }
        });
        //正在缓存
        mBinding.cachingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CacheActivity.this, CachingActivity.class);
                startActivity(intent);
            }
        });
        //已缓存列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, getResources().getColor(R.color.gray_color), 1);

        mBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        mCachedAdapter = new CachedAdapter(this, mData);
        mCachedAdapter.setOnItemClickListener(new CachedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Shows the clicked position, for example "点击 item:2".
                ToastUtil.toast("点击 item:" + position);
            }
        });
        mCachedAdapter.setOnCheckListener(new CachedAdapter.OnCheckListener() {
            @Override
            public void onChange() {
                // The label tracks the checked count: 0 shows "删除" and 3 shows "删除(3)".
                int checkCount = mCachedAdapter.getCheckedInfoSet().size();
                if (checkCount == 0) {
                    mBinding.delete.setText("删除");
                } else {
                    mBinding.delete.setText("删除(" + checkCount + ")");
                }

                // When the adapter's list is empty, the background and the cached section are
                // hidden; nothing here shows them again.
                if (mCachedAdapter.getData().size() == 0) {
                    mBinding.viewBg.setVisibility(View.INVISIBLE);
                    mBinding.cachedLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setAdapter(mCachedAdapter);


        //编辑 完成 按钮点击
        mBinding.editLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles check mode. Turning it on shows "取消" and the select/delete bar; turning
                // it off restores "编辑" and hides the bar with GONE, so the bar takes no space.
                if (!mCachedAdapter.isCheck()) {
                    //未开启选择, 设置成开启编辑
                    mBinding.editOrCancel.setText("取消");
                    mBinding.selectAndDeleteLayout.setVisibility(View.VISIBLE);
                    mCachedAdapter.startCheck();
                } else {
                    //处于编辑(可选择状态), 设置成finish
                    mBinding.editOrCancel.setText("编辑");
                    mBinding.selectAndDeleteLayout.setVisibility(View.GONE);
                    mCachedAdapter.finishCheck();
                }
            }
        });
        mBinding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCachedAdapter.checkAll();
            }
        });

        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取选中集合
                HashSet<CacheBean> checkedList = mCachedAdapter.getCheckedInfoSet();
                //遍历选中集合,删除列表数据和任务数据
                for (CacheBean cacheBean : checkedList) {
                    // The row is found with indexOf, so the match depends on CacheBean equality;
                    // the same index then removes the task, which keeps the two lists aligned.
                    int index = mData.indexOf(cacheBean);
                    if (index != -1) {
                        mData.remove(index);
                        //移除对应的下载任务
                        DownloadTask remove = mTaskData.remove(index);
                        // 移除所有下载监听
                        remove.removeAllDownloadListener();
                        // 取消下载任务
                        remove.cancel();
                        mCachedAdapter.notifyDataSetChanged();
                    }
                    mCachedAdapter.clearCheckedIndex();
                }

            }
        });


        try {
            // 外部存储总空间
            long temp1 = Environment.getExternalStorageDirectory().getTotalSpace();
            // 可用空间
            long size1 = Environment.getExternalStorageDirectory().getFreeSpace();
            // Used space is total minus free, so 64 GB total with 16 GB free gives 48 GB used.
            long temp = temp1 - size1;
            String s = FileSizeUtil.formatFileSize(temp);
            String s1 = FileSizeUtil.formatFileSize(size1);
            mBinding.tvSpace.setText(String.format("已使用%s，剩余%s可用", s, s1));
            // The bar shows the free share as a percent: 16 GB free of 64 GB gives (16/64)*100 =
            // 25. Float math keeps the ratio from being truncated to 0 by integer division.
            mBinding.spaceProgress.setProgress((int) ((size1 * 1.0f / temp1) * 100));
        } catch (Exception e) {
            e.printStackTrace();
            // If reading the storage sizes fails, the bar is left unset and this fallback text is
            // shown.
            mBinding.tvSpace.setText("获取使用空间异常");
        }


    }

    @Override
    protected CachePresenter createPresenter() {
        return new CachePresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onDownloadTaskGet(List<DownloadTask> data) {
        // Null or empty input returns without touching either list or the adapter.
        if (data == null || data.size() == 0) return;
        mTaskData.addAll(data);
        for (DownloadTask task : data) {
            CacheBean cacheBean = new CacheBean();
            cacheBean.setTitle(task.getFileName());
            // Image and speed are left as empty strings; only the name and the two sizes come from
            // the task.
            cacheBean.setImageUrl("");
            cacheBean.setSpeed("");
            cacheBean.setCompleteSize(task.getCompletedSize());
            cacheBean.setTotalSize(task.getToolSize());
            mData.add(cacheBean);
        }
        // The adapter is refreshed once after every task has been added.
        mCachedAdapter.notifyDataSetChanged();
    }
}
