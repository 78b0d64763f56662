/*
 * Callbacks deliver a page of UserMsgListBean.MsgBean notices, the total count for paging, and the
 * refresh-ending stopFrame.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListBean;

import java.util.List;

public interface IEBranchNoticeView extends BaseView{
    void getNoticeList(List<UserMsgListBean.MsgBean> msgBeans);

    void setTotalSize(int totalSize);

    void stopFrame();
}
