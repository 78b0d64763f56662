package com.ralbero.sdxf.jobs.ebranch;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.eBranch.view.AvantGardeActivity;
import com.ralbero.sdxf.main.eBranch.view.BranchMemBerActivity;
import com.ralbero.sdxf.main.eBranch.view.BreachIntrActivity;
import com.ralbero.sdxf.main.eBranch.view.GraphicAssetsActivity;
import com.ralbero.sdxf.main.eBranch.view.PartyMembersActivity;
import com.ralbero.sdxf.main.eBranch.view.ThemePartyDayActivity;
import com.ralbero.sdxf.main.eBranch.view.ThreeAffairsActivity;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19 e-branch tab (logged in only), J20 branch intro. */
@RunWith(RobolectricTestRunner.class)
public class EBranchHomeTest {
    @Rule
    public StubServerRule server = new StubServerRule();
    private MainActivity main;

    @Before
    public void openTab() throws Exception {
        Jobs.member();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        RecyclerView news = main.findViewById(R.id.ebranch_dyna_recycler);
        StubServerRule.await(() -> news.getAdapter().getItemCount() > 1);
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabShowsBranchTasksNoticesAndNewsAndOpensNews() {
        assertEquals("第一党支部", ((TextView) main.findViewById(R.id.e_brance_top_name)).getText().toString());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.ebranch_my_task_recycler)).getAdapter().getItemCount());
        String notices = Jobs.texts(main.findViewById(R.id.ebrance_notice_rl));
        assertTrue(notices, notices.contains("关于缴纳第三季度党费的通知") && notices.contains("会议通知：七月主题党日"));
        RecyclerView news = main.findViewById(R.id.ebranch_dyna_recycler);
        assertEquals(3 + 1, news.getAdapter().getItemCount());

        Jobs.tapRow(news, 1);
        Intent open = next();
        assertEquals(GraphicAssetsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("newsId"));
    }

    @Test
    public void gridOpensEachBranchScreen() {
        GridView grid = main.findViewById(R.id.ebrance_grid_view);
        Class<?>[] screens = {BranchMemBerActivity.class, ThemePartyDayActivity.class, ThemePartyDayActivity.class,
                ThreeAffairsActivity.class, ThreeAffairsActivity.class, ThemePartyDayActivity.class,
                PartyMembersActivity.class, AvantGardeActivity.class};
        int[] meetType = {0, 1, 2, 0, 0, 3, 0, 0};
        int[] newsType = {0, 0, 0, 8, 4, 0, 0, 0};
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent open = next();
            assertEquals(screens[i].getName(), open.getComponent().getClassName());
            assertEquals(meetType[i], open.getIntExtra("meetType", 0));
            assertEquals(newsType[i], open.getIntExtra("type", 0));
        }
    }

    @Test
    public void loggedOutUserLogsInBeforeTheTabOpens() throws Exception {
        LoginModal.loginOut();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(main.findViewById(R.id.ebrance_grid_view).isShown());

        Jobs.member();
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        TextView name = main.findViewById(R.id.e_brance_top_name);
        StubServerRule.await(() -> "第一党支部".equals(name.getText().toString()));
        assertTrue(name.isShown());
    }

    @Test
    public void headerOpensBranchIntroWithDescription() throws Exception {
        main.findViewById(R.id.e_brance_top_img).performClick();
        Intent open = next();
        assertEquals(BreachIntrActivity.class.getName(), open.getComponent().getClassName());

        BreachIntrActivity intro = Robolectric.buildActivity(BreachIntrActivity.class, open).setup().get();
        TextView desc = intro.findViewById(R.id.breach_intr_desc_tv);
        StubServerRule.await(() -> desc.getText().toString().startsWith("第一党支部成立于1998年"));
        assertEquals("第一党支部", ((TextView) intro.findViewById(R.id.breach_name_tv)).getText().toString());
    }
}
