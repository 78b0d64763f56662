/*
 * Callbacks deliver a page of PartyMemberBean.MemberBean entries, the total count for paging, and
 * the refresh-ending stopFrame.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;

import java.util.List;

public interface IPartyMembersView extends BaseView{
    void getPartyMembers(List<PartyMemberBean.MemberBean> membersBeans);

    void setTotalSize(int size);
    void stopFrame();
}
