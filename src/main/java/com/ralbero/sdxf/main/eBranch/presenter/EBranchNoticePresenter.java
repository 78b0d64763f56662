/*
 * Loads one page of user messages of a given type for the branch notice list.
 * BranchIntrModel.getUserMsgList is called with the USER_MSG_LIST key. On success the rows and
 * then the total go to the view, and onComplete ends the refresh frame and the loading state after
 * every outcome.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.BranchIntrModel;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IEBranchNoticeView;

public class EBranchNoticePresenter extends BasePresenter{

    private IEBranchNoticeView iEBranchNoticeView;

    public EBranchNoticePresenter(IEBranchNoticeView iNoticeView){

        this.iEBranchNoticeView = iNoticeView;

    }

    /**
     * 获取消息列表
     * @param userId
     * @param msgType
     * @param pageIndex
     */
    public void getNoticeList(String userId, String msgType, int pageIndex){

        if(isViewAttached()){

            BranchIntrModel.getUserMsgList(userId, msgType, pageIndex,"USER_MSG_LIST",
                    new Callback<UserMsgListBean>() {
                        @Override
                        public void onSuccess(UserMsgListBean userMsgListBean) {

                            if(isViewAttached()) {

                                // A null result is skipped, so the view keeps what it already
                                // showed. Rows are set before the total here, the reverse order of
                                // the member presenters.
                                if(userMsgListBean != null){

                                    iEBranchNoticeView.getNoticeList(userMsgListBean.getMsg());

                                    iEBranchNoticeView.setTotalSize(userMsgListBean.getItems());


                                }

                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {

                            if(isViewAttached()) {

                                // Failure and error texts both end in a toast, and nothing else
                                // changes.
                                iEBranchNoticeView.showToast(errorMsg);
                            }
                        }

                        @Override
                        public void onError(String error) {

                            if(isViewAttached()) {

                                iEBranchNoticeView.showToast(error);
                            }
                        }

                        @Override
                        public void onComplete() {

                            if(isViewAttached()) {

                                // Reached after success and failure alike, so the refresh frame
                                // and the loading indicator stop even when the list did not
                                // change.
                                iEBranchNoticeView.stopFrame();
                                iEBranchNoticeView.hideLoading();

                            }
                        }
                    });

        }

    }

}
