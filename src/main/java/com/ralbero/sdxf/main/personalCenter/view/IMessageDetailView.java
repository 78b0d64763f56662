/*
 * Extends BaseView with one callback that hands a single MessageBean to the implementer.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageBean;

public interface IMessageDetailView extends BaseView {

    void onMessageDataGet(MessageBean messageBean);
}
