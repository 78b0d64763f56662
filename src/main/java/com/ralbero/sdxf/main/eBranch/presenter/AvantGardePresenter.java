/*
 * Loads one page of branch members for the avant-garde list and hands the total count and the rows
 * to the view. The request goes through BranchMenberModel with the PARTY_MEMBER key. Each callback
 * checks isViewAttached again because it can arrive after the view has gone.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.BranchMenberModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IAvantGardeView;

public class AvantGardePresenter extends BasePresenter{

    private IAvantGardeView iAvantGardeView;

    public AvantGardePresenter(IAvantGardeView iView){
        this.iAvantGardeView = iView;
    }

    /**
     * 获取前锋岗列表
     * @param partyId
     * @param userName
     * @param mobile
     * @param job
     * @param houseMaster
     * @param orderType
     * @param pageIndex
     */
    public void getAvantGarde(String partyId, String userName, String mobile, String job ,String houseMaster,
                              String orderType, int pageIndex){


        // With no view attached, nothing is sent and no callback fires.
        if(isViewAttached()){
            // This is the same call and key that BranchMenberPresenter uses; only the view it
            // feeds differs.
            BranchMenberModel.getPartyMember(partyId, userName, mobile, job, houseMaster, orderType, pageIndex,
                    "PARTY_MEMBER", new Callback<PartyMemberBean>() {

                        @Override
                        public void onSuccess(PartyMemberBean partyMember) {

                            // An empty result still reaches the view, so old rows and the old total
                            // are replaced. A null bean throws here, because there is
                            // no null check before getItems().
                            if(isViewAttached()){

                                iAvantGardeView.setTotalSize(partyMember.getItems());

                                iAvantGardeView.getAvantGarde(partyMember.getMember());

                            }


                        }

                        @Override
                        public void onFailure(String errorMsg) {

                            if(isViewAttached()){

                                // Failure and error both end in a toast, and the list is left as
                                // it was.
                                iAvantGardeView.showToast(errorMsg);

                            }

                        }

                        @Override
                        public void onError(String error) {

                            if(isViewAttached()){

                                iAvantGardeView.showToast(error);

                            }
                        }

                        @Override
                        public void onComplete() {

                            if(isViewAttached()){

                                // Runs after success or failure alike, so the refresh frame stops
                                // and the loading indicator hides in either case. This method
                                // itself never calls showLoading.
                                iAvantGardeView.stopFrame();
                                iAvantGardeView.hideLoading();

                            }
                        }

                    });
        }

    }

}
