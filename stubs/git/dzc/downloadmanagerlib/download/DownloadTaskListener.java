// Stand-in for DownloadManager (git.dzc.downloadmanagerlib, download task callbacks): written from this app's callers, not the real library.
package git.dzc.downloadmanagerlib.download;

/**
 * Callbacks of one download task, all delivered on the main thread.
 */
public interface DownloadTaskListener {
    /** The task is queued and waits for a free download thread. */
    void onPrepare(DownloadTask downloadTask);

    /** The connection is being made; getCompletedSize is where the download goes on from. */
    void onStart(DownloadTask downloadTask);

    /** More bytes were written; getCompletedSize and getToolSize are current. */
    void onDownloading(DownloadTask downloadTask);

    void onPause(DownloadTask downloadTask);

    /** The task was removed and its partial file deleted. */
    void onCancel(DownloadTask downloadTask);

    void onCompleted(DownloadTask downloadTask);

    /**
     * errorCode is the HTTP status of a failed reply, or DownloadTask.ERROR_IO when the transfer
     * or the file could not be read or written.
     */
    void onError(DownloadTask downloadTask, int errorCode);
}
