package com.ralbero.sdxf.jobs.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.personalCenter.CollectionActivity;
import com.ralbero.sdxf.main.personalCenter.WatchHistoryActivity;
import com.ralbero.sdxf.main.portal.view.ArticleDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36 watch history, J37 favourites. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFavouritesTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void historyShowsProgressOpensVideoAndMarksForDelete() throws Exception {
        Jobs.member();
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 3 + 1);
        String rows = Jobs.texts(list);
        assertTrue(rows, rows.startsWith("红色家书 第1集||观看至25%|党史上的今天：七一建党||观看至20%|学习贯彻新时代中国特色社会主义思想||已看完|"));

        Jobs.tapRow(list, 0);
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("C1008", open.getStringExtra("video_code"));
        assertEquals("Series", open.getStringExtra("video_type"));

        history.findViewById(R.id.editOrCancel).performClick();
        Jobs.tapRow(list, 0);
        TextView delete = history.findViewById(R.id.delete);
        assertEquals("删除(1)", delete.getText().toString());
        delete.performClick();
        assertEquals("[C1008]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyHistorySaysSo() throws Exception {
        Jobs.admin();
        RecyclerView list = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get().findViewById(R.id.recyclerView);
        StubServerRule.await(() -> Jobs.texts(list).contains("暂无历史记录"));
    }

    @Test
    public void favouritesListOpensTheItem() throws Exception {
        Jobs.member();
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 2 + 1);
        assertTrue(Jobs.texts(list), Jobs.texts(list).startsWith("第一党支部开展主题党日活动|"));

        Jobs.tapRow(list, 0);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
    }
}
