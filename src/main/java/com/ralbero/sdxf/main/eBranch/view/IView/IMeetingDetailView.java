/*
 * Two callbacks: one carries PartyMeetInfoBean data, and getPartyMeetSign takes no arguments and
 * so delivers no result.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;

public interface IMeetingDetailView extends BaseView{
    void getPartyMeetInfo(PartyMeetInfoBean partyMeetInfoBean);

    void getPartyMeetSign();
}
