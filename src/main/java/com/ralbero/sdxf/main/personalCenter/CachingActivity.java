/*
 * Lists the download tasks stored by DownloadManager that are not yet complete, shows storage
 * usage, and lets the user resume all tasks or select and cancel some. loadAllTask reads the tasks
 * from the database and passes the unfinished ones to onDownloadTaskGet. That method appends each
 * task to mTaskData and a matching CacheBean to mData at the same index, then attaches a listener
 * that rewrites the bean's status and speed and refreshes the adapter. The delete handler relies
 * on that index alignment to remove a bean and its task together.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.erongdu.wireless.tools.utils.FileSizeUtil;
import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityCachingBinding;
import com.ralbero.sdxf.main.personalCenter.adapter.CachingAdapter;
import com.ralbero.sdxf.main.personalCenter.modal.bean.CacheBean;
import com.ralbero.sdxf.main.personalCenter.presenter.CachingPresenter;
import com.ralbero.sdxf.main.personalCenter.view.ICachingView;
import com.ralbero.sdxf.main.portal.view.DividerItemDecoration;

import git.dzc.downloadmanagerlib.download.DownloadManager;
import git.dzc.downloadmanagerlib.download.DownloadTask;
import git.dzc.downloadmanagerlib.download.SimpleDownloadTaskListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CachingActivity extends BaseActivity<ICachingView, CachingPresenter> implements ICachingView {

    private ActivityCachingBinding mBinding;
    private CachingAdapter mCachingAdapter;

    /**
     * Parallel to mData: the task at index i belongs to the bean at index i. Both lists grow
     * together in onDownloadTaskGet and shrink together in the delete handler.
     */
    private List<DownloadTask> mTaskData = new ArrayList<>();
    private List<CacheBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_caching);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listeners added in onDownloadTaskGet, so progress callbacks no longer
        // update this activity's adapter after it is destroyed.
        for (DownloadTask task : mTaskData) {
            task.removeAllDownloadListener();
        }
    }

    /**
     * Builds the list, wires the edit, select-all, delete and start-all controls, then fills the
     * space header and loads tasks. mCachingAdapter must exist before loadAllTask runs, because
     * onDownloadTaskGet calls notifyDataSetChanged on it.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.gray_color), 1);
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        mCachingAdapter = new CachingAdapter(this, mData);
        mCachingAdapter.setOnItemClickListener(new CachingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ToastUtil.toast("点击 item:" + position);
            }
        });
        mCachingAdapter.setOnCheckListener(new CachingAdapter.OnCheckListener() {
            @Override
            public void onChange() {
                // Keeps the delete label in step with the selection: no selection shows the plain
                // label, and three checked beans show it followed by (3).
                int size = mCachingAdapter.getCheckedSet().size();
                if (size == 0) {
                    mBinding.delete.setText("删除");
                } else {
                    mBinding.delete.setText("删除(" + size + ")");
                }
            }
        });
        mBinding.recyclerView.setAdapter(mCachingAdapter);

        mBinding.editLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles selection mode. Entering it hides the start-all container and shows the
                // select/delete bar, and leaving it restores both. The adapter's isCheck flag
                // alone decides which branch runs.
                if (!mCachingAdapter.isCheck()) {
                    mBinding.editOrCancel.setText("取消");
                    mBinding.controlAllContainer.setVisibility(View.GONE);
                    mBinding.selectAndDeleteLayout.setVisibility(View.VISIBLE);
                    mCachingAdapter.startCheck();
                } else {
                    mBinding.editOrCancel.setText("编辑");
                    mBinding.controlAllContainer.setVisibility(View.VISIBLE);
                    mBinding.selectAndDeleteLayout.setVisibility(View.GONE);
                    mCachingAdapter.finishCheck();
                }
            }
        });

        mBinding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCachingAdapter.checkAll();
            }
        });

        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashSet<CacheBean> checkedList = mCachingAdapter.getCheckedSet();
                for (CacheBean cacheBean : checkedList) {
                    // Each checked bean is found by its position in mData. The same position is
                    // removed from mTaskData to keep the lists aligned, and the task loses its
                    // listeners before DownloadManager cancels it. A bean that is no longer in the
                    // list (-1) is skipped.
                    int position = mData.indexOf(cacheBean);
                    if (position != -1) {
                        mData.remove(position);
                        DownloadTask task = mTaskData.remove(position);
                        task.removeAllDownloadListener();
                        DownloadManager.getInstance(CachingActivity.this).cancel(task);
                        mCachingAdapter.notifyDataSetChanged();
                    }
                }
                // This runs after the loop, once the set is no longer being iterated.
                mCachingAdapter.clearCheckSet();
            }
        });

        mBinding.btnStartAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks DownloadManager to resume each listed task by id; an empty list does
                // nothing.
                if (mTaskData != null && mTaskData.size() > 0) {
                    for (DownloadTask task : mTaskData) {
                        DownloadManager.getInstance(CachingActivity.this).resume(task.getId());
                    }
                }
            }
        });

        showSpace();
        loadAllTask();
    }

    /**
     * Used space is total minus free, for example 64 GB total and 20 GB free shows 44 GB used.
     * Total and free both come from external storage, so the two refer to the same volume.
     */
    private void showSpace() {
        try {
            long totalManageSize = Environment.getExternalStorageDirectory().getTotalSpace();
            long availableManageSize = Environment.getExternalStorageDirectory().getFreeSpace();
            long downloadSize = totalManageSize - availableManageSize;
            String downloadSizeStr = FileSizeUtil.formatFileSize(downloadSize);
            String availableSizeStr = FileSizeUtil.formatFileSize(availableManageSize);
            mBinding.tvSpace.setText(String.format("已使用%s，剩余%s可用", downloadSizeStr, availableSizeStr));
            // The bar shows the free share as a percentage. For example, 20 GB free of 64 GB gives
            // 2000 / 64 = 31 after integer division. A total of zero makes this division throw,
            // and the catch shows the error text instead.
            mBinding.spaceProgress.setProgress((int) (availableManageSize * 100 / totalManageSize));
        } catch (Exception e) {
            e.printStackTrace();
            mBinding.tvSpace.setText("获取使用空间异常");
        }
    }

    private void loadAllTask() {
        List<DownloadTask> downloadTasks = DownloadManager.getInstance(this).loadAllDownloadTaskFromDB();
        List<DownloadTask> unfinishTask = new ArrayList<>();
        // A task counts as unfinished while its completed size differs from getToolSize(): 300 of
        // 1000 bytes is listed, 1000 of 1000 is not.
        for (DownloadTask downloadTask : downloadTasks) {
            if (downloadTask.getCompletedSize() != downloadTask.getToolSize()) {
                unfinishTask.add(downloadTask);
            }
        }
        // only tasks that are not yet completed are listed here
        onDownloadTaskGet(unfinishTask);
    }

    public void onDownloadTaskGet(List<DownloadTask> dataList) {
        // Null or empty input returns before touching the lists or the adapter.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        mTaskData.addAll(dataList);
        for (DownloadTask task : dataList) {
            // Each bean starts with the task's current sizes, so the first progress update
            // measures from there. Each listener captures its own cacheBean, so callbacks from one
            // task never change another row.
            final CacheBean cacheBean = new CacheBean();
            cacheBean.setTitle(task.getFileName());
            cacheBean.setImageUrl("");
            cacheBean.setSpeed("");
            cacheBean.setTotalSize(task.getToolSize());
            cacheBean.setCompleteSize(task.getCompletedSize());
            mData.add(cacheBean);
            task.addDownloadListener(new SimpleDownloadTaskListener() {
                @Override
                public void onPrepare(DownloadTask downloadTask) {
                    super.onPrepare(downloadTask);
                    cacheBean.setSpeed("等待中...");
                    mCachingAdapter.notifyDataSetChanged();
                }

                @Override
                public void onStart(DownloadTask downloadTask) {
                    // Sets the baseline time and size that onDownloading subtracts from.
                    cacheBean.setTime(System.currentTimeMillis());
                    cacheBean.setCompleteSize(downloadTask.getCompletedSize());
                    cacheBean.setSpeed("开始缓存...");
                    mCachingAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPause(DownloadTask downloadTask) {
                    cacheBean.setSpeed("暂停");
                    mCachingAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(DownloadTask downloadTask, int errorCode) {
                    cacheBean.setSpeed("网络异常，点击重试");
                    mCachingAdapter.notifyDataSetChanged();
                }

                @Override
                public void onDownloading(DownloadTask downloadTask) {
                    // The difference is taken against the size and time of the previous update
                    // before both are overwritten.
                    long realDownloadSize = downloadTask.getCompletedSize() - cacheBean.getCompleteSize();
                    long time = System.currentTimeMillis() - cacheBean.getTime();
                    // If no time has passed since the previous update, second is zero and the
                    // float division gives Infinity or NaN before the cast.
                    float second = time / 1000f;
                    // For example, 512000 more bytes after 2000 ms give a second value of 2.0 and
                    // a speed of 256000, which is then formatted with a per-second suffix.
                    long speed = (long) (realDownloadSize / second);
                    cacheBean.setTotalSize(downloadTask.getToolSize());
                    cacheBean.setCompleteSize(downloadTask.getCompletedSize());
                    cacheBean.setTime(System.currentTimeMillis());
                    cacheBean.setSpeed(FileSizeUtil.formatFileSize(speed) + "/s");
                    mCachingAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCompleted(DownloadTask downloadTask) {
                    // With the listeners removed, no later callback overwrites the finished state;
                    // the row itself stays in both lists.
                    downloadTask.removeAllDownloadListener();
                    cacheBean.setTotalSize(downloadTask.getToolSize());
                    cacheBean.setCompleteSize(downloadTask.getCompletedSize());
                    cacheBean.setSpeed("完成");
                    mCachingAdapter.notifyDataSetChanged();
                }
            });
        }
        // A single refresh after the loop shows all new rows at once.
        mCachingAdapter.notifyDataSetChanged();
    }

    @Override
    protected CachingPresenter createPresenter() {
        return new CachingPresenter();
    }

    @Override
    public void showErr() {

    }
    @Override
    public void showData() {

    }

}
