/*
 * Extends BaseView with one callback that receives a list of DownloadTask objects from the
 * download manager library.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;

import git.dzc.downloadmanagerlib.download.DownloadTask;

import java.util.List;

public interface ICacheView extends BaseView {

    void onDownloadTaskGet(List<DownloadTask> list);

}
