/*
 * Callback contract with four methods, each taking its own result type: a Channel, a
 * FolderQueryBean, a RelativeContentQueryBean or a MessageListBean. An implementer can fill
 * separate parts of one screen from separate results, on top of the BaseRefreshView members.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.portal.model.bean.Channel;

public interface IFirstView extends BaseRefreshView {

    void onGetChannelData(Channel featuresListBean);

    void onGetTips(FolderQueryBean tipsListBean);

    void onGetBanner(RelativeContentQueryBean relativeContentQueryBean);

    void onGetMessage(MessageListBean messageListBean);
}
