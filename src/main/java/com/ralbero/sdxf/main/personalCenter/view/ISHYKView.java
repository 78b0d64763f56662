/*
 * Builds on BaseRefreshView and adds callbacks for a PartyMeetListBean, a successful delete and a
 * list error message.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;

public interface ISHYKView extends BaseRefreshView {

    void onMeetListGet(PartyMeetListBean partyMeetListBean);

    void onMeetDeleteSuccess();

    void onListGetError(String message);

}
