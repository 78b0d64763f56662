package com.ralbero.sdxf.jobs.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Steps;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.view.SearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * J10 search: results per tab from the server, the search history kept between visits, no results.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void loggedOut() {
        LoginModal.loginOut();
    }

    /** Opens search from the home tab. */
    private Activity openSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSearch).performClick();
        Intent next = Steps.next();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        return Steps.open(next);
    }

    /** Types a keyword and presses the keyboard's search key; returns the shown tab's list. */
    private RecyclerView search(Activity search, String keyword, int rows) throws Exception {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pager = search.findViewById(R.id.viewPager);
        StubServerRule.await(() -> pager.getChildCount() > pager.getCurrentItem());
        RecyclerView list = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.recyclerView);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void searchListsMatchesPerTabAndOpensThem() throws Exception {
        Activity search = openSearch();
        RecyclerView all = search(search, "党章", 2 + 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchView).getVisibility());
        assertEquals("两学一做：学党章党规", Steps.text(Steps.item(all, 0), R.id.tv_title));
        assertEquals("共产党员网", Steps.text(Steps.item(all, 0), R.id.tv_source)); // a news row
        assertEquals("学习党章 遵守党规", Steps.text(Steps.item(all, 1), R.id.tv_title));
        Steps.click(all, 1);
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast()); // a topic found by search does not open
        assertNull(Steps.next());

        ((ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RecyclerView courses = search(search, "党章", 1 + 1);
        Steps.click(courses, 0);
        Intent video = Steps.next();
        assertEquals(CourseVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("C1003", video.getStringExtra("video_code"));
    }

    @Test
    public void historyIsKeptBetweenVisitsAndCleared() throws Exception {
        Activity search = openSearch();
        search(search, "党章", 2 + 1);
        search(search, "党史", 1 + 1);
        search = openSearch();
        assertEquals(Arrays.asList("党史", "党章"), Steps.texts(search.findViewById(R.id.historyRecyclerView)));
        search.findViewById(R.id.btnHistoryClear).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.historyContentView).getVisibility());
        assertEquals(View.GONE, openSearch().findViewById(R.id.historyContentView).getVisibility());
    }

    @Test
    public void noMatchShowsEmptyNotice() throws Exception {
        RecyclerView all = search(openSearch(), "没有这个词", 1);
        // the footer row is there before the answer too: wait for its text
        StubServerRule.await(() -> Steps.texts(Steps.item(all, 0)).contains("没有找到相关内容"));
    }
}
