/*
 * Extends BaseView with two callbacks: one delivers a PartyMeetInfoBean and one confirms that an
 * add or update succeeded.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;

public interface ISHYKEditView extends BaseView{

    void onMeetInfoGet(PartyMeetInfoBean partyMeetInfoBean);

    void onAddOrUpdateSuccess();

}
