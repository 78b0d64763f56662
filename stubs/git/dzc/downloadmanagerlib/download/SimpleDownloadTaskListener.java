// Stand-in for DownloadManager (git.dzc.downloadmanagerlib, empty listener to override): written from this app's callers, not the real library.
package git.dzc.downloadmanagerlib.download;

/**
 * A DownloadTaskListener that does nothing; override only the callbacks needed.
 */
public class SimpleDownloadTaskListener implements DownloadTaskListener {
    @Override
    public void onPrepare(DownloadTask downloadTask) {
    }

    @Override
    public void onStart(DownloadTask downloadTask) {
    }

    @Override
    public void onDownloading(DownloadTask downloadTask) {
    }

    @Override
    public void onPause(DownloadTask downloadTask) {
    }

    @Override
    public void onCancel(DownloadTask downloadTask) {
    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
    }

    @Override
    public void onError(DownloadTask downloadTask, int errorCode) {
    }
}
