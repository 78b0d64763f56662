package com.ralbero.sdxf.jobs.portal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Steps;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.view.TopicalActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * J7 the topic page: one tab per topic part, each listing its contents, which open as topic videos.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicalTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void loggedOut() {
        LoginModal.loginOut();
    }

    @Test
    public void topicShowsItsPartsAndOpensAPartsVideo() throws Exception {
        Activity topic = Steps.open(TopicalActivity.newInstance(RuntimeEnvironment.getApplication(), "C1012", "1187"));
        final ViewPager pager = topic.findViewById(R.id.viewPager);
        StubServerRule.await(() -> pager.getAdapter() != null);
        assertEquals(Arrays.asList("党章学习", "党规解读"), Steps.texts(topic.findViewById(R.id.tableLayout)));
        final RecyclerView items = topic.findViewById(R.id.recyclerView);
        StubServerRule.await(() -> items.getAdapter().getItemCount() == 3 + 1);
        assertEquals("学习贯彻新时代中国特色社会主义思想", Steps.text(Steps.item(items, 0), R.id.tv_title));

        Steps.click(items, 0);
        Intent video = Steps.next();
        assertEquals(CourseVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("C1001", video.getStringExtra("video_code"));
        assertEquals(4, video.getIntExtra("video_source", 0));
        assertEquals("C1012", video.getStringExtra("video_subCode"));
        assertEquals("T1201", video.getStringExtra("topicsCode"));
        // the topic video recommends the other contents of its topic part
        final RecyclerView others = Steps.open(video).findViewById(R.id.coures_short_video_recycler);
        StubServerRule.await(() -> others.getAdapter().getItemCount() == 2);
        assertEquals("两学一做：学党章党规", Steps.texts(Steps.item(others, 0)).get(0));
    }
}
