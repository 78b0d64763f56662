/*
 * Extends BaseView with a single callback that delivers a PartyInfoBean to the implementer.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;

public interface IBranchView extends BaseView {

    void onPartyInfoGet(PartyInfoBean partyInfoBean);

}
