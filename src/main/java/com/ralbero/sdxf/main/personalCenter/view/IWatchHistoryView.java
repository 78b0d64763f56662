/*
 * Builds on BaseRefreshView and adds a callback for a UserPlayListBean page and one for a list
 * error message.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;

public interface IWatchHistoryView extends BaseRefreshView {

    void onUserPlayListGet(UserPlayListBean userPlayListBean);

    void onListGetError(String message);

}
