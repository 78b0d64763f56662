/*
 * Callbacks that TestPaperActivity implements: getTestPaper and getExamCheck deliver the paper and
 * its grading, timeCountDown reports the remaining milliseconds, and timeEndTest forces
 * submission.
 */
package com.ralbero.sdxf.main.learningTask.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamCheckBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamPaperBean;

public interface ITestPaperView extends BaseView {

    void getTestPaper(ExamPaperBean bean);

    void getExamCheck(ExamCheckBean bean);

    void timeEndTest();
    
    void timeCountDown(long currentTime);

}
