/*
 * Loads an exam paper, submits answers for scoring and runs the exam countdown for an
 * ITestPaperView. Both requests share one pattern: they return at once when no view is attached,
 * show the loader, and pass the model's callback results back to the view only while it is still
 * attached. The countdown is a TimeCount that pushes the remaining milliseconds to the view every
 * second and tells it when time runs out. cancel() must be called to stop it.
 */
package com.ralbero.sdxf.main.learningTask.presenter;

import android.os.CountDownTimer;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.learningTask.model.TestPaperModel;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamCheckBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamPaperBean;
import com.ralbero.sdxf.main.learningTask.view.IView.ITestPaperView;

import java.util.List;

public class TestPaperPresenter extends BasePresenter {
    private ITestPaperView iTestPaperView;
    private TimeCount timeCount;

    public TestPaperPresenter(ITestPaperView iTestPaperView) {
        this.iTestPaperView = iTestPaperView;
    }

    //获取试卷
    public void getExamPaper(String userId, int examId) {
        // With no attached view, no loader is shown and no request is sent.
        if (!isViewAttached()){
            return;
        }
        // The loader is hidden only in onComplete, so it stays up until the model calls
        // onComplete, whether the request succeeds or fails.
        iTestPaperView.showLoading(0);
        TestPaperModel.getExamPaper(userId, examId, "EXAM_PAPER", new Callback<ExamPaperBean>() {
            @Override
            public void onSuccess(ExamPaperBean data) {
                // A null paper is dropped without a message, so the view gets neither data nor a
                // toast for it.
                if (isViewAttached() && data != null ){
                    iTestPaperView.getTestPaper(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()){
                    iTestPaperView.showToast(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()){
                    iTestPaperView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()){
                    iTestPaperView.hideLoading();
                }
            }
        });
    }

    //获取得分
    public void getExamCheck(String userId, int examId, List answerList) {
        // Follows the same attach, loader and callback pattern as getExamPaper, but sends the
        // answers for scoring.
        if (!isViewAttached()){
            return;
        }
        iTestPaperView.showLoading(0);
        // The raw answerList goes to the model unchanged; its element type is not checked here.
        TestPaperModel.getExamCheck(userId, examId, answerList, "EXAM_CHECK", new Callback<ExamCheckBean>() {
            @Override
            public void onSuccess(ExamCheckBean data) {
                if (isViewAttached() && data != null ){
                    iTestPaperView.getExamCheck(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()){
                    iTestPaperView.showToast(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()){
                    iTestPaperView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()){
                    iTestPaperView.hideLoading();
                }
            }
        });
    }

    //考试倒计时
    public void testTimeRun(long time){
        // time is the full exam length in milliseconds, with one tick per 1000 ms. For example,
        // 60000 gives about 60 onTick calls, counting down from near 60000 to near 1000, then
        // onFinish.
        timeCount = new TimeCount(time, 1000);
        timeCount.start();
    }

    public void cancel(){
        // This does nothing when no timer is running. Clearing the field lets a later testTimeRun
        // start a new timer.
        if (timeCount != null){
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * The timer is an inner class so its callbacks can reach iTestPaperView. It checks that field
     * for null, not isViewAttached.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (iTestPaperView != null){
                iTestPaperView.timeEndTest();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (iTestPaperView != null){
                iTestPaperView.timeCountDown(millisUntilFinished);
            }
        }
    }
}
