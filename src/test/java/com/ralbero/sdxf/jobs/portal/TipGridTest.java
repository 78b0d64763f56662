package com.ralbero.sdxf.jobs.portal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Steps;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.learningTask.view.LearningTestActivity;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.WebActivity;
import com.ralbero.sdxf.main.portal.view.MonthRecommendActivity;
import com.ralbero.sdxf.main.portal.view.TipMemberStudyActivity;
import com.ralbero.sdxf.main.portal.view.TipMoreContentActivity;
import com.ralbero.sdxf.main.portal.view.TipOnlineSurveyActivity;
import com.ralbero.sdxf.main.portal.view.TipStudyStarActivity;
import com.ralbero.sdxf.main.portal.view.TipTopicalEduActivity;
import com.ralbero.sdxf.main.portal.view.TopicalActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J6 the home tip grid and the screens behind it, J9 the online survey screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TipGridTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private RecyclerView tips;

    @Before
    public void loggedOut() throws Exception {
        LoginModal.loginOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tips = main.findViewById(R.id.tip);
        StubServerRule.await(() -> tips.getAdapter() != null);
    }

    /** Clicks the tip cell at a position and returns the screen it started. */
    private Intent tip(int position) {
        Steps.click(tips, position);
        return Steps.next();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Waits until the list of a screen shows the given number of rows (paged lists add a footer row). */
    private static RecyclerView rows(Activity screen, int id, int count) throws Exception {
        final RecyclerView list = screen.findViewById(id);
        StubServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void eachTipOpensItsScreen() {
        assertScreen(TipMemberStudyActivity.class, tip(0));
        assertScreen(LoginActivity.class, tip(1));
        Intent topics = tip(2);
        assertScreen(TipTopicalEduActivity.class, topics);
        assertEquals("1187", topics.getStringExtra("extra_code"));
        Intent star = tip(3);
        assertScreen(TipStudyStarActivity.class, star);
        assertEquals("学习之星", star.getStringExtra("extra_name"));
        Intent courses = tip(4);
        assertScreen(MainActivity.class, courses);
        assertEquals(3, courses.getIntExtra("page", 0));
        assertScreen(TipStudyStarActivity.class, tip(5));
        Intent web = tip(6);
        assertScreen(WebActivity.class, web);
        assertTrue(web.getStringExtra("extra_url").endsWith("/media/page.html"));
        assertScreen(TipMoreContentActivity.class, tip(7));
    }

    @Test
    public void learningTestTipOpensAfterALogin() throws Exception {
        Steps.login("dangyuan", "dy123456");
        assertScreen(LearningTestActivity.class, tip(1));
    }

    @Test
    public void weeklyStudyShowsRecommendationsTvAndTopics() throws Exception {
        Activity weekly = Steps.open(tip(0));
        rows(weekly, R.id.recommendRecyclerView, 4);
        rows(weekly, R.id.partyTv, 2);
        rows(weekly, R.id.topicalRecyclerView, 2);
        assertEquals(View.GONE, weekly.findViewById(R.id.allTV).getVisibility());

        weekly.findViewById(R.id.allRecommend).performClick();
        Intent month = Steps.next();
        assertScreen(MonthRecommendActivity.class, month);
        rows(Steps.open(month), R.id.recyclerView, 4 + 1);
        Steps.click(rows(weekly, R.id.partyTv, 2), 1);
        Intent tv = Steps.next();
        assertScreen(TipStudyStarActivity.class, tv);
        assertEquals("1176", tv.getStringExtra("extra_code"));
        rows(Steps.open(tv), R.id.recyclerView, 2 + 1);
    }

    @Test
    public void topicTipListsTopicsThatOpenTheTopicPage() throws Exception {
        RecyclerView topics = rows(Steps.open(tip(2)), R.id.recyclerView, 2 + 1);
        Steps.click(topics, 0);
        Intent topic = Steps.next();
        assertScreen(TopicalActivity.class, topic);
        assertEquals("C1012", topic.getStringExtra("extra_code"));
        assertEquals("1187", topic.getStringExtra("extra_folder_code"));
    }

    @Test
    public void moreTipsShowsTheWholeGrid() throws Exception {
        RecyclerView all = rows(Steps.open(tip(7)), R.id.gridView, 7);
        assertEquals("党建网站", Steps.text(Steps.item(all, 6), R.id.tip_title));
    }

    @Test
    public void onlineSurveyWithoutSurveysDisablesPaging() throws Exception {
        Activity survey = Robolectric.buildActivity(TipOnlineSurveyActivity.class).setup().get();
        rows(survey, R.id.recyclerView, 0);
        assertFalse(survey.findViewById(R.id.next).isEnabled());
        assertFalse(survey.findViewById(R.id.last).isEnabled());
    }
}
