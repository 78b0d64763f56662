package com.ralbero.sdxf.jobs.learning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Steps;
import com.ralbero.sdxf.main.learningTask.view.LearningTestActivity;
import com.ralbero.sdxf.main.learningTask.view.TestPaperActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.dialog.TestPaperResultDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J18 taking an exam: the exam cards, the paper answered question by question, the server's check
 * and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void loggedOut() {
        LoginModal.loginOut();
    }

    /** Opens the exam cards and waits until the exams are there. */
    private static Activity openExams() throws Exception {
        Activity exams = Robolectric.buildActivity(LearningTestActivity.class).setup().get();
        StubServerRule.await(() -> Steps.text(exams, R.id.learning_test_total_paper).equals("/3"));
        return exams;
    }

    private static View topCard(Activity exams) {
        ViewGroup cards = exams.findViewById(R.id.image_slide_panel);
        return cards.getChildAt(cards.getChildCount() - 1);
    }

    /** Picks the options at the positions, then presses the next button. */
    private static void answer(Activity paper, int... options) {
        RecyclerView list = paper.findViewById(R.id.test_paper_recycler);
        for (int option : options) {
            Steps.click(list, option);
        }
        paper.findViewById(R.id.test_paper_next_btn).performClick();
    }

    /** The result dialog's view, once it shows. */
    private static View result() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof TestPaperResultDialog && dialog.isShowing()) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void examIsAnsweredCheckedAndScored() throws Exception {
        Steps.login("admin", "admin123");
        View card = topCard(openExams());
        assertEquals("党章党规知识测试", Steps.text(card, R.id.learning_test_item_title));
        assertEquals("进行中", Steps.text(card, R.id.learning_test_item_status_txt));
        assertEquals("4个", Steps.text(card, R.id.learning_test_item_pass_topic_num));
        card.findViewById(R.id.learning_test_item_start).performClick();
        Intent intent = Steps.next();
        assertEquals(TestPaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("examId", 0));

        Activity paper = Steps.open(intent);
        StubServerRule.await(() -> Steps.text(paper, R.id.test_paper_total_num).equals("/4"));
        assertEquals("中国共产党的最高理想和最终目标是", Steps.text(paper, R.id.test_paper_title));
        answer(paper, 0);
        answer(paper, 0);
        assertEquals(View.VISIBLE, paper.findViewById(R.id.test_paper_answer_ll).getVisibility());
        assertEquals("答案：B", Steps.text(paper, R.id.test_paper_right_answer));
        answer(paper);
        answer(paper, 0);
        assertEquals("“三会一课”中的“三会”包括(多选题)", Steps.text(paper, R.id.test_paper_title));
        answer(paper, 0, 1, 2);

        StubServerRule.await(() -> result() != null);
        assertEquals("75分", Steps.text(result(), R.id.test_score_tv));
        assertEquals("成绩合格", Steps.text(result(), R.id.test_result_tv));
        assertEquals("3", Steps.text(result(), R.id.test_right_result_tv));
        assertEquals("75分", Steps.text(topCard(openExams()), R.id.learning_test_item_pass_max_score));
    }

    @Test
    public void takenFilterShowsTheExpiredExamWhichCannotBeStarted() throws Exception {
        Steps.login("dangyuan", "dy123456");
        Activity exams = openExams();
        exams.findViewById(R.id.learning_test_filter_ll).performClick();
        shadowOf(exams.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.task_filter_learned).performClick();
        StubServerRule.await(() -> Steps.text(exams, R.id.learning_test_total_paper).equals("/1"));
        View card = topCard(exams);
        assertEquals("已过期", Steps.text(card, R.id.learning_test_item_status_txt));
        assertEquals("100分", Steps.text(card, R.id.learning_test_item_pass_max_score));
        card.findViewById(R.id.learning_test_item_start).performClick();
        assertEquals("已过期", ShadowToast.getTextOfLatestToast());
        assertNull(Steps.next());
    }

    @Test
    public void takenFilterWithNoTakenExamEmptiesTheDeck() throws Exception {
        Steps.login("admin", "admin123");
        Activity exams = openExams();
        exams.findViewById(R.id.learning_test_filter_ll).performClick();
        shadowOf(exams.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.task_filter_learned).performClick();
        StubServerRule.await(() -> Steps.text(exams, R.id.learning_test_total_paper).equals("/0"));
        assertEquals(View.INVISIBLE, topCard(exams).getVisibility());
    }

    @Test
    public void paperIsHandedInWhenTimeRunsOut() throws Exception {
        Steps.login("admin", "admin123");
        Activity paper = Steps.open(new Intent(RuntimeEnvironment.getApplication(), TestPaperActivity.class).putExtra("examId", 1));
        StubServerRule.await(() -> Steps.text(paper, R.id.test_paper_total_num).equals("/4"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("时间到，交卷", ShadowToast.getTextOfLatestToast());
        StubServerRule.await(() -> result() != null);
        assertEquals("0分", Steps.text(result(), R.id.test_score_tv));
        assertEquals("成绩不合格", Steps.text(result(), R.id.test_result_tv));
    }
}
