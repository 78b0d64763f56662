/*
 * Drives the my-branch screen. The branch introduction, the user's study tasks, the branch notices
 * and the branch news each come from their own request, and a study detail can be opened on
 * demand. The first four requests share four completion flags: each request's onComplete sets its
 * own flag and then checks all four, so interfaceComplete is reached from whichever of them
 * finishes last. getMyEBranch clears the flags, so a refresh has to start with it before the other
 * three are fired. getStudyInfo takes no part in this and manages its own loading indicator.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.BranchIntrModel;
import com.ralbero.sdxf.main.eBranch.model.ThreeAffairsModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IEBranchView;
import com.ralbero.sdxf.main.learningTask.model.LearningTaskModel;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;

public class EBranchPresenter extends BasePresenter{

    private IEBranchView ieBranchView;

    /**
     * One flag per request: 1 is the branch intro, 2 the tasks, 3 the notices and 4 the news. A
     * flag turns true only in onComplete while the view is attached, so a failed request still
     * counts as done, but one that completes after the view detaches never does.
     */
    private boolean isInterf1;
    private boolean isInterf2;
    private boolean isInterf3;
    private boolean isInterf4;

    public EBranchPresenter(IEBranchView iView){

        ieBranchView = iView;

    }

    /**
     * 获取我的支部
     * @param userId
     */
    public void getMyEBranch(String userId){

        // Cleared before the attach check, so the previous round is forgotten even when no request
        // is sent. If one of the other three requests completed before this reset, its flag is
        // lost and interfaceComplete does not fire for that round.
        isInterf1 = false;
        isInterf2 = false;
        isInterf3 = false;
        isInterf4 = false;

        if(isViewAttached()){

            BranchIntrModel.getBranchIntr(userId, "PARTY_INFO", new Callback<PartyInfoBean>() {

                @Override
                public void onSuccess(PartyInfoBean partyInfoBean) {

                    if(isViewAttached()){

                        ieBranchView.getBranchIntr(partyInfoBean);

                    }

                }

                @Override
                public void onFailure(String errorMsg) {

                    if(isViewAttached()){

                        // Each of the four requests shows its own toast on failure, so several
                        // failures in one round show several toasts.
                        ieBranchView.showToast(errorMsg);

                    }
                }

                @Override
                public void onError(String error) {

                    if(isViewAttached()){

                        ieBranchView.showToast(error);

                    }
                }

                @Override
                public void onComplete() {

                    if(isViewAttached()){

                        isInterf1 = true;

                        // If the other three are already done, this completion is the last one and
                        // triggers interfaceComplete; otherwise it only records its flag.
                        if(isInterf1 && isInterf2 && isInterf3 && isInterf4){

                            ieBranchView.interfaceComplete();

                        }
                    }
                }
            });

        }


    }

    /**
     * 获取我的任务
     * @param userId
     * @param status
     */
    public void getMyTask(String userId, String status){

        if(isViewAttached()){

            // The page index is fixed at 1, so only the first page of tasks for the given status
            // is requested.
            LearningTaskModel.getLearnStudyList(userId, status, 1,
                    "STUDY_LIST", new Callback<StudyListBean>() {

                        @Override
                        public void onSuccess(StudyListBean studyListBean) {

                            if(isViewAttached()){

                                // A null result leaves the task list unchanged, but the flag is
                                // still set in onComplete.
                                if(studyListBean != null){

                                    ieBranchView.getMyTask(studyListBean.getStudy());

                                }


                            }

                        }

                        @Override
                        public void onFailure(String errorMsg) {

                            if(isViewAttached()){

                                ieBranchView.showToast(errorMsg);

                            }
                        }

                        @Override
                        public void onError(String error) {

                            if(isViewAttached()){

                                ieBranchView.showToast(error);

                            }
                        }

                        @Override
                        public void onComplete() {

                            if(isViewAttached()){

                                isInterf2 = true;

                                if(isInterf1 && isInterf2 && isInterf3 && isInterf4){

                                    ieBranchView.interfaceComplete();

                                }
                            }
                        }
                    });
        }

    }

    /**
     * 支部通知
     * @param userId
     * @param msgType
     * @param pageIndex
     */
    public void getEbranchNotice(String userId, String msgType, int pageIndex){

        if(isViewAttached()){

            BranchIntrModel.getUserMsgList(userId, msgType, pageIndex,"USER_MSG_LIST",
                    new Callback<UserMsgListBean>() {
                        @Override
                        public void onSuccess(UserMsgListBean userMsgListBean) {

                            if(isViewAttached()){

                                if(userMsgListBean != null){

                                    // The whole bean goes to the view, rather than its rows and
                                    // total separately.
                                    ieBranchView.getEbranchNotice(userMsgListBean);

                                }


                            }

                        }

                        @Override
                        public void onFailure(String errorMsg) {

                            if(isViewAttached()) {

                                ieBranchView.showToast(errorMsg);
                            }
                        }

                        @Override
                        public void onError(String error) {

                            if(isViewAttached()) {

                                ieBranchView.showToast(error);
                            }
                        }

                        @Override
                        public void onComplete() {

                            if(isViewAttached()) {

                                isInterf3 = true;

                                if(isInterf1 && isInterf2 && isInterf3 && isInterf4){

                                    ieBranchView.interfaceComplete();

                                }
                            }
                        }
                    });

        }

    }

    /**
     * 支部动态
     * @param userId
     * @param partyId
     * @param newsType
     * @param pageIndex
     */
    public void getEBranchDyna(String userId, String partyId, int newsType, int pageIndex){

        if(isViewAttached()){

            ThreeAffairsModel.getPartyNewsList(userId, partyId, newsType, pageIndex,
                    "PARTY_NEWS_LIST", new Callback<PartyNewsListBean>() {

                        @Override
                        public void onSuccess(PartyNewsListBean partyNewsListBean) {

                            // Zero items, like a null bean, sends nothing to the view, so the
                            // previous news list and total stay. With items = 3, the news rows are
                            // set first and then the total 3.
                            if(isViewAttached() && partyNewsListBean != null && partyNewsListBean.getItems() > 0){

                                ieBranchView.getEBranchDyna(partyNewsListBean.getNews());

                                ieBranchView.setTotalSize(partyNewsListBean.getItems());

                            }

                        }

                        @Override
                        public void onFailure(String errorMsg) {

                            if(isViewAttached()) {

                                ieBranchView.showToast(errorMsg);
                            }
                        }

                        @Override
                        public void onError(String error) {

                            if(isViewAttached()) {

                                ieBranchView.showToast(error);
                            }
                        }

                        @Override
                        public void onComplete() {

                            if(isViewAttached()) {

                                // Set after a failure too, so an error on the news request does
                                // not hold back interfaceComplete.
                                isInterf4 = true;

                                if(isInterf1 && isInterf2 && isInterf3 && isInterf4){

                                    ieBranchView.interfaceComplete();

                                }
                            }
                        }
                    });

        }

    }

    /**
     * 获取学习详情
     * @param userId
     * @param taskId
     */
    public void getStudyInfo(String userId, int taskId){

        if(isViewAttached()){

            // Study details have their own loading indicator, shown here and hidden in onComplete,
            // and they do not touch the four flags.
            ieBranchView.showLoading(0);

            LearningTaskModel.getStudyInfo(userId, taskId ,"STUDY_INFO",
                    new Callback<StudyInfoBean>() {

                        @Override
                        public void onSuccess(StudyInfoBean data) {

                            // A null detail is dropped without notice; only the loading indicator
                            // reacts.
                            if(isViewAttached() && data != null){

                                ieBranchView.getStudyInfo(data);

                            }

                        }

                        @Override
                        public void onFailure(String errorMsg) {

                            if(isViewAttached()) {

                                ieBranchView.showToast(errorMsg);
                            }
                        }

                        @Override
                        public void onError(String error) {

                            if(isViewAttached()) {

                                ieBranchView.showToast(error);
                            }
                        }

                        @Override
                        public void onComplete() {

                            if(isViewAttached()) {


                                ieBranchView.hideLoading();
                            }
                        }
                    });
        }
    }

}
