/*
 * Shows the cached video downloads stored by DownloadDBHelper and keeps their state in step with
 * the system DownloadManager. initVariables loads every stored task into downloadTaskList.
 * initViews binds that list to a swipe list whose single left-swipe action deletes a task together
 * with its manager entry and its file. onResume starts an OrderThread that polls the manager once
 * a second through updataData and queryMydownload, saves each task's sizes and state back to the
 * database, and refreshes the list on the UI thread. The UI thread and the polling thread share
 * the list, refreshAble and isHaveDownloadingTask, and changes to the list go through a lock on
 * downloadTaskList.
 */
package com.ralbero.sdxf.activity.mine;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.common.CacheVideoPlayActivity;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.utils.DensityUtil;
import com.ralbero.sdxf.utils.download.system_download.DownloadDBHelper;
import com.ralbero.sdxf.utils.download.system_download.DownloadState;
import com.ralbero.sdxf.utils.download.system_download.DownloadTask;

import java.io.File;
import java.util.List;

public class CacheActivity extends AppBaseActivity {
    private SwipeMenuListView pullRefreshList;
    private MyListAdapter myListAdapter;
    private DisplayImageOptions options;
    /**
     * Every stored task, in the order DownloadDBHelper returns them; positions in this list are
     * the adapter and swipe-menu positions, and both the polling pass and the delete action lock
     * on it.
     */
    private List<DownloadTask> downloadTaskList;
    private DownloadManager downloadManager;
    /**
     * Created unstarted in initViews and replaced with a new thread whenever one must be started,
     * because a Java Thread that has ended cannot be started again.
     */
    private OrderThread orderThread;
    /**
     * False while a swipe menu is open, which makes the polling thread skip both querying and list
     * refresh, so rows do not shift under an open menu.
     */
    private boolean refreshAble;
    /**
     * Loop condition of OrderThread; it starts true, is cleared by onPause, onDestroy or a poll
     * that finds no unfinished task, and is set again by onResume or a retry.
     */
    private boolean isHaveDownloadingTask = true;

    @Override
    protected void initVariables() {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_column_list)
                .showImageForEmptyUri(R.mipmap.zwt_column_list)
                .showImageOnFail(R.mipmap.zwt_column_list).cacheInMemory(true)
                .cacheOnDisk(true).build();

        String serviceString = Context.DOWNLOAD_SERVICE;
        downloadManager = (DownloadManager) getSystemService(serviceString);

        // Loaded once; later deletes and updates are applied both to this list and to the
        // database, so the two stay matched.
        downloadTaskList = DownloadDBHelper.getInstance().queryAll();

