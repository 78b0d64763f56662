/*
 * Callbacks deliver a page of PartyMeetListBean.MeetBean entries, the total count for paging, and
 * the refresh-ending stopFrame.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;

import java.util.List;

public interface IThemePartyDayView extends BaseView{
    void getThemePartyDayList(List<PartyMeetListBean.MeetBean> datas);

    void setTotalSize(int totalSize);
    void stopFrame();
}
