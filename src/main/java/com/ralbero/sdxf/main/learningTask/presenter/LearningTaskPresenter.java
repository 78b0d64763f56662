/*
 * Drives the learning-task home screen through three requests: study statistics, the first page of
 * tasks for a status, and the first page of the user's courses. Three flags record which of those
 * requests has completed. Each onComplete sets its own flag and calls interfaceComplete() on the
 * view once all three are set. getLearnStudyFact clears all three flags when called, so it must
 * run before the other two requests of a round complete, or their flags are wiped and
 * interfaceComplete() never fires. getStudyInfo is separate: it fetches one task's details behind
 * a loading indicator and touches none of the flags.
 */
package com.ralbero.sdxf.main.learningTask.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.learningTask.model.LearningTaskModel;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyFactBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.learningTask.view.IView.ILearningTaskView;

/**
 * 类的功能描述：学习任务主页面
 */
public class LearningTaskPresenter extends BasePresenter {

    /**
     * These flags are set only inside onComplete callbacks, and only while the view is attached.
     * Only getLearnStudyFact resets them to false.
     */
    private boolean isInterf1;//接口1是否加载完毕
    private boolean isInterf2;//接口2是否加载完毕
    private boolean isInterf3;//接口3是否加载完毕

    private ILearningTaskView iLearningTaskView;

    public LearningTaskPresenter(ILearningTaskView iLearningTaskView) {
        this.iLearningTaskView = iLearningTaskView;
    }

    /**
     * 功    能: 获取学习统计数据
     */
    public void getLearnStudyFact(String userId) {
        // Resetting here makes each call the start of a new round. A true flag left over from the
        // previous round would otherwise let interfaceComplete() fire before this round's requests
        // finish.
        isInterf1 = false;
        isInterf2 = false;
        isInterf3 = false;
        // The flags are reset even when the view is detached and no request is sent.
        if (isViewAttached()) {
            LearningTaskModel.getLearnStudyFact(userId, "STUDY_FACT", new Callback<StudyFactBean>() {
                @Override
                public void onSuccess(StudyFactBean studyFactBean) {
                    if (isViewAttached()) {
                        iLearningTaskView.getStudyFact(studyFactBean);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iLearningTaskView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iLearningTaskView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        // Each onComplete sets its own flag and then checks all three, so
                        // whichever request finishes last triggers interfaceComplete(). For
                        // example, if the order is fact, then course, then task list, only the
                        // task-list completion sees all three flags true. If the view is detached
                        // at completion, the flag stays false.
                        isInterf1 = true;
                        if (isInterf1 && isInterf2 && isInterf3) {
                            iLearningTaskView.interfaceComplete();
                        }
                    }
                }
            });
        }
    }

    /**
     * 功    能: 获取学习任务列表
     */
    public void getLearningTask(String userId, String status) {

        //判断view是否还存在
        if (isViewAttached()) {
            // Always asks for page 1, unlike AllTaskPresenter, which passes a caller-chosen
            // currentPage for the same call.
            LearningTaskModel.getLearnStudyList(userId, status, 1, "STUDY_LIST", new Callback<StudyListBean>() {
                @Override
                public void onSuccess(StudyListBean studyListBean) {
                    if (isViewAttached()) {
                        // A null body is skipped, and only the rows reach the view; the total
                        // count is not forwarded here.
                        if (studyListBean != null) {
                            iLearningTaskView.getLearningTask(studyListBean.getStudy());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iLearningTaskView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iLearningTaskView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        isInterf2 = true;
                        if (isInterf1 && isInterf2 && isInterf3) {
                            iLearningTaskView.interfaceComplete();
                        }
                    }
                }
            });
        }
    }

    /**
     * 功    能: 获取我的课程列表
     */
    public void getStudyCourse(String userId) {

        //判断view是否还存在
        if (isViewAttached()) {
            // Also fixed at page 1, whereas MyCoursePresenter passes a caller-chosen page to the
            // same model call.
            LearningTaskModel.getStudyCourse(userId, 1, "STUDY_COURSE_LIST", new Callback<StudyCourseListBean>() {
                @Override
                public void onSuccess(StudyCourseListBean studyCourseListBean) {
                    if (isViewAttached()) {
                        if (studyCourseListBean != null) {
                            iLearningTaskView.getStudyCourseList(studyCourseListBean.getCourse());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iLearningTaskView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iLearningTaskView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        // Follows the same completion rule as the other two loaders, and the order
                        // in which the three finish does not matter.
                        isInterf3 = true;
                        if (isInterf1 && isInterf2 && isInterf3) {
                            iLearningTaskView.interfaceComplete();
                        }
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
            // Shows the loading indicator before the request and hides it in onComplete. None of
            // the three flags is touched, so details can be fetched without affecting
            // interfaceComplete().
            iLearningTaskView.showLoading(0);
            LearningTaskModel.getStudyInfo(userId, studyId, "STUDY_INFO", new Callback<StudyInfoBean>() {
                @Override
                public void onSuccess(StudyInfoBean studyInfoBean) {
                    if (isViewAttached()) {
                        if (studyInfoBean != null) {
                            iLearningTaskView.getStudyInfo(studyInfoBean);
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iLearningTaskView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iLearningTaskView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iLearningTaskView.hideLoading();
                    }
                }
            });
        }
    }
}
