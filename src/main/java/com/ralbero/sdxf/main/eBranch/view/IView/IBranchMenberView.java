/*
 * Callbacks deliver a page of member entries, the total item count used for paging, and the signal
 * to end refresh.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;

import java.util.List;

public interface IBranchMenberView extends BaseView{
    void getPartyMenber(List<PartyMemberBean.MemberBean> datas);

    void setTotalSize(int totalSize);
    void stopFrame();
}
