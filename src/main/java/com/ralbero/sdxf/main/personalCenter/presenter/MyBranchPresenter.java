/*
 * Loads the logged-in user's branch profile and its full member list for one screen, and pushes
 * each to the view as it arrives. The member list is fetched page by page. Each successful page
 * triggers the next until the count gathered so far reaches the total the server reports. Two
 * completion flags, shared by both callbacks, keep the loading indicator up until both requests
 * have finished.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.BranchIntrModel;
import com.ralbero.sdxf.main.eBranch.model.BranchMenberModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.view.IMyBranchView;

import java.util.ArrayList;
import java.util.List;

public class MyBranchPresenter extends BasePresenter<IMyBranchView> {

    /**
     * Gathers members across every page of one load; the view receives the whole list only once it
     * reaches the server's total.
     */
    private List<PartyMemberBean.MemberBean> datas = new ArrayList<>();
    /**
     * Page to request next; it starts at 1 and only onSuccess advances it, when more members
     * remain.
     */
    private int pageIndex = 1;

    public void getPartyInfo() {
        if (!isViewAttached())
            return;
        // The user id is sent as a string with the PARTY_INFO tag; getLoginInfo() is dereferenced
        // directly, so a login must be present.
        BranchIntrModel.getBranchIntr(String.valueOf(LoginModal.getLoginInfo().getUserId()), "PARTY_INFO", new Callback<PartyInfoBean>() {
            @Override
            public void onSuccess(PartyInfoBean bean) {
                if (isViewAttached())
                    getView().onPartyInfoGet(bean);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                // Set on every outcome, success or failure, so a failed info request still lets
                // the indicator close once the member list is done.
                isPartyInfo = true;
                if (isViewAttached() && isPartyInfo && isPartyMember)
                    getView().hideLoading();
            }
        });
    }

    public void getPartyMember(){
        if (!isViewAttached())
            return;
        // Passes an empty keyword and empty strings for the next four arguments, so only the
        // logged-in user's party id, the page index and the PARTY_MEMBER tag are set.
        BranchMenberModel.getPartyMember(LoginModal.getLoginInfo().getPartyId(), "", "", "", "", "", pageIndex, "PARTY_MEMBER", new Callback<PartyMemberBean>() {
            @Override
            public void onSuccess(PartyMemberBean bean) {
                if (isViewAttached()) {
                    datas.addAll(bean.getMember());
                    // Example: with a total of 25 and 10 members per page, pages 1 and 2 leave
                    // datas at 10 and 20, so the method calls itself again with pageIndex 2 and
                    // then 3; page 3 brings datas to 25, which meets the total and ends the chain.
                    if (datas.size() >= bean.getItems()) {
                        isPartyMember = true;
                        getView().onPartyMemberGet(datas);
                    } else {
                        pageIndex++;
                        // Each page is requested from the previous page's success callback, so
                        // pages arrive strictly in order; if the view detaches, the chain stops
                        // before the final delivery.
                        getPartyMember();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed page ends the chain, and the members gathered so far are not sent to
                // the view.
                isPartyMember = true;
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                isPartyMember = true;
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                // Until the last page arrives or a request fails, isPartyMember stays false, so
                // the earlier pages' completions leave the indicator visible.
                if (isViewAttached() && isPartyInfo && isPartyMember)
                    getView().hideLoading();
            }
        });
    }

    /**
     * Completion flags for the two requests, read by both onComplete callbacks; hideLoading runs
     * only when both are true.
     */
    private boolean isPartyInfo;
    private boolean isPartyMember;

}
