// Stand-in for DownloadManager (git.dzc.downloadmanagerlib, one download and its state): written from this app's callers, not the real library.
package git.dzc.downloadmanagerlib.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One file download: url into saveDirPath/fileName, identified by id. run() does the transfer on a
 * DownloadManager thread, going on from completedSize with an HTTP Range request when part of the
 * file is already there; listeners hear about it on the main thread.
 */
public class DownloadTask implements Runnable {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_PREPARE = 1;
    public static final int STATUS_START = 2;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_PAUSE = 4;
    public static final int STATUS_CANCEL = 5;
    public static final int STATUS_COMPLETED = 6;
    public static final int STATUS_ERROR = 7;

    /** Error code passed to onError when the transfer or the file failed (not an HTTP status). */
    public static final int ERROR_IO = -1;

    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private String id;
    private String url;
    private String saveDirPath;
    private String fileName;
    private volatile long toolSize;
    private volatile long completedSize;
    private volatile int downloadStatus = STATUS_INIT;

    private final List<DownloadTaskListener> listeners = new CopyOnWriteArrayList<>();
    /** Set when the task is added to or loaded by a DownloadManager. */
    DownloadManager manager;
    /** The running request, guarded by this; cancelled to stop a transfer at once. */
    Call call;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSaveDirPath() {
        return saveDirPath;
    }

    public void setSaveDirPath(String saveDirPath) {
        this.saveDirPath = saveDirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** Total size in bytes, 0 while unknown. */
    public long getToolSize() {
        return toolSize;
    }

    public void setToolSize(long toolSize) {
        this.toolSize = toolSize;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    File getFile() {
        return new File(saveDirPath, fileName);
    }

    public void addDownloadListener(DownloadTaskListener listener) {
        listeners.add(listener);
    }

    public void removeAllDownloadListener() {
        listeners.clear();
    }

    /** Stops the download, deletes its file and forgets it. */
    public void cancel() {
        if (manager != null) {
            manager.cancel(this);
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            // Paused or cancelled while it waited in the queue.
            if (downloadStatus != STATUS_PREPARE) {
                return;
            }
            downloadStatus = STATUS_START;
        }
        File file = getFile();
        file.getParentFile().mkdirs();
        if (!file.exists()) {
            completedSize = 0;
        }
        manager.save(this);
        dispatch(STATUS_START, 0);

        Request.Builder builder = new Request.Builder().url(url);
        if (completedSize > 0) {
            builder.header("Range", "bytes=" + completedSize + "-");
        }
        Call newCall = manager.client.newCall(builder.build());
        synchronized (this) {
            call = newCall;
            if (downloadStatus != STATUS_START) {
                newCall.cancel();
            }
        }

        int errorCode = 0;
        boolean finished = false;
        Response response = null;
        RandomAccessFile out = null;
        try {
            response = newCall.execute();
            if (!response.isSuccessful()) {
                errorCode = response.code();
            } else {
                // A plain 200 means the server ignored the range: start the file again.
                if (response.code() != 206) {
                    completedSize = 0;
                }
                long length = response.body().contentLength();
                toolSize = length < 0 ? 0 : completedSize + length;
                out = new RandomAccessFile(file, "rw");
                out.setLength(completedSize);
                out.seek(completedSize);
                synchronized (this) {
                    if (downloadStatus == STATUS_START) {
                        downloadStatus = STATUS_DOWNLOADING;
                    }
                }
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                int n;
                while (downloadStatus == STATUS_DOWNLOADING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    completedSize += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        manager.save(this);
                        dispatch(STATUS_DOWNLOADING, 0);
                    }
                }
                finished = downloadStatus == STATUS_DOWNLOADING;
            }
        } catch (IOException e) {
            errorCode = ERROR_IO;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                errorCode = ERROR_IO;
                finished = false;
            }
            if (response != null) {
                response.close();
            }
        }

        int status;
        synchronized (this) {
            call = null;
            if (downloadStatus == STATUS_CANCEL) {
                status = STATUS_CANCEL;
            } else if (finished) {
                status = STATUS_COMPLETED;
            } else if (downloadStatus == STATUS_PAUSE) {
                status = STATUS_PAUSE;
            } else {
                status = STATUS_ERROR;
            }
            downloadStatus = status;
        }
        if (status == STATUS_COMPLETED) {
            toolSize = completedSize;
        }
        if (status == STATUS_CANCEL) {
            manager.remove(this);
        } else {
            manager.save(this);
        }
        dispatch(status, errorCode);
    }

    /** Tells every listener about the status on the main thread. */
    void dispatch(final int status, final int errorCode) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadTaskListener listener : listeners) {
                    switch (status) {
                        case STATUS_PREPARE:
                            listener.onPrepare(DownloadTask.this);
                            break;
                        case STATUS_START:
                            listener.onStart(DownloadTask.this);
                            break;
                        case STATUS_DOWNLOADING:
                            listener.onDownloading(DownloadTask.this);
                            break;
                        case STATUS_PAUSE:
                            listener.onPause(DownloadTask.this);
                            break;
                        case STATUS_CANCEL:
                            listener.onCancel(DownloadTask.this);
                            break;
                        case STATUS_COMPLETED:
                            listener.onCompleted(DownloadTask.this);
                            break;
                        default:
                            listener.onError(DownloadTask.this, errorCode);
                            break;
                    }
                }
            }
        });
    }
}
