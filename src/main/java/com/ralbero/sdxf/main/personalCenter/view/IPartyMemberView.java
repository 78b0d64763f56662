/*
 * Builds on BaseRefreshView and adds callbacks for a PartyMemberBean page, a list error message,
 * and success of a member check or delete.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;

public interface IPartyMemberView extends BaseRefreshView {

    void onListGetError(String message);

    void onPartyMemberGet(PartyMemberBean partyMemberBean);

    void onMemberCheckSuccess();

    void onMemberDeleteSuccess();

}
