package com.ralbero.sdxf.jobs.old;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.channel.TagListActivity;
import com.ralbero.sdxf.activity.common.EventProcessListActivity;
import com.ralbero.sdxf.activity.event.EventProcessActivity;
import com.ralbero.sdxf.activity.main.MainActivity;
import com.ralbero.sdxf.ar.UnityPlayerActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static com.ralbero.sdxf.jobs.old.OldScreens.assertScreen;
import static com.ralbero.sdxf.jobs.old.OldScreens.await;
import static com.ralbero.sdxf.jobs.old.OldScreens.loaded;
import static com.ralbero.sdxf.jobs.old.OldScreens.open;
import static com.ralbero.sdxf.jobs.old.OldScreens.pull;
import static com.ralbero.sdxf.jobs.old.OldScreens.rows;
import static com.ralbero.sdxf.jobs.old.OldScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 channel tab and tag lists, J17 event photo stories. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    @ClassRule
    public static final OldServerRule SERVER = new OldServerRule();

    @Before
    public void signedIn() throws Exception {
        OldScreens.freshStart();
        OldScreens.signIn("zhangming", "zm123456");
    }

    @Test
    public void channelTabOpensServerTagsAndChannels() throws Exception {
        MainActivity home = open(MainActivity.class);
        home.findViewById(R.id.rbtnChannel).performClick();
        GridView tags = home.findViewById(R.id.gvHotLabel);
        await(() -> tags.getAdapter() != null && ((TextView) tags.getAdapter().getView(1, null, tags).findViewById(R.id.textView)).getText().toString().equals("党史"));
        tags.performItemClick(null, 1, 1);
        Intent tag = shadowOf(home).getNextStartedActivity();
        assertEquals("党史", tag.getStringExtra("name"));
        GridView channels = home.findViewById(R.id.gvChannel);
        channels.performItemClick(null, 0, 0);
        assertScreen(UnityPlayerActivity.class, shadowOf(home).getNextStartedActivity());
        channels.performItemClick(null, 1, 1);
        assertEquals("时代先锋", shadowOf(home).getNextStartedActivity().getStringExtra("title"));
        TagListActivity list = open(TagListActivity.class, tag);
        tap(loaded(list.getWindow().getDecorView(), 1), 1);
        assertEquals("20008", shadowOf(list).getNextStartedActivity().getStringExtra("code"));
    }

    @Test
    public void photoStoriesPageOnAndOpenTheirPage() throws Exception {
        EventProcessListActivity stories = open(EventProcessListActivity.class);
        View pullView = stories.findViewById(R.id.pullRefreshList);
        ListView list = loaded(pullView, 5);
        pull(pullView, false);
        await(() -> rows(list) == 6);
        tap(list, 6);
        Intent story = shadowOf(stories).getNextStartedActivity();
        assertEquals("七一表彰大会", story.getStringExtra("title"));
        EventProcessActivity page = open(EventProcessActivity.class, story);
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/data/processStatic/406.html"));
    }

    @Test
    public void photoStoryFromTheHomePageCarriesItsDate() throws Exception {
        MainActivity home = open(MainActivity.class);
        GridView stories = home.findViewById(R.id.gvSubjectColumn);
        await(() -> stories.getCount() == 4);
        stories.performItemClick(null, 0, 0);
        Intent story = shadowOf(home).getNextStartedActivity();
        assertScreen(EventProcessActivity.class, story);
        assertEquals(LocalDate.now().minusDays(10).toString(), story.getStringExtra("startTs"));
    }
}
