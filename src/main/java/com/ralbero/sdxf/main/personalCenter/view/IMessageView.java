/*
 * Builds on BaseRefreshView rather than BaseView and adds callbacks for a fetched MessageListBean
 * and for a list error message.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;

public interface IMessageView extends BaseRefreshView {

    void onMessageListGet(MessageListBean messageListBean);

    void onListGetError(String message);
}
