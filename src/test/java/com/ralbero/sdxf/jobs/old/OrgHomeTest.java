package com.ralbero.sdxf.jobs.old;

import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.activity.mine.GuidanceActivity;
import com.ralbero.sdxf.activity.mine.setting.HelpActivity;
import com.ralbero.sdxf.activity.partygroup.GroupActivity;
import com.ralbero.sdxf.activity.partygroup.GroupInfoActivity;
import com.ralbero.sdxf.activity.partygroup.GroupQRActivity;
import com.ralbero.sdxf.activity.partygroup.GroupSettingActivity;
import com.ralbero.sdxf.activity.partygroup.MemberListActivity;
import com.ralbero.sdxf.activity.partygroup.StudyRankingActivity;
import com.ralbero.sdxf.activity.partygroup.SubordinateGroupInfoActivity;
import com.ralbero.sdxf.activity.partygroup.SubordinateGroupListActivity;
import com.ralbero.sdxf.activity.partygroup.YearOrMonthReportActivity;
import com.ralbero.sdxf.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37 org home, J38 org statistics, J40 org study ranking, J44 subordinate organisations, J45 reports, J46 org QR card, J47 org settings. */
@RunWith(RobolectricTestRunner.class)
public class OrgHomeTest {
    @ClassRule
    public static OldServerRule server = new OldServerRule();

    @After
    public void settle() throws Exception {
        OldHelp.settle();
    }

    @Test
    public void homeShowsTheOrganisationAndItsMenuOpensItsScreens() throws Exception {
        OldHelp.login(1, "zhibu1", "zb123456");
        GroupActivity home = OldHelp.open(GroupActivity.class);
        assertEquals("机关第一党支部", OldHelp.text(home, R.id.tvGroupName));
        assertEquals("4", OldHelp.text(home, R.id.tvPersonCnt));

        home.findViewById(R.id.rlCommunist).performClick();
        Intent members = shadowOf(home).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("11", members.getStringExtra("id"));
        assertEquals("机关第一党支部", members.getStringExtra("group_name"));
        home.findViewById(R.id.rlMyMessage).performClick();
        GuidanceActivity inbox = OldHelp.next(home, GuidanceActivity.class);
        ListView list = OldHelp.list(inbox, R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(list).getCount() == 1);
        assertEquals("请组织支部党员报名参加机关党员知识竞赛。", OldHelp.rowText(list, 0, R.id.tvContent));
        OldHelp.titleAction(home, "扫一扫");
        assertEquals(CaptureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statisticsOfTheOrganisation() throws Exception {
        OldHelp.login(1, "zhibu1", "zb123456");
        GroupActivity home = OldHelp.open(GroupActivity.class);
        home.findViewById(R.id.rlMyGroup).performClick();
        GroupInfoActivity screen = OldHelp.next(home, GroupInfoActivity.class);
        StubServerRule.await(() -> OldHelp.text(screen, R.id.tvPersonCnt).equals("4"));
        assertEquals("4", OldHelp.text(screen, R.id.tvVideoNum));
        assertEquals("35", OldHelp.text(screen, R.id.tvVideoTime));
        assertEquals("4", OldHelp.text(screen, R.id.tvActivityCnt));
    }

    @Test
    public void studyRankingOfAGroupByMonthAndYear() throws Exception {
        OldHelp.login(1, "zhibu2", "zb223456");
        StudyRankingActivity screen = OldHelp.open(StudyRankingActivity.class, "gid", "12");
        ListView list = OldHelp.list(screen, R.id.pullRefreshListView);
        StubServerRule.await(() -> OldHelp.rows(list).getCount() == 2);
        assertEquals("赵敏", OldHelp.rowText(list, 0, R.id.tvName));
        assertEquals("38", OldHelp.rowText(list, 0, R.id.tvScore));
        screen.findViewById(R.id.btnTotal).performClick();
        StubServerRule.await(() -> "310".equals(OldHelp.rowText(list, 0, R.id.tvScore)));
        assertEquals("190", OldHelp.rowText(list, 1, R.id.tvScore));
    }

    @Test
    public void subordinateOrganisationOpensWithItsFiguresAndYearlyReport() throws Exception {
        OldHelp.login(1, "dangwei", "dw123456");
        GroupActivity home = OldHelp.open(GroupActivity.class);
        home.findViewById(R.id.rlMySubordinateGroup).performClick();
        SubordinateGroupListActivity children = OldHelp.next(home, SubordinateGroupListActivity.class);
        ListView list = OldHelp.list(children, R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(list).getCount() == 2);
        assertEquals("机关第二党支部", OldHelp.rowText(list, 1, R.id.tvGroupName));

        OldHelp.clickRow(list, 0);
        SubordinateGroupInfoActivity child = OldHelp.next(children, SubordinateGroupInfoActivity.class);
        assertEquals("机关第一党支部", OldHelp.text(child, R.id.tvGroupName));
        assertEquals("4", OldHelp.text(child, R.id.tvPersonCnt));
        child.findViewById(R.id.rlYearSummary).performClick();
        WebView report = OldHelp.next(child, YearOrMonthReportActivity.class).findViewById(R.id.webview);
        StubServerRule.await(() -> shadowOf(report).getLastLoadedUrl() != null);
        assertTrue(shadowOf(report).getLastLoadedUrl().endsWith("/data/yearlyReport/11.html"));
        OldHelp.titleAction(child, "首页");
        assertEquals(GroupActivity.class.getName(), shadowOf(child).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void monthlyReportFromHomeIsTheOwnOrganisations() throws Exception {
        OldHelp.login(1, "zhibu2", "zb223456");
        GroupActivity home = OldHelp.open(GroupActivity.class);
        home.findViewById(R.id.rlMonthSummary).performClick();
        WebView report = OldHelp.next(home, YearOrMonthReportActivity.class).findViewById(R.id.webview);
        StubServerRule.await(() -> shadowOf(report).getLastLoadedUrl() != null);
        assertTrue(shadowOf(report).getLastLoadedUrl().endsWith("/data/monthlyReport/12.html"));
    }

    @Test
    public void qrCardCarriesTheOrganisation() throws Exception {
        OldHelp.login(1, "zhibu1", "zb123456");
        GroupActivity home = OldHelp.open(GroupActivity.class);
        home.findViewById(R.id.rlMyIdQR).performClick();
        GroupQRActivity card = OldHelp.next(home, GroupQRActivity.class);
        assertEquals("机关第一党支部", OldHelp.text(card, R.id.tvName));
        assertEquals("group111", OldHelp.qrText((ImageView) card.findViewById(R.id.ivBarCode)));
    }

    @Test
    public void settingsShowHelpAndLogoutRestartsTheApp() throws Exception {
        OldHelp.login(1, "zhibu1", "zb123456");
        GroupSettingActivity settings = OldHelp.open(GroupSettingActivity.class);
        settings.findViewById(R.id.tvHelp).performClick();
        assertTrue(OldHelp.text(OldHelp.next(settings, HelpActivity.class), R.id.tvHelp).startsWith("一、登录"));
        shadowOf(settings).getNextStartedActivity();
        assertTrue(MineSettingsTest.storedSessionIsKept());
        settings.findViewById(R.id.btnExit).performClick();
        assertEquals("com.ralbero.sdxf.SplashActivity", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(MineSettingsTest.storedSessionIsKept());
    }
}
