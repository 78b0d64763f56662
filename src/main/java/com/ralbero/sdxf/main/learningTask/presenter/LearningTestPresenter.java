/*
 * Loads the exam list for a status filter and shows it on the ILearningTestView, with a loading
 * indicator shown before the request and hidden on completion. Every callback first checks
 * isViewAttached(), so replies that arrive after the view has gone are dropped. Failures and
 * errors are both reported as a toast carrying msg.
 */
package com.ralbero.sdxf.main.learningTask.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.learningTask.model.LearningTestModel;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamListBean;
import com.ralbero.sdxf.main.learningTask.view.IView.ILearningTestView;

import java.util.ArrayList;

/**
 * 类的功能描述：学习考试主页面
 */
public class LearningTestPresenter extends BasePresenter {

    private ILearningTestView iLearningTestView;

    public LearningTestPresenter(ILearningTestView iLearningTestView) {
        this.iLearningTestView = iLearningTestView;
    }

    /**
     * 功    能: 获取考试列表
     */
    public void getLearningTestList(String userId, String status) {

        //判断view是否还存在
        if (isViewAttached()) {
            iLearningTestView.showLoading(0);
            // No page number is passed, unlike the task and course lists. The model call takes
            // only userId, status and a fixed string.
            LearningTestModel.getExamList(userId, status, "EXAM_LIST", new Callback<ExamListBean>() {
                @Override
                public void onSuccess(ExamListBean examListBean) {
                    if (isViewAttached()) {
                        // Zero items reach the view as an empty list, so the previous filter's
                        // cards are cleared; examListBean is not null-checked and a null body
                        // would throw.
                        iLearningTestView.getLearningTestList(examListBean.getItems() > 0
                                ? examListBean.getExam() : new ArrayList<ExamListBean.ExamBean>());
                    }
                }

                // onFailure and onError both show msg as a toast, so the view is not told which of
                // the two occurred.
                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iLearningTestView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iLearningTestView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iLearningTestView.hideLoading();
                    }
                }
            });
        }
    }
}
