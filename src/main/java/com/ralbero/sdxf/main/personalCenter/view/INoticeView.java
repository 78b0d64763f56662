/*
 * Builds on BaseRefreshView and adds callbacks for a MessageListBean result, a list error message
 * and a successful delete; IMessageView uses the same list bean.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;

public interface INoticeView extends BaseRefreshView {

    void onListGetError(String message);

    void onNewsListGet(MessageListBean messageListBean);

    void onNewsDeleteSuccess();

}
