/*
 * Lists the members of a given party page by page with an optional keyword, and deletes or checks
 * single members by id. List requests share the isListLoading guard, which is set before a request
 * and cleared in onComplete, so only one page loads at a time; delete and check have no such
 * guard. List errors go to onListGetError, and other failures are shown as a toast.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.BranchMenberModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartyMemberModal;
import com.ralbero.sdxf.main.personalCenter.view.IPartyMemberView;

public class PartyMemberPresenter extends BasePresenter<IPartyMemberView> {

    public void getPartyMember(String partyId, String keyWord, int pageIndex) {
        // A second call while a page is loading returns at once, and the dropped call is not
        // retried.
        if (!isViewAttached() || isListLoading)
            return;
        isListLoading = true;
        // The caller supplies the party id and keyword, whereas MyBranchPresenter uses the
        // logged-in user's party and an empty keyword; the other four arguments are empty strings.
        BranchMenberModel.getPartyMember(partyId, keyWord, "", "", "", "", pageIndex, "PARTY_MEMBER", new Callback<PartyMemberBean>() {
            @Override
            public void onSuccess(PartyMemberBean partyMemberBean) {
                // Each page goes to the view as received, and no pages are combined here.
                if (isViewAttached())
                    getView().onPartyMemberGet(partyMemberBean);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached())
                    getView().onListGetError(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    getView().onListGetError(msg);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().stopRefresh();
                    getView().hideLoading();
                }
                // Cleared whether or not a view is attached, so a detached view does not lock out
                // later list requests.
                isListLoading = false;
            }
        });
    }

    public void deletePartyMember(int memberId) {
        if (!isViewAttached())
            return;
        PartyMemberModal.memberDelete(memberId, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached())
                    getView().onMemberDeleteSuccess();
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
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    public void checkPartyMember(int memberId,int status) {
        if (!isViewAttached())
            return;
        // The logged-in user's id is sent with the member id and the status, so a login must be
        // present.
        PartyMemberModal.memberCheck(memberId, LoginModal.getLoginInfo().getUserId(), status, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached())
                    getView().onMemberCheckSuccess();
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
                // Success and failure both end here and close the indicator.
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }

}
