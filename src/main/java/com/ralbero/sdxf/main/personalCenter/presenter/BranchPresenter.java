/*
 * Presenter for the branch view that fetches the logged-in user's party information and passes it
 * to the view. The user id comes from the stored login info and is sent as a string, together with
 * the fixed key "PARTY_INFO". The request is only started while a view is attached, and each
 * callback checks again before reaching the view, because the view may go away before the reply
 * arrives. Failure and error messages are shown as toasts, and the loading indicator is hidden in
 * onComplete, so it is cleared on every outcome that reaches that callback.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.BranchIntrModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.view.IBranchView;

/**
 * presenter for branch view
 */
public class BranchPresenter extends BasePresenter<IBranchView> {

    /**
     * get party information from server
     */
    public void getPartyInfo() {
        if (isViewAttached()) {
            // The numeric user id from the stored login info is turned into a string, because this
            // model call takes the id as a string.
            BranchIntrModel.getBranchIntr(String.valueOf(LoginModal.getLoginInfo().getUserId())
                    , "PARTY_INFO", new Callback<PartyInfoBean>() {
                        @Override
                        public void onSuccess(PartyInfoBean data) {
                            if (isViewAttached()) {
                                getView().onPartyInfoGet(data);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            if (isViewAttached()) {
                                getView().showToast(msg);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (isViewAttached()) {
                                getView().showToast(msg);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // The loader is hidden here rather than in onSuccess, so an error
                            // reply clears it too.
                            if (isViewAttached()) {
                                getView().hideLoading();
                            }
                        }
                    });
        }
    }
}
