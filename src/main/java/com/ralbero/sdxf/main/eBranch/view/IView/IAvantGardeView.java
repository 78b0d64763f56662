/*
 * Callbacks a presenter uses to deliver a page of PartyMemberBean.MemberBean entries, the total
 * count for paging, and the end of refresh.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;

import java.util.List;

public interface IAvantGardeView extends BaseView {
    void getAvantGarde(List<PartyMemberBean.MemberBean> avantGarde);

    void setTotalSize(int totalSize);

    void stopFrame();
}
