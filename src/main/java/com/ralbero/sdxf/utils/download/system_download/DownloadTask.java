package com.ralbero.sdxf.utils.download.system_download;

/**
 * One video handed to the system DownloadManager: where it comes from and is saved, what to show
 * for it, the DownloadManager id (reference) and its progress.
 */
public class DownloadTask {

    private String url;

    private String filePath;

    private String fileName;

    private String title;

    private String thumbnail;

    private long reference;

    private DownloadState downloadState = DownloadState.INITIALIZE;

    private long finishedSize;

    private long totalSize;

    private int percent;

    public DownloadTask(String url, String filePath, String fileName, String title, String thumbnail, long reference) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.title = title;
        this.thumbnail = thumbnail;
        this.reference = reference;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getReference() {
        return reference;
    }

    public void setReference(long reference) {
        this.reference = reference;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public long getFinishedSize() {
        return finishedSize;
    }

    public void setFinishedSize(long finishedSize) {
        this.finishedSize = finishedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
