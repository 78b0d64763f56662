/*
 * Runs a timed exam screen. It reads the exam id and title from the launching intent, asks the
 * presenter for the paper, and shows the questions one at a time through TestPaperAdapter once
 * getTestPaper arrives. The next button first grades the current selection with the adapter and
 * counts it as right or wrong. A wrong answer reveals the answer panel and locks the options until
 * the next press moves on. Submitting, after the last question or when timeEndTest fires, sends
 * the adapter's chosen list to the presenter, and the getExamCheck reply opens a result dialog
 * that can close the screen or restart the paper.
 */
package com.ralbero.sdxf.main.learningTask.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.databinding.ActivityTestPaperBinding;
import com.ralbero.sdxf.main.learningTask.adapter.TestPaperAdapter;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamCheckBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamPaperBean;
import com.ralbero.sdxf.main.learningTask.presenter.TestPaperPresenter;
import com.ralbero.sdxf.main.learningTask.view.IView.ITestPaperView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.dialog.TestPaperResultDialog;

public class TestPaperActivity extends BaseActivity implements ITestPaperView, View.OnClickListener, TestPaperResultDialog.OnCenterItemClickListener {

    private AVLoadingDialog avDialog;
    private AVLoadingDialog.Builder loadBuilder;
    private ActivityTestPaperBinding binding;
    /**
     * Defaults to 0 when the intent carries no examId extra; it is sent with the user id to both
     * getExamPaper and getExamCheck.
     */
    private int examId;
    private String title;
    private TestPaperPresenter mPresenter;
    private ExamPaperBean paperBean;
    private TestPaperAdapter adapter;
    /**
     * Refers to the same question object as currentQuestion once a question is loaded; it has no
     * value yet when initView builds the adapter.
     */
    private ExamPaperBean.QuestionsBean datas;
    /**
     * Zero-based index into paperBean's question list; the counter on screen shows current + 1.
     */
    private int current;
    private ExamPaperBean.QuestionsBean currentQuestion;
    /**
     * Correct answer text of the current question, which the adapter's getChoose2Answer compares
     * against the selection.
     */
    private String currentAnswer;
    /**
     * True for question types radio and judge, which are handled as single choice; every other
     * type is shown as multiple choice.
     */
    private boolean currentIsRadio;
    /**
     * Tallies kept on this screen only; the restart button in the result dialog sets them back to
     * zero.
     */
    private int rightNum;
    private int wrongNum;
    private TestPaperResultDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            examId = getIntent().getIntExtra("examId",0);
            title = getIntent().getStringExtra("title");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_paper);
        loadBuilder = new AVLoadingDialog.Builder(this);
        avDialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        binding.title.setText(title);
        binding.backLl.setOnClickListener(this);
        binding.testPaperNextBtn.setOnClickListener(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.testPaperRecycler.setLayoutManager(layoutmanager);
        adapter = new TestPaperAdapter(this, datas);
        binding.testPaperRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new TestPaperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // resetAnswer runs first only for single-choice questions; for multiple choice
                // each tap toggles just the tapped option.
                if (currentIsRadio) {
                    adapter.resetAnswer();
                }
                if (adapter.getDataBean(position).isCheck()) {
                    adapter.getDataBean(position).setCheck(false);
                } else {
                    adapter.getDataBean(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Requests the paper for the logged-in user; the reply arrives through getTestPaper, which
        // loads the first question.
        mPresenter.getExamPaper(String.valueOf(LoginModal.getLoginInfo().getUserId()), examId);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; every request shows the same loading dialog built in
        // onCreate.
        if (loadBuilder != null && avDialog != null) {
            avDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadBuilder != null && avDialog != null) {
            avDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    private void showDialog(ExamCheckBean bean) {
        // Fills the result dialog from the server's check result, and the dialog reports its close
        // and restart buttons back to OnCenterItemClick.
        dialog = new TestPaperResultDialog(this, R.layout.test_paper_result_dialog,
                new int[]{R.id.result_dialog_close, R.id.result_dialog_restart});
        dialog.setOnCenterItemClickListener(this);
        dialog.setScore(String.valueOf(bean.getExam().getScore()));
        // An ispass value of "N" selects the failing text; any other value selects the passing
        // text.
        if (bean.getExam().getIspass().equals("N")) {
            dialog.setResult("成绩不合格");
        } else {
            dialog.setResult("成绩合格");
        }
        dialog.setRghtNum(String.valueOf(bean.getExam().getBingoNum()));
        dialog.setErrorNum(String.valueOf(bean.getExam().getErrornum()));
        dialog.setMaxSocre(String.valueOf(bean.getExam().getMaxscore()));
        dialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new TestPaperPresenter(this);
        return mPresenter;
    }

    @Override
    public void getTestPaper(ExamPaperBean bean) {
        // timeLimit is converted from minutes to milliseconds, e.g. 30 gives 30 * 60 * 1000 =
        // 1,800,000.
        mPresenter.testTimeRun(bean.getTimeLimit() * 60 * 1000);
        // The total label shows topicNum, while navigation relies on the size of the questions
        // list.
        binding.testPaperTotalNum.setText("/" + bean.getTopicNum());
        paperBean = bean;
        current = 0;
        initCurrentQusetion();
    }

    @Override
    public void getExamCheck(ExamCheckBean bean) {
        showDialog(bean);
    }

    private void initCurrentQusetion() {
        // List.get throws when current is past the end, so callers keep current within the
        // question list.
        currentQuestion = paperBean.getQuestions().get(current);
        datas = currentQuestion;
        binding.testPaperRightAnswer.setText("答案：" + currentQuestion.getAnswer());
        binding.testPaperSolutionAnswer.setText(currentQuestion.getSolution());
        currentAnswer = currentQuestion.getAnswer();
        // Question types radio and judge count as single choice; any other type gets the
        // multiple-choice suffix on its title.
        if (currentQuestion.getType().equals("radio") || currentQuestion.getType().equals("judge")) {
            currentIsRadio = true;
            binding.testPaperTitle.setText(currentQuestion.getTitle());
        } else {
            currentIsRadio = false;
            binding.testPaperTitle.setText(currentQuestion.getTitle() + "(多选题)");
        }
        adapter.setRadio(currentIsRadio);
        adapter.setDatas(datas);
    }

    private void nextQuestion() {
        // Runs after current has been incremented, so reaching the last index relabels the button
        // as submit; with 5 questions the label changes when current becomes 4.
        if (current == paperBean.getQuestions().size() - 1) {
            binding.testPaperNextBtn.setText("交卷");
        }
        // Rows may have been disabled after a wrong answer, so they are re-enabled for the new
        // question.
        setEnableRecycler(true);
        binding.testPaperCurrentNum.setText(String.valueOf(current + 1));
        initCurrentQusetion();
    }

    @Override
    public void timeEndTest() {
        showToast("时间到，交卷");
        // A time-out submits whatever the adapter has collected so far, the same call the button
        // makes after the last question.
        mPresenter.getExamCheck(String.valueOf(LoginModal.getLoginInfo().getUserId()), examId, adapter.getChooseBeanList());
    }

    @Override
    public void timeCountDown(long currentTime) {
        // Splits the remaining milliseconds into whole minutes and seconds, e.g. 125,000 gives m =
        // 2 and s = (125,000 - 120,000) / 1000 = 5.
        long m = currentTime / 1000 / 60;
        long s = (currentTime - m * 1000 * 60) / 1000;
        binding.testPaperCountTime.setText(m + "分" + s + "秒");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's cancel runs on teardown; the countdown it may hold was started from
        // getTestPaper or from a restart.
        mPresenter.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.test_paper_next_btn:
                // A visible answer panel means the last grading was wrong and the options are
                // locked, so this press only moves on or submits without grading again.
                if (binding.testPaperAnswerLl.getVisibility() == View.VISIBLE) {
                    if (current == paperBean.getQuestions().size() - 1) {
                        mPresenter.getExamCheck(String.valueOf(LoginModal.getLoginInfo().getUserId()), examId, adapter.getChooseBeanList());
                    } else {
                        current++;
                        nextQuestion();
                        binding.testPaperAnswerLl.setVisibility(View.GONE);
                    }
                } else {
                    // Otherwise the selection is graded first: a right answer advances at once,
                    // while a wrong one stays on the question.
                    binding.testPaperAnswerLl.setVisibility(View.GONE);
                    if (adapter.getChoose2Answer(currentAnswer, currentIsRadio)) {
                        rightNum++;
                        binding.testPaperRightAnswerNum.setText(String.valueOf(rightNum));
                        if (current == paperBean.getQuestions().size() - 1) {
                            mPresenter.getExamCheck(String.valueOf(LoginModal.getLoginInfo().getUserId()), examId, adapter.getChooseBeanList());
                        } else {
                            current++;
                            nextQuestion();
                        }
                    } else {
                        wrongNum++;
                        binding.testPaperWrongAnswerNum.setText(String.valueOf(wrongNum));
                        // Showing the panel routes the next press into the branch above, so a
                        // wrong answer is never graded twice.
                        binding.testPaperAnswerLl.setVisibility(View.VISIBLE);
                        setEnableRecycler(false);
                    }
                }
                break;
        }
    }

    private void setEnableRecycler(boolean enable) {
        // Enables or disables only the rows currently attached to the layout manager; this is how
        // the options are locked after a wrong answer.
        RecyclerView.LayoutManager manager = binding.testPaperRecycler.getLayoutManager();
        for (int i = 0; i < manager.getChildCount(); i++) {
            View view = manager.getChildAt(i);
            view.setEnabled(enable);
        }
    }

    @Override
    public void OnCenterItemClick(TestPaperResultDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.result_dialog_close:
                if (dialog != null) {
                    dialog.dismiss();
                    finish();
                }
                break;
            case R.id.result_dialog_restart:
                // A restart reuses the loaded paperBean instead of fetching it again. It restarts
                // the timer, resets the counters and labels, and reloads question 0.
                if (dialog != null) {
                    dialog.dismiss();
                    mPresenter.testTimeRun(paperBean.getTimeLimit() * 60 * 1000);
                    binding.testPaperTotalNum.setText("/" + paperBean.getTopicNum());
                    current = 0;
                    binding.testPaperCurrentNum.setText("1");
                    rightNum = 0;
                    wrongNum = 0;
                    binding.testPaperRightAnswerNum.setText("0");
                    binding.testPaperWrongAnswerNum.setText("0");
                    binding.testPaperNextBtn.setText("下一题");
                    binding.testPaperAnswerLl.setVisibility(View.GONE);
                    initCurrentQusetion();
                    setEnableRecycler(true);
                    // The adapter's collected choices are cleared so that the next submission
                    // holds only answers from the new attempt.
                    adapter.clearChooseList();
                }
                break;
        }
    }
}
