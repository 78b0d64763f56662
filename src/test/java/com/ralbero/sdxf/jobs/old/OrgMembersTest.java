package com.ralbero.sdxf.jobs.old;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.activity.event.EventItemActivity;
import com.ralbero.sdxf.activity.mine.GuidanceActivity;
import com.ralbero.sdxf.activity.mine.LearnInfoActivity;
import com.ralbero.sdxf.activity.partygroup.EventHistoryActivity;
import com.ralbero.sdxf.activity.partygroup.GiveGuidanceActivity;
import com.ralbero.sdxf.activity.partygroup.GroupActivity;
import com.ralbero.sdxf.activity.partygroup.MemberItemActivity;
import com.ralbero.sdxf.activity.partygroup.MemberListActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J39 members and a member's file (learning, event history, guidance). */
@RunWith(RobolectricTestRunner.class)
public class OrgMembersTest {
    @ClassRule
    public static OldServerRule server = new OldServerRule();

    @After
    public void settle() throws Exception {
        OldHelp.settle();
    }

    @Test
    public void memberListOpensAMembersFileAndHisEventHistory() throws Exception {
        OldHelp.login(1, "zhibu1", "zb123456");
        GroupActivity home = OldHelp.open(GroupActivity.class);
        home.findViewById(R.id.rlCommunist).performClick();
        MemberListActivity members = OldHelp.next(home, MemberListActivity.class);
        ListView list = OldHelp.list(members, R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(list).getCount() == 4);
        assertEquals("李红", OldHelp.rowText(list, 1, R.id.tvName));

        OldHelp.clickRow(list, 1);
        MemberItemActivity file = OldHelp.next(members, MemberItemActivity.class);
        StubServerRule.await(() -> OldHelp.text(file, R.id.tvName).equals("李红"));
        assertEquals("1990-03-08", OldHelp.text(file, R.id.tvBirth));
        assertEquals("机关第一党支部", OldHelp.text(file, R.id.tvGroupName));
        file.findViewById(R.id.tvLearnInfo).performClick();
        Intent learn = shadowOf(file).getNextStartedActivity();
        assertEquals(LearnInfoActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals("1002", learn.getStringExtra("id"));

        file.findViewById(R.id.tvEventHistory).performClick();
        EventHistoryActivity history = OldHelp.next(file, EventHistoryActivity.class);
        ListView events = OldHelp.list(history, R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(events).getCount() == 2);
        assertEquals("学习贯彻党章专题党课", OldHelp.rowText(events, 0, R.id.tvTitle));
        OldHelp.clickRow(events, 1);
        Intent event = shadowOf(history).getNextStartedActivity();
        assertEquals(EventItemActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("302", event.getStringExtra("id"));
    }

    @Test
    public void eventHistoryRowShowsItsOwnSignInCountWhenReused() throws Exception {
        OldHelp.login(1, "zhibu1", "zb123456");
        ListView events = OldHelp.list(OldHelp.open(EventHistoryActivity.class, "id", "1002"), R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(events).getCount() == 2);
        View running = OldHelp.rows(events).getView(1, null, events);
        assertEquals("1", ((TextView) running.findViewById(R.id.tvSignCnt)).getText().toString());
        View signingUp = OldHelp.rows(events).getView(0, running, events);
        assertEquals("0", ((TextView) signingUp.findViewById(R.id.tvSignCnt)).getText().toString());
    }

    @Test
    public void guidanceGivenToAMemberReachesHisInbox() throws Exception {
        OldHelp.login(1, "zhibu1", "zb123456");
        MemberItemActivity file = OldHelp.open(MemberItemActivity.class, "id", "1001");
        file.findViewById(R.id.tvGuidance).performClick();
        GiveGuidanceActivity give = OldHelp.next(file, GiveGuidanceActivity.class);
        give.findViewById(R.id.btnConfirm).performClick();
        assertEquals("提交为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) give.findViewById(R.id.etFeedback)).setText("请带头参加本周志愿服务");
        give.findViewById(R.id.btnConfirm).performClick();
        StubServerRule.await(give::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        OldHelp.login(0, "zhangming", "zm123456");
        ListView inbox = OldHelp.list(OldHelp.open(GuidanceActivity.class), R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(inbox).getCount() == 3);
        assertEquals("请带头参加本周志愿服务", OldHelp.rowText(inbox, 0, R.id.tvContent));
        assertEquals("机关第一党支部的指导意见", OldHelp.rowText(inbox, 0, R.id.tvTitle));
    }
}