        refreshAble = true;
    }

    /**
     * Refreshes the task at position from the DownloadManager row whose id is reference and writes
     * it back to the database. If the manager has no such row, the task becomes FAILED only when
     * its file is also missing; an existing file leaves the task as it was.
     */
    private void queryMydownload(long reference, int position) {
        DownloadManager.Query myDownloadQuery = new DownloadManager.Query();
        myDownloadQuery.setFilterById(reference);
        Cursor myDownload = downloadManager.query(myDownloadQuery);

        DownloadTask downloadTask = downloadTaskList.get(position);

        if (myDownload.moveToFirst()) {
            int status = myDownload.getInt(myDownload.getColumnIndex(DownloadManager.COLUMN_STATUS));

            // Starts as FINISHED, so a status value the switch does not match is saved as
            // finished.
            DownloadState downloadState = DownloadState.FINISHED;

            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    downloadState = DownloadState.FAILED;
                    break;
                // A paused download is stored as FAILED, which makes the list offer a re-download
                // for it.
                case DownloadManager.STATUS_PAUSED:
                    downloadState = DownloadState.FAILED;
                    break;
                case DownloadManager.STATUS_PENDING:
                    downloadState = DownloadState.DOWNLOADING;
                    break;
                case DownloadManager.STATUS_RUNNING:
                    downloadState = DownloadState.DOWNLOADING;
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // Once a download succeeds, the task is marked FINISHED and is no longer
                    // queried; its DownloadManager entry is kept so the file stays on disk.
                    downloadState = DownloadState.FINISHED;
                    break;
            }

            String size;
            int sizeIdx = myDownload
                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            // Both sizes are read as strings and parsed with Long.valueOf; a null or non-numeric
            // value throws NumberFormatException on the polling thread.
            size = myDownload.getString(sizeIdx);

            String totalSize;
            int totalSizeIdx = myDownload
                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            totalSize = myDownload.getString(totalSizeIdx);


            downloadTask.setFinishedSize(Long.valueOf(size));
            downloadTask.setTotalSize(Long.valueOf(totalSize));
            downloadTask.setDownloadState(downloadState);

            DownloadDBHelper.getInstance().update(downloadTask);
        }
        else {
            File file = new File(downloadTask.getFilePath() + "/" + downloadTask.getFileName());
            if (!file.exists()) {
                downloadTask.setDownloadState(DownloadState.FAILED);

                DownloadDBHelper.getInstance().update(downloadTask);
            }
        }

        myDownload.close();
    }

    /**
     * Queries every task that is not FINISHED and reports whether any was found; that result
     * decides whether OrderThread keeps running. For example, with three tasks of which one is
     * DOWNLOADING, only that one is queried and true is returned; once the query marks it
     * FINISHED, the next call returns false.
     */
    private boolean updataData() {
        boolean flag = false;

        // Held for the whole pass so the delete action cannot remove an entry and shift positions
        // while queryMydownload is using index i.
        synchronized (downloadTaskList) {
            for (int i = 0; i < downloadTaskList.size(); i++) {
                DownloadTask downloadTask = downloadTaskList.get(i);
                if (!downloadTask.getDownloadState().equals(DownloadState.FINISHED)) {
                    flag = true;
                    long refernce = downloadTask.getReference();

                    queryMydownload(refernce, i);
                }
            }
        }

        return flag;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_cache);

        pullRefreshList = (SwipeMenuListView) findViewById(R.id.pullRefreshList);

        myListAdapter = new MyListAdapter();
        pullRefreshList.setAdapter(myListAdapter);

        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // rlEmpty is shown in place of the list whenever getCount returns zero.
        pullRefreshList.setEmptyView(rlEmpty);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
                // set item width
                openItem.setWidth(DensityUtil.dip2px(90, context));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        pullRefreshList.setMenuCreator(creator);

        // step 2. listener item click event
        pullRefreshList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, the delete action.
                switch (index) {
                    case 0:
                        DownloadTask downloadTask;
                        // The manager entry, the database row and the list entry are removed under
                        // one lock, so the polling thread never sees a half-removed task; the file
                        // is deleted afterwards, outside the lock.
                        synchronized (downloadTaskList) {
                            downloadTask = downloadTaskList.get(position);
                            downloadManager.remove(downloadTask.getReference());

                            DownloadDBHelper.getInstance().delete(downloadTask);

                            downloadTaskList.remove(position);
                        }

                        deleteDownloadTaskFile(downloadTask);

                        myListAdapter.notifyDataSetChanged();
                        break;
                }
                return false;
            }
        });

        // set SwipeListener
        pullRefreshList.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
                refreshAble = false;
            }

            @Override
            public void onMenuClose(int position) {
                refreshAble = true;
            }
        });

        // set swipe direction
        pullRefreshList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);


        // Not started here; onResume starts it when an unfinished task exists.
        orderThread = new OrderThread();
    }

    public void deleteDownloadTaskFile(DownloadTask downloadTask) {
        // Builds the path as filePath + "/" + fileName, the same path the play action and
        // queryMydownload check.
        deleteFile(downloadTask.getFilePath() + "/" + downloadTask.getFileName());
    }

    /**
     * Overrides Context.deleteFile so that it takes a full path rather than a name in the app's
     * private files directory; returns false when the file is absent or cannot be deleted.
     */
    @Override
    public boolean deleteFile(String filePath) {
        boolean flag = false;
        File file = new File(filePath);
        if (file.exists()) {
            flag = file.delete();
        }

        return flag;
    }

    @Override
    protected void loadData() {

    }

    public class ViewHolder {
        public ImageView imageView;
        public TextView tvTitle;
        public ProgressBar progressBar;
        public TextView tvCtrl;
        public TextView tvFileSize;
    }

    private class MyListAdapter extends BaseAdapter {
        public MyListAdapter() {
        }

        @Override
        public int getCount() {
            return downloadTaskList.size();
        }

        @Override
        public Object getItem(int index) {
            // Returns null instead of throwing when index is out of range.
            Object data = null;
            try {
                data = downloadTaskList.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int id) {
            // The position doubles as the item id.
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listview_cache_item, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
                holder.tvCtrl = (TextView) convertView.findViewById(R.id.tvCtrl);
                holder.tvFileSize = (TextView) convertView.findViewById(R.id.tvFileSize);

                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            final DownloadTask task = downloadTaskList.get(position);
            holder.tvTitle.setText(task.getTitle());
            // An http thumbnail is loaded through ImageLoader with the shared options; a file URL
            // is decoded directly from disk after its first eight characters are cut off.
            if(URLUtil.isHttpUrl(task.getThumbnail())){
                ImageLoader.getInstance().displayImage(task.getThumbnail(),
                        holder.imageView, options);
            } else if (URLUtil.isFileUrl(task.getThumbnail())) {
                holder.imageView.setImageBitmap(BitmapFactory.decodeFile(task.getThumbnail().substring(8)));
            }
            holder.tvFileSize.setText(formatSize(task.getTotalSize()));

            // Reset first because the row view may be recycled from another task.
            holder.progressBar.setProgress(0);
            final String statusString;
            switch (task.getDownloadState()){
                case FINISHED:
                    statusString = "播放";
                    holder.progressBar.setProgress(100);
                    holder.progressBar.setIndeterminate(false);
                    break;
                case DOWNLOADING:
                    statusString = "下载中";
                    // Progress is computed from the stored sizes only when no percent is set; for
                    // example, 2,500,000 of 10,000,000 bytes gives 25.
                    if (task.getPercent() <= 0 && task.getTotalSize() > 0) {
                        holder.progressBar.setMax(100);
                        holder.progressBar.setProgress((int) (task.getFinishedSize() * 100.0 / task.getTotalSize()));
                    }
                    holder.progressBar.setIndeterminate(false);
                    break;
                case INITIALIZE:
                    statusString = "下载中";
                    holder.progressBar.setIndeterminate(false);
                    break;
                case PAUSE:
                    statusString = "重新下载";
                    holder.progressBar.setIndeterminate(false);
                    break;
                case FAILED:
                    statusString = "重新下载";
                    holder.progressBar.setIndeterminate(false);
                    break;
                default:
                    statusString = "未知";
                    break;
            }

            holder.tvCtrl.setText(statusString);
            // The label is captured when the row is bound, so a click acts on the state shown at
            // the last redraw; the play branch checks the task state again.
            final String finalstatusString = holder.tvCtrl.getText().toString();
            holder.tvCtrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry: the old manager entry and the old file are removed, then the same URL
                    // is enqueued again, the new reference is stored and the task is saved as
                    // DOWNLOADING.
                    if(finalstatusString.equals("重新下载")){
                        downloadManager.remove(task.getReference());
                        deleteDownloadTaskFile(task);

                        DownloadManager.Request request;
                        Uri uri = Uri.parse(task.getUrl());
                        request = new DownloadManager.Request(uri);
                        // The new file goes to sdxf_download under the app's external files
                        // directory with the same file name, and the download may only run on
                        // Wi-Fi.
                        request.setDestinationInExternalFilesDir(context, "/sdxf_download/", task.getFileName());
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

                        long reference = downloadManager.enqueue(request);

                        task.setReference(reference);
                        task.setFinishedSize(0);
                        task.setDownloadState(DownloadState.DOWNLOADING);
                        DownloadDBHelper.getInstance().update(task);

                        // Restarts polling, creating a new thread if the last one has ended, so
                        // the new download's progress reaches the list.
                        isHaveDownloadingTask = true;
                        if (!orderThread.isAlive()) {
                            orderThread = new OrderThread();
                            orderThread.start();
                        }

                        myListAdapter.notifyDataSetChanged();
                    }
                    else if(finalstatusString.equals("下载中")){
                        toast("下载中,请稍后！");
                    }
                    else if(finalstatusString.equals("播放")){
                        if (task.getDownloadState() == DownloadState.FINISHED) {
                            String fileName = task.getFileName();
                            String title = task.getTitle();
                            String url = task.getFilePath() + "/" + fileName;

                            File file = new File(url);
                            // A finished task whose file is gone is stored as FAILED, and after
                            // the redraw its row offers a re-download.
                            if (!file.exists()) {
                                task.setDownloadState(DownloadState.FAILED);
                                DownloadDBHelper.getInstance().update(task);

                                myListAdapter.notifyDataSetChanged();
                            } else {
                                Intent intent = new Intent();
                                // Drops the last four characters of the file name; for example,
                                // "abc.mp4" gives "abc".
                                intent.putExtra("code", fileName.substring(0, fileName.length() - 4));
                                intent.putExtra("title", title);
                                intent.putExtra("url", url);
                                intent.setClass(context, CacheVideoPlayActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            toast("下载未完成！");
                        }
                    }
                    else if(finalstatusString.equals("未知")){

                    }
                }
            });

            return convertView;
        }

        /**
         * Formats as finished / total, each in K below 1 MB and in M otherwise; for example,
         * 512000 and 2097152 give "500.00 K / 2.00 M ".
         */
        private String formatSize(long finishedSize, long totalSize) {
            StringBuilder sb = new StringBuilder(50);
            float mbFinishedSize = ((float) finishedSize / 1024 / 1024);
            if (mbFinishedSize < 1) {
                sb.append(String.format("%1$.2f K / ", (float) finishedSize / 1024));
            }
            else {
                sb.append(String.format("%1$.2f M / ", mbFinishedSize));
            }

            float mbTotalSize = ((float) totalSize / 1024 / 1024);
            if (mbTotalSize < 1) {
                sb.append(String.format("%1$.2f K ", (float) totalSize / 1024));
            }
            else {
                sb.append(String.format("%1$.2f M ", mbTotalSize));
            }

            return sb.toString();
        }

        /**
         * Returns "--" for zero or a negative size; otherwise K below 1 MB and M above. For
         * example, 524288 gives "512.00 K " and 3145728 gives "3.00 M ".
         */
        private String formatSize(long totalSize) {
            StringBuilder sb = new StringBuilder(50);
            if (totalSize <= 0) {
                sb.append("--");
            } else {
                float mbTotalSize = ((float) totalSize / 1024 / 1024);
                if (mbTotalSize < 1) {
                    sb.append(String.format("%1$.2f K ", (float) totalSize / 1024));
                }
                else {
                    sb.append(String.format("%1$.2f M ", mbTotalSize));
                }
            }

            return sb.toString();
        }
    }

    // Polls the download manager once a second while unfinished tasks remain
    private class OrderThread extends Thread {
        @Override
        public void run() {
            while (isHaveDownloadingTask) {
                try {
                    if (refreshAble) {
                        // When updataData finds no unfinished task the loop stops for good. Only
                        // onResume or a retry starts a new thread.
                        if (!updataData()) {
                            isHaveDownloadingTask = false;
                        }
                    }
                    // An interrupt is caught and logged, and the loop continues with its next
                    // pass.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The refresh also runs on the pass that cleared isHaveDownloadingTask, so the
                // last polled state still reaches the list; notifyDataSetChanged must run on the
                // UI thread, hence runOnUiThread.
                if (refreshAble) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Stops polling; the running thread exits after it finishes its current pass.
        isHaveDownloadingTask = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Starts polling only if at least one task is not FINISHED; the isAlive check keeps a
        // second thread from running beside one that is still looping.
        for (DownloadTask task : downloadTaskList) {
            if (!task.getDownloadState().equals(DownloadState.FINISHED)) {
                isHaveDownloadingTask = true;

                if (!orderThread.isAlive()) {
                    orderThread = new OrderThread();
                    orderThread.start();
                }
                break;
            }
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Ends the polling loop so the thread does not keep querying after the activity is gone.
        isHaveDownloadingTask = false;
        super.onDestroy();
    }
}
