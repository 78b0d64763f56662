/*
 * Requests one page of meetings of a given type and status for a party through ThemePartyDayModel
 * and passes it to the theme party day list view. On success the view gets the meeting list and
 * then the total item count. Failures and errors become toasts. onComplete both stops the refresh
 * animation and hides the loading dialog, so the view must accept those calls even when it started
 * neither.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.ThemePartyDayModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IThemePartyDayView;

public class ThemePartyDayPresenter extends BasePresenter {
    private IThemePartyDayView iThemePartyDayView;

    public ThemePartyDayPresenter(IThemePartyDayView iThemePartyDayView) {
        this.iThemePartyDayView = iThemePartyDayView;
    }

    /**
     * 获取主题党日列表
     */
    public void getThemePartyDayList(String userId, String status, String partyId, int meetType, int pageIndex) {
        if (isViewAttached()) {
            ThemePartyDayModel.getPartyMeetList(userId, status, partyId, meetType, pageIndex, "PARTY_MEET_LIST", new Callback<PartyMeetListBean>() {
                @Override
                public void onSuccess(PartyMeetListBean data) {
                    if (isViewAttached()) {
                        // The list reaches the view before the total, the reverse of the member
                        // presenter. While getThemePartyDayList runs, the view's stored total
                        // still holds the previous response's count.
                        iThemePartyDayView.getThemePartyDayList(data.getMeet());
                        iThemePartyDayView.setTotalSize(data.getItems());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iThemePartyDayView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iThemePartyDayView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iThemePartyDayView.stopFrame();
                        iThemePartyDayView.hideLoading();
                    }
                }
            });
        }
    }
}
