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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36 watch history, J37 favourites (progress, open, delete). */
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
    public void favouritesShowProgressOpenAndDelete() throws Exception {
        Jobs.member();
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 3 + 1);
        String rows = Jobs.texts(list);
        assertTrue(rows, rows.startsWith("两学一做：学党章党规||观看不足1%|建国大业||观看不足1%|红色家书 第1集|更新至3集/全3集|观看至25%|"));

        Jobs.tapRow(list, 0);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), open.getComponent().getClassName());

        favourites.findViewById(R.id.editOrCancel).performClick();
        Jobs.tapRow(list, 0);
        Jobs.tapRow(list, 1);
        TextView delete = favourites.findViewById(R.id.delete);
        assertEquals("删除(2)", delete.getText().toString());
        delete.performClick();
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 1 + 1);
        assertTrue(Jobs.texts(list), Jobs.texts(list).startsWith("红色家书 第1集|"));
    }
}
