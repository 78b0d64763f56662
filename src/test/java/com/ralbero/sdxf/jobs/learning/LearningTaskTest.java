package com.ralbero.sdxf.jobs.learning;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Steps;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.learningTask.view.AllTaskActivity;
import com.ralbero.sdxf.main.learningTask.view.MyCourseActivity;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15 the learning tab, J16 all study tasks with the status filter, J17 my courses.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningTaskTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private MainActivity main;

    /** dangyuan has started tasks 1 and 2 (one course played each) and not task 3. */
    @Before
    public void openLearningTab() throws Exception {
        LoginModal.loginOut();
        Steps.login("dangyuan", "dy123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTab();
        RecyclerView courses = main.findViewById(R.id.learning_class_recycler);
        StubServerRule.await(() -> courses.getAdapter().getItemCount() == 3); // a preview of three
    }

    private void clickTab() {
        for (View tab : main.findViewById(R.id.tabs).getTouchables()) {
            if (Steps.texts(tab).contains("学习")) {
                tab.performClick();
            }
        }
    }

    private static Intent assertVideo(String code, int source) throws Exception {
        Intent video = Steps.awaitNext();
        assertEquals(CourseVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(code, video.getStringExtra("video_code"));
        assertEquals(source, video.getIntExtra("video_source", 0));
        return video;
    }

    private static RecyclerView rows(Activity screen, int id, int count) throws Exception {
        RecyclerView list = screen.findViewById(id);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void learningTabShowsFactsTasksAndCoursesAndOpensThem() throws Exception {
        assertEquals("张明", Steps.text(main, R.id.learning_user_name));
        assertEquals("1", Steps.text(main, R.id.learning_task_unlearn));
        assertEquals("2", Steps.text(main, R.id.learning_task_learning));
        RecyclerView tasks = main.findViewById(R.id.learning_my_task_recycler);
        assertEquals(3, tasks.getAdapter().getItemCount());

        Steps.click(tasks, 0);
        Intent task = assertVideo("C1001", 2);
        assertEquals("1", task.getStringExtra("video_taskId"));
        // the task's video recommends the other tasks, each opening its first course
        RecyclerView others = rows(Steps.open(task), R.id.coures_short_video_recycler, 2);
        Steps.click(others, 0);
        assertEquals("2", assertVideo("C1004", 2).getStringExtra("video_taskId"));
        Steps.click((RecyclerView) main.findViewById(R.id.learning_class_recycler), 2);
        assertVideo("C1006", 3);
    }

    @Test
    public void allTasksFilterByStatusAndOpenTheTasksFirstCourse() throws Exception {
        main.findViewById(R.id.learing_task_all_task).performClick();
        Activity all = Steps.open(Steps.next());
        assertEquals(AllTaskActivity.class, all.getClass());
        rows(all, R.id.all_task_recycler, 3 + 1);

        all.findViewById(R.id.task_filter_ll).performClick();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.task_filter_unlearn).performClick();
        RecyclerView unlearned = rows(all, R.id.all_task_recycler, 1 + 1);
        assertEquals("未学习", Steps.text(all, R.id.task_filter_txt));
        Steps.click(unlearned, 0);
        assertEquals("3", assertVideo("C1006", 2).getStringExtra("video_taskId"));
    }

    @Test
    public void myCoursesListsTheTasksCourses() throws Exception {
        main.findViewById(R.id.learing_task_learning_task).performClick();
        Activity mine = Steps.open(Steps.next());
        assertEquals(MyCourseActivity.class, mine.getClass());
        Steps.click(rows(mine, R.id.my_course_recycler, 5 + 1), 4);
        assertVideo("C1007", 3);
    }

    @Test
    public void loggedOutLearningTabAsksForLoginFirst() throws Exception {
        LoginModal.loginOut();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTab();
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(View.GONE, ((View) main.findViewById(R.id.learning_refresh).getParent()).getVisibility());

        Steps.login("dangyuan", "dy123456");
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        StubServerRule.await(() -> "张明".equals(Steps.text(main, R.id.learning_user_name)));
    }
}
