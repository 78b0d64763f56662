/*
 * Loads one page of the user's courses and forwards the total count and that page's rows to
 * IMyCourseView. The caller chooses currentPage, and each callback checks isViewAttached() first,
 * so late replies are dropped. Completion calls stopFrame() and hideLoading(), though this method
 * never shows the loading indicator itself.
 */
package com.ralbero.sdxf.main.learningTask.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.learningTask.model.LearningTaskModel;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.view.IView.IMyCourseView;

/**
 * 类的功能描述：学习任务---我的课程列表
 */
public class MyCoursePresenter extends BasePresenter {

    private IMyCourseView iMyCourseView;

    public MyCoursePresenter(IMyCourseView iMyCourseView) {
        this.iMyCourseView = iMyCourseView;
    }

    /**
     * 功    能: 获取我的课程列表
     */
    public void getMyCourseList(final String userId, final int currentPage) {
        if (isViewAttached()) {
            LearningTaskModel.getStudyCourse(userId, currentPage, "STUDY_COURSE_LIST", new Callback<StudyCourseListBean>() {
                @Override
                public void onSuccess(StudyCourseListBean studyCourseListBean) {
                    if (isViewAttached()) {
                        // The total is set before the rows are handed over, so the view already
                        // holds the new total when it receives the page.
                        iMyCourseView.setTotalSize(studyCourseListBean.getItems());
                        iMyCourseView.getMyCourseList(studyCourseListBean.getCourse());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iMyCourseView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iMyCourseView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iMyCourseView.stopFrame();
                        iMyCourseView.hideLoading();
                    }
                }
            });
        }
    }
}
