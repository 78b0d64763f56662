/*
 * Extends BaseView with two callbacks: one confirming that a summary update succeeded and one
 * delivering a PartyMeetInfoBean.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;

public interface IMeetingMinutesView extends BaseView {

    void onSummaryUpdateSuccess();

    void onMeetInfoGet(PartyMeetInfoBean partyMeetInfoBean);

}
