package com.ralbero.sdxf.jobs.old;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.book.BookInfoActivity;
import com.ralbero.sdxf.activity.common.ColumnListActivity;
import com.ralbero.sdxf.activity.common.ReadNewsActivity;
import com.ralbero.sdxf.activity.common.VideoPlayActivity;
import com.ralbero.sdxf.activity.common.WebActivity;
import com.ralbero.sdxf.activity.homepage.ListenListActivity;
import com.ralbero.sdxf.activity.main.MainActivity;
import com.ralbero.sdxf.fargment.EventFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.vov.vitamio.widget.VideoView;

import static com.ralbero.sdxf.jobs.old.OldScreens.await;
import static com.ralbero.sdxf.jobs.old.OldScreens.fragment;
import static com.ralbero.sdxf.jobs.old.OldScreens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J7 the member's home with its four tabs, J8-J10 the home tab's pages 看, 听 and 读. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @ClassRule
    public static final OldServerRule SERVER = new OldServerRule();

    private MainActivity home;

    @After
    public void stopPlayers() {
        OldScreens.pauseAll();
    }

    @Before
    public void signedInHome() throws Exception {
        OldScreens.freshStart();
        OldScreens.signIn("zhangming", "zm123456");
        home = open(MainActivity.class);
    }

    /** Taps the grid's item and returns the screen it opens. */
    private Intent tap(View page, int grid, final int item) throws Exception {
        final GridView view = page.findViewById(grid);
        await(() -> view.getCount() > item);
        view.performItemClick(null, item, item);
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertScreen(Class<? extends Activity> screen, String key, String value, Intent intent) {
        OldScreens.assertScreen(screen, intent);
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void tabsSwitchAndTheEventTabListsTheEvents() throws Exception {
        ViewPager tabs = home.findViewById(R.id.viewpager);
        home.findViewById(R.id.rbtnEvent).performClick();
        assertEquals(MainActivity.TAB_EVENT, tabs.getCurrentItem());
        OldScreens.loaded(fragment(home, EventFragment.class).getView(), 5);
        home.findViewById(R.id.rbtnMine).performClick();
        assertEquals(MainActivity.TAB_MINE, tabs.getCurrentItem());
    }

    @Test
    public void watchPageOpensCoursesMenusAndBanners() throws Exception {
        View watch = home.findViewById(R.id.pullToRefreshScrollViewWatch);
        assertScreen(VideoPlayActivity.class, "code", "20001", tap(watch, R.id.gvRecommendedLearning, 0));
        assertScreen(VideoPlayActivity.class, "code", "20005", tap(watch, R.id.gvBiXiuKe, 1));
        assertScreen(ColumnListActivity.class, "title", "时代先锋", tap(watch, R.id.gridviewMenu, 2));
        final ViewGroup banner = (ViewGroup) ((ViewGroup) watch.findViewById(R.id.imageCycleViewAD)).getChildAt(0);
        await(() -> banner.getChildCount() == 2);
        banner.getChildAt(0).performClick();
        assertScreen(VideoPlayActivity.class, "code", "20001", shadowOf(home).getNextStartedActivity());
        banner.getChildAt(1).performClick();
        assertScreen(WebActivity.class, "title", "专题", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void refreshingTheWatchPageKeepsTheBirthdayTickerAsItWas() throws Exception {
        View watch = home.findViewById(R.id.pullToRefreshScrollViewWatch);
        TextView ticker = watch.findViewById(R.id.tvLine);
        await(() -> ticker.getText().toString().contains("生日快乐"));
        String shown = ticker.getText().toString();
        OldScreens.pull(watch, true);
        OldScreens.settle();
        assertEquals(shown, ticker.getText().toString());
    }

    @Test
    public void listenPageOpensReadingsAndThePlaylist() throws Exception {
        View listen = home.findViewById(R.id.pullToRefreshScrollViewListen);
        assertScreen(VideoPlayActivity.class, "code", "20011", tap(listen, R.id.gvDJBB, 2));
        listen.findViewById(R.id.llDZBB).performClick();
        assertScreen(ListenListActivity.class, "title", "党章播报", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void readPageOpensArticlesBooksAndTheBannersVideo() throws Exception {
        View read = home.findViewById(R.id.pullToRefreshScrollViewRead);
        assertScreen(ReadNewsActivity.class, "code", "20015", tap(read, R.id.gvBZXXTJ, 1));
        assertScreen(BookInfoActivity.class, "bookName", "红色家书", tap(read, R.id.gvJXTS, 1));
        final ViewGroup banner = (ViewGroup) ((ViewGroup) read.findViewById(R.id.imageCycleViewAD)).getChildAt(0);
        await(() -> banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        OldScreens.assertScreen(VideoPlayActivity.class, play);
        VideoPlayActivity video = open(VideoPlayActivity.class, play);
        OldScreens.confirm();
        await(((VideoView) video.findViewById(R.id.videoView))::isPlaying);
        assertEquals("学习党章 遵守党章", OldScreens.title(video));
    }
}
