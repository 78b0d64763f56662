package com.ralbero.sdxf.jobs.ebranch;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.google.zxing.activity.CaptureActivity;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.eBranch.view.MeetingDetailActivity;
import com.ralbero.sdxf.main.eBranch.view.MeetingSummaryActivity;
import com.ralbero.sdxf.main.eBranch.view.ThemePartyDayActivity;
import com.ralbero.sdxf.widget.dialog.LeaveApplicationDialog;
import com.ralbero.sdxf.widget.dialog.SignSuccessDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: meetings list, detail, sign in (join, leave with reason, scan) and summary. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() throws Exception {
        Jobs.member();
    }

    private static MeetingDetailActivity open(int meetId) throws Exception {
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class,
                new Intent().putExtra("meetId", meetId)).setup().get();
        StubServerRule.await(() -> ((TextView) detail.findViewById(R.id.meeting_detail_leaveItems)).length() > 0);
        return detail;
    }

    private static String text(MeetingDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) throws Exception {
        StubServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listFiltersByStatusAndOpensDetail() throws Exception {
        ThemePartyDayActivity screen = Robolectric.buildActivity(ThemePartyDayActivity.class,
                new Intent().putExtra("meetType", 2)).setup().get();
        RecyclerView list = screen.findViewById(R.id.theme_party_day_recycler);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 2 + 1);
        assertEquals("三会一课", ((TextView) screen.findViewById(R.id.title)).getText().toString());

        screen.findViewById(R.id.theme_party_filter_ll).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.task_filter_learned).performClick();
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 1 + 1);
        assertTrue(Jobs.texts(list).startsWith("党课：学习新党章|已结束|"));

        Jobs.tapRow(list, 0);
        assertEquals(4, shadowOf(screen).getNextStartedActivity().getIntExtra("meetId", 0));
    }

    @Test
    public void joinNotStartedMeeting() throws Exception {
        MeetingDetailActivity detail = open(3);
        assertEquals("未开始", text(detail, R.id.meeting_detail_status_txt));
        detail.findViewById(R.id.meeting_jion_tv).performClick();
        awaitToast("参加成功");

        MeetingDetailActivity again = open(3);
        assertEquals("1人签到", text(again, R.id.meeting_detail_comeItems));
        assertEquals("参加", text(again, R.id.meeting_detail_no_start_btn_txt));
    }

    @Test
    public void leaveWithReason() throws Exception {
        MeetingDetailActivity detail = open(3);
        detail.findViewById(R.id.meeting_leave_tv).performClick();
        LeaveApplicationDialog dialog = (LeaveApplicationDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.leave_reason_edit)).setText("出差");
        dialog.findViewById(R.id.leave_dialog_confirm).performClick();
        awaitToast("请假成功");

        MeetingDetailActivity again = open(3);
        assertEquals("1人请假", text(again, R.id.meeting_detail_leaveItems));
        assertEquals("请假", text(again, R.id.meeting_detail_no_start_btn_txt));
    }

    @Test
    public void scanSignsInToRunningMeeting() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MeetingDetailActivity detail = open(2);
        assertEquals("进行中", text(detail, R.id.meeting_detail_status_txt));
        detail.findViewById(R.id.meeting_detail_start_ll).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        shadowOf(detail).receiveResult(scan, 161, new Intent().putExtra("qr_scan_result", "meetId:2"));
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);
        assertEquals("已签到", text(detail, R.id.meeting_detail_guoqi_btn));
        assertEquals("1人签到", text(open(2), R.id.meeting_detail_comeItems));
    }

    @Test
    public void endedMeetingShowsSummaryAndRefusesChanges() throws Exception {
        MeetingDetailActivity detail = open(1);
        assertEquals("已结束", text(detail, R.id.meeting_detail_status_txt));
        detail.findViewById(R.id.meeting_detail_guoqi_btn).performClick();
        assertEquals("会议结束不支持状态修改", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.meeting_detail_summary_ll).performClick();
        Intent summary = shadowOf(detail).getNextStartedActivity();
        MeetingSummaryActivity screen = Robolectric.buildActivity(MeetingSummaryActivity.class, summary).setup().get();
        assertEquals("全体党员重温了入党誓词，学习了党章第一章。",
                ((TextView) screen.findViewById(R.id.summary_text)).getText().toString());
    }
}
