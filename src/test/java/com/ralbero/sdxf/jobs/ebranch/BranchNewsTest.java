package com.ralbero.sdxf.jobs.ebranch;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.eBranch.view.EBranchNoticeActivity;
import com.ralbero.sdxf.main.eBranch.view.EBranchSearchActivity;
import com.ralbero.sdxf.main.eBranch.view.GraphicAssetsActivity;
import com.ralbero.sdxf.main.eBranch.view.ThreeAffairsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25 news columns and detail, J26 branch notices, J27 e-branch search. */
@RunWith(RobolectricTestRunner.class)
public class BranchNewsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() throws Exception {
        Jobs.member();
    }

    @Test
    public void columnListsItsNewsAndOpensDetail() throws Exception {
        ThreeAffairsActivity column = Robolectric.buildActivity(ThreeAffairsActivity.class,
                new Intent().putExtra("type", 8)).setup().get();
        RecyclerView list = column.findViewById(R.id.three_affairs_recycler);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 2 + 1);
        assertEquals("清风专栏", ((TextView) column.findViewById(R.id.title)).getText().toString());
        assertTrue(Jobs.texts(list).startsWith("警示教育：以案为鉴|"));

        Jobs.tapRow(list, 0);
        Intent open = shadowOf(column).getNextStartedActivity();
        GraphicAssetsActivity detail = Robolectric.buildActivity(GraphicAssetsActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.graphic_assets_desc);
        StubServerRule.await(() -> content.length() > 0);
        assertEquals("通报典型案例，引导党员干部引以为戒。", content.getText().toString());
        assertEquals("警示教育：以案为鉴", ((TextView) detail.findViewById(R.id.graphic_assets_title)).getText().toString());
        assertEquals("清风专栏", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void noticesFilterByType() throws Exception {
        EBranchNoticeActivity notices = Robolectric.buildActivity(EBranchNoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.ebrance_notice_recycler);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 4 + 1);

        notices.findViewById(R.id.ebrance_notice_filter_ll).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.task_filter_unlearn).performClick();
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 1 + 1);
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("会议通知：七月主题党日|"));
        assertEquals("会议通知", ((TextView) notices.findViewById(R.id.ebrance_notice_filter_txt)).getText().toString());
    }

    private static EBranchSearchActivity search(String keyword) {
        EBranchSearchActivity screen = Robolectric.buildActivity(EBranchSearchActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void searchFindsNewsAndKeepsTheTerm() throws Exception {
        RecyclerView results = search("党费").findViewById(R.id.search_content_recyclerView);
        StubServerRule.await(() -> Jobs.texts(results).contains("2019年第二季度党费收缴情况公示|"));
        assertEquals(1 + 1, results.getAdapter().getItemCount());

        EBranchSearchActivity again = Robolectric.buildActivity(EBranchSearchActivity.class).setup().get();
        assertEquals("党费|", Jobs.texts(again.findViewById(R.id.historyRecyclerView)));
    }

    @Test
    public void searchWithoutHitsSaysSo() throws Exception {
        RecyclerView results = search("无此内容").findViewById(R.id.search_content_recyclerView);
        StubServerRule.await(() -> Jobs.texts(results).contains("没有找到相关内容"));
    }
}
