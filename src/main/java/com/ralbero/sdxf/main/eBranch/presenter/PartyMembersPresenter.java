/*
 * Loads one page of party members through BranchMenberModel, filtered by name, mobile, job,
 * house-master value and order type, and feeds it to the member list view. On success the view
 * first receives the total item count and then the page's members. onComplete stops the
 * pull-to-refresh animation and hides the loading dialog. This presenter never shows the dialog
 * itself, so callers show it before requesting when they want it.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.BranchMenberModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IPartyMembersView;

public class PartyMembersPresenter extends BasePresenter {
    private IPartyMembersView iPartyMembersView;

    public PartyMembersPresenter(IPartyMembersView iPartyMembersView) {
        this.iPartyMembersView = iPartyMembersView;
    }

    /**
     * 获取党员信息
     */
    public void getPartyMembers(String partyId, String userName, String mobile, String job, String houseMaster, String orderType, int pageIndex) {
        if (isViewAttached()) {
            BranchMenberModel.getPartyMember(partyId,userName, mobile,job,houseMaster,orderType, pageIndex, "PARTY_MEMBER", new Callback<PartyMemberBean>() {
                @Override
                public void onSuccess(PartyMemberBean data) {
                    if (isViewAttached()&& data!=null) {
                       // The total is set before the list, so the view's stored total already
                       // matches this response when it handles the page.
                       iPartyMembersView.setTotalSize(data.getItems());
                        iPartyMembersView.getPartyMembers(data.getMember());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iPartyMembersView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iPartyMembersView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iPartyMembersView.stopFrame();
                        iPartyMembersView.hideLoading();

                    }
                }
            });
        }
    }
}
