package com.ralbero.sdxf.jobs.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Steps;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.courseCenter.view.CourseListActivity;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoListActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.view.TopicalActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11 the course centre tab, J12 the course list of a column (paged) and the TV/film grid.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCenterTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private RecyclerView proper;
    private RecyclerView columns;

    @Before
    public void openCourseTab() throws Exception {
        LoginModal.loginOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tabs = main.findViewById(R.id.tabs);
        for (View tab : tabs.getTouchables()) {
            if (Steps.texts(tab).contains("课程中心")) {
                tab.performClick();
            }
        }
        proper = main.findViewById(R.id.course_proper_recycler);
        columns = main.findViewById(R.id.course_column_recycler);
        StubServerRule.await(() -> proper.getAdapter().getItemCount() == 3 && columns.getAdapter() != null);
    }

    /** The folder cell at a position of the column at a position. */
    private RecyclerView column(int position) {
        return Steps.item(columns, position).findViewById(R.id.course_column_recycler);
    }

    private static Activity openList(Intent intent, Class<?> screen, int id, int rows) throws Exception {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity list = Steps.open(intent);
        RecyclerView view = list.findViewById(id);
        StubServerRule.await(() -> view.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void courseTabShowsRecommendedAndColumnsAndOpensThem() throws Exception {
        assertEquals("两学一做：学党章党规", Steps.text(Steps.item(proper, 0), R.id.course_list_item_name));
        assertEquals(3, columns.getAdapter().getItemCount());
        assertEquals("远教影院", Steps.text(Steps.item(columns, 2), R.id.course_column_title));
        assertEquals("最热", Steps.text(Steps.item(column(0), 2), R.id.course_column_folder_name));

        Steps.click(proper, 0);
        Intent video = Steps.next();
        assertEquals(CourseVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("C1003", video.getStringExtra("video_code"));
        Steps.click(proper, 1);
        Intent topic = Steps.next();
        assertEquals(TopicalActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1204", topic.getStringExtra("extra_folder_code"));
    }

    @Test
    public void columnFolderListsItsCoursesAndTvFolderItsSeries() throws Exception {
        Steps.click(column(0), 0);
        Activity courses = openList(Steps.next(), CourseListActivity.class, R.id.course_list_recycler, 3 + 1);
        assertEquals("党课视频", Steps.text(courses, R.id.title));
        Steps.click((RecyclerView) courses.findViewById(R.id.course_list_recycler), 0);
        assertEquals("C1001", Steps.next().getStringExtra("video_code"));

        Steps.click(column(1), 0);
        Activity series = openList(Steps.next(), CourseVideoListActivity.class, R.id.course_video_list_recycler, 2 + 1);
        Steps.click((RecyclerView) series.findViewById(R.id.course_video_list_recycler), 1);
        Intent video = Steps.next();
        assertEquals("C1009", video.getStringExtra("video_code"));
        assertEquals("Series", video.getStringExtra("video_type"));
    }

    @Test
    public void hottestListLoadsNextPageAtTheEndThenShowsNoMore() throws Exception {
        Steps.click(column(0), 2);
        Activity hot = openList(Steps.next(), CourseListActivity.class, R.id.course_list_recycler, 10 + 1);
        RecyclerView list = hot.findViewById(R.id.course_list_recycler);
        assertEquals("建国大业", Steps.text(Steps.item(list, 0), R.id.course_list_item_name));
        assertFalse(Steps.texts(Steps.item(list, 10)).contains("没有更多了"));
        scrollToEnd(list);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 13 + 1);
        assertTrue(Steps.texts(Steps.item(list, 13)).contains("没有更多了"));
    }

    @Test
    public void videoGridLoadsItsNextPageAtTheEnd() throws Exception {
        // a folder of eleven contents, opened directly: ten come on the first page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoListActivity.class).putExtra("code", "1213");
        Activity grid = openList(intent, CourseVideoListActivity.class, R.id.course_video_list_recycler, 10 + 1);
        RecyclerView list = grid.findViewById(R.id.course_video_list_recycler);
        scrollToEnd(list);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 11 + 1);
        Steps.click(list, 10);
        assertEquals("C1011", Steps.next().getStringExtra("video_code"));
    }

    /** Drags a list up, as a user's finger would, and lets it come to rest (laid out on the screen first). */
    private static void scrollToEnd(RecyclerView list) {
        list.requestLayout();
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 2000, 0));
        for (int y = 2000; y >= 0; y -= 50) {
            t += 100;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        t += 1000;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
        shadowOf(getMainLooper()).idle();
    }
}
