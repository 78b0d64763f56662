/*
 * Loads one page of branch members, filtered by name, mobile, job and house master and sorted by
 * orderType, and passes the total and the rows to the view. It sends the same PARTY_MEMBER request
 * through BranchMenberModel as the avant-garde list. The callbacks act only while the view is
 * attached, and onComplete stops the refresh frame and hides loading after any outcome.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.BranchMenberModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IBranchMenberView;

public class BranchMenberPresenter extends BasePresenter{

    private IBranchMenberView iBranchMenberView;

    public BranchMenberPresenter(IBranchMenberView iBranchMenberView){

        this.iBranchMenberView = iBranchMenberView;

    }

    /**
     * 获取党员列表
     * @param partyId
     * @param userName
     * @param mobile
     * @param job
     * @param houseMaster
     * @param orderType
     * @param pageIndex
     */
    public void getBranchMenber(String partyId, String userName, String mobile,  String job,
                                String houseMaster, String orderType, int pageIndex){

        // When no view is attached the request is skipped entirely, so no callback and no
        // onComplete follow.
        if(isViewAttached()){

            BranchMenberModel.getPartyMember(partyId, userName, mobile, job, houseMaster, orderType, pageIndex, "PARTY_MEMBER",
                    new Callback<PartyMemberBean>() {
                        @Override
                        public void onSuccess(PartyMemberBean partyMemberBean) {

                            if(isViewAttached()){

                                // A null bean leaves the view untouched, keeping the previous
                                // total and rows. An empty but non-null bean still replaces them.
                                if(partyMemberBean != null){

                                    iBranchMenberView.setTotalSize(partyMemberBean.getItems());

                                    iBranchMenberView.getPartyMenber(partyMemberBean.getMember());

                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {

                            if(isViewAttached()){

                                // Failures only show a toast; nothing is retried and no paging
                                // state is changed here.
                                iBranchMenberView.showToast(errorMsg);
                            }
                        }

                        @Override
                        public void onError(String error) {

                            if(isViewAttached()){

                                iBranchMenberView.showToast(error);
                            }
                        }

                        @Override
                        public void onComplete() {

                            if(isViewAttached()){

                                iBranchMenberView.stopFrame();
                                iBranchMenberView.hideLoading();

                            }
                        }
                    });
        }

    }

}
