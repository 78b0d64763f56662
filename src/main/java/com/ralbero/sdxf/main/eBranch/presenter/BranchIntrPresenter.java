/*
 * Fetches the branch introduction for a user and shows it on the view, with a loading indicator
 * around the request. BranchIntrModel is called with the PARTY_INFO key, and each callback acts
 * only while the view is still attached.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.BranchIntrModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IBranchIntrView;

public class BranchIntrPresenter extends BasePresenter{

    private IBranchIntrView iBranchIntrView;

    public BranchIntrPresenter(IBranchIntrView iBranchIntrView){
        this.iBranchIntrView = iBranchIntrView;

    }

    /**
     * 获取支部简介
     * @param userId
     */
    public void getBranchIntr(String userId){

        if(isViewAttached()){

            // Shown before the request and hidden in onComplete, which also runs after a failure
            // or error.
            iBranchIntrView.showLoading(0);

            BranchIntrModel.getBranchIntr(userId, "PARTY_INFO",
                    new Callback<PartyInfoBean>() {

                        @Override
                        public void onSuccess(PartyInfoBean partyInfoBean) {

                            if(isViewAttached()){

                                // The bean is forwarded without a null check, so the view receives
                                // whatever the model delivered, null included.
                                iBranchIntrView.getBranchIntr(partyInfoBean);

                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {

                            if(isViewAttached()){

                                iBranchIntrView.showToast(errorMsg);
                            }
                        }

                        @Override
                        public void onError(String error) {

                            if(isViewAttached()){

                                iBranchIntrView.showToast(error);
                            }
                        }

                        @Override
                        public void onComplete() {

                            if(isViewAttached()){

                                // Because failures also reach this point, the indicator does not
                                // stay up after an error toast.
                                iBranchIntrView.hideLoading();

                            }
                        }
                    });

        }
    }
}
