/*
 * Extends BaseView with two data callbacks, one for party info and one for the member list.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;

import java.util.List;

public interface IMyBranchView extends BaseView {

    void onPartyInfoGet(PartyInfoBean partyInfoBean);

    /**
     * Gets the members already unwrapped as a list of the nested MemberBean, not the whole
     * PartyMemberBean.
     */
    void onPartyMemberGet(List<PartyMemberBean.MemberBean> memberBeanList);

}
