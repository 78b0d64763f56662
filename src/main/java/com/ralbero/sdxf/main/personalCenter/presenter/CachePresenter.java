/*
 * Presenter for the cache view; its only method takes a list of download tasks and has an empty
 * body.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.personalCenter.view.ICacheView;

import git.dzc.downloadmanagerlib.download.DownloadTask;

import java.util.List;

/**
 * presenter for cache view
 */
public class CachePresenter extends BasePresenter<ICacheView> {
    public void onDownloadTaskGet(List<DownloadTask> taskList) {
    }
}
