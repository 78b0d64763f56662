/*
 * Drives the all-tasks screen. It asks LearningTaskModel for a page of tasks filtered by status,
 * or for one task's details, and forwards the results to the IAllTaskView it was built with. Every
 * callback first checks isViewAttached(), so a reply that arrives after the view has gone is
 * dropped. List requests send the total count before the page's rows and end by calling
 * stopFrame() and hideLoading(). Detail requests show the loading indicator themselves and hide it
 * on completion.
 */
package com.ralbero.sdxf.main.learningTask.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.learningTask.model.LearningTaskModel;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.learningTask.view.IView.IAllTaskView;

/**
 * 类的功能描述：学习任务---全部任务页面
 */
public class AllTaskPresenter extends BasePresenter {

    private IAllTaskView iAllTaskView;

    public AllTaskPresenter(IAllTaskView iAllTaskView) {
        this.iAllTaskView = iAllTaskView;
    }

    /**
     * 功    能: 根据状态获取学习任务列表
     */
    public void getAllTask(String userId, String status, int currentPage) {
        // Unlike getStudyInfo, this method never calls showLoading, but onComplete still calls
        // stopFrame() and hideLoading().
        if (isViewAttached()) {
            // currentPage is passed through unchanged, so the caller tracks which page to ask for
            // next.
            LearningTaskModel.getLearnStudyList(userId, status, currentPage, "STUDY_LIST", new Callback<StudyListBean>() {
                @Override
                public void onSuccess(StudyListBean studyListBean) {
                    if (isViewAttached()) {
                        // setTotalSize runs before getAllTask, so the view already holds the new
                        // total when it receives the rows.
                        iAllTaskView.setTotalSize(studyListBean.getItems());
                        iAllTaskView.getAllTask(studyListBean.getStudy());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iAllTaskView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iAllTaskView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iAllTaskView.stopFrame();
                        iAllTaskView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 功    能: 根据任务id获取任务详情
     */
    public void getStudyInfo(String userId, int studyId) {

        //判断view是否还存在
        if (isViewAttached()) {
            iAllTaskView.showLoading(0);
            LearningTaskModel.getStudyInfo(userId, studyId, "STUDY_INFO", new Callback<StudyInfoBean>() {
                @Override
                public void onSuccess(StudyInfoBean studyInfoBean) {
                    if (isViewAttached()) {
                        // A null body on success is ignored, and the view then gets no details
                        // call.
                        if (studyInfoBean != null) {
                            iAllTaskView.getStudyInfo(studyInfoBean);
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iAllTaskView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iAllTaskView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iAllTaskView.hideLoading();
                    }
                }
            });
        }
    }
}
