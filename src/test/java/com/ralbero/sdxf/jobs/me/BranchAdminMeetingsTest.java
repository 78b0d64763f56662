package com.ralbero.sdxf.jobs.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.eBranch.view.MeetingDetailActivity;
import com.ralbero.sdxf.main.personalCenter.MeetingMinutesEditActivity;
import com.ralbero.sdxf.main.personalCenter.SHYKActivity;
import com.ralbero.sdxf.main.personalCenter.SHYKAttendanceActivity;
import com.ralbero.sdxf.main.personalCenter.SHYKEditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39 branch administration, meetings: list, create, edit, delete, minutes, attendance QR code. */
@RunWith(RobolectricTestRunner.class)
public class BranchAdminMeetingsTest {
    @Rule
    public StubServerRule server = new StubServerRule();
    private SHYKActivity meetings;
    private RecyclerView list;

    @Before
    public void openMeetingsOfType2() throws Exception {
        Jobs.admin();
        meetings = Robolectric.buildActivity(SHYKActivity.class,
                SHYKActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        list = meetings.findViewById(R.id.recyclerView);
        awaitRows(2);
    }

    private void awaitRows(int rows) throws Exception {
        StubServerRule.await(() -> list.getAdapter().getItemCount() == rows + 1 && Jobs.texts(list).contains("|"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of a meeting row and returns the screen it starts. */
    private Intent tap(int row, int button) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
        return shadowOf(meetings).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static MeetingDetailActivity detail(int meetId) throws Exception {
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class,
                new Intent().putExtra("meetId", meetId)).setup().get();
        StubServerRule.await(() -> text(detail, R.id.meeting_detail_address).length() > 0);
        return detail;
    }

    @Test
    public void meetingIsCreatedAndDeleted() throws Exception {
        meetings.findViewById(R.id.add).performClick();
        Intent create = shadowOf(meetings).getNextStartedActivityForResult().intent;
        SHYKEditActivity form = Robolectric.buildActivity(SHYKEditActivity.class, create).setup().get();
        form.findViewById(R.id.complete).performClick();
        assertEquals("会议名称不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name, "组织生活会");
        for (int choose : new int[]{R.id.startTimeChoose, R.id.endTimeChoose}) {
            form.findViewById(choose).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_picker_commit).performClick();
        }
        type(form, R.id.address, "党员活动室");
        type(form, R.id.theme, "批评与自我批评");
        form.findViewById(R.id.complete).performClick();
        StubServerRule.await(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        shadowOf(meetings).receiveResult(create, shadowOf(form).getResultCode(), null);
        awaitRows(3);
        View created = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Jobs.texts(created), Jobs.texts(created).startsWith("组织生活会|"));

        tap(1, R.id.btnDelete);
        awaitRows(2);
        assertTrue(Jobs.texts(list), !Jobs.texts(list).contains("组织生活会|"));
    }

    @Test
    public void editKeepsTheAfternoonTimes() throws Exception {
        Intent edit = tap(0, R.id.btnEdit);
        SHYKEditActivity form = Robolectric.buildActivity(SHYKEditActivity.class, edit).setup().get();
        StubServerRule.await(() -> text(form, R.id.address).length() > 0);
        type(form, R.id.address, "第二会议室");
        form.findViewById(R.id.complete).performClick();
        StubServerRule.await(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        MeetingDetailActivity detail = detail(3);
        assertEquals("第二会议室", text(detail, R.id.meeting_detail_address));
        assertEquals("2099-01-10 14:00  2099-01-10 16:00", text(detail, R.id.meeting_detail_time));
    }

    @Test
    public void minutesOfAnEndedMeetingAreSaved() throws Exception {
        Intent minutes = tap(1, R.id.btnSummary);
        MeetingMinutesEditActivity form = Robolectric.buildActivity(MeetingMinutesEditActivity.class, minutes).setup().get();
        StubServerRule.await(() -> text(form, R.id.summary).equals("王建国书记讲授了新党章的修改要点。"));
        type(form, R.id.summary, " ");
        form.findViewById(R.id.update).performClick();
        assertEquals("会议纪要不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.summary, "学习了新党章，讨论了修改要点。");
        form.findViewById(R.id.update).performClick();
        StubServerRule.await(form::isFinishing);
        assertEquals("学习了新党章，讨论了修改要点。", shadowOf(form).getResultIntent().getStringExtra("extra_summary"));

        assertTrue(text(detail(4), R.id.meeting_summar_tv).endsWith("学习了新党章，讨论了修改要点。"));
    }

    @Test
    public void attendanceShowsTheCodeMembersScan() throws Exception {
        SHYKAttendanceActivity attendance = Robolectric.buildActivity(SHYKAttendanceActivity.class,
                SHYKAttendanceActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        StubServerRule.await(() -> text(attendance, R.id.name).length() > 0);
        assertEquals("七月主题党日：七一座谈", text(attendance, R.id.name));

        assertEquals("meetId:2", scan(((BitmapDrawable) ((ImageView) attendance.findViewById(R.id.qrCode)).getDrawable()).getBitmap()));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ByteArrayOutputStream shared = new ByteArrayOutputStream();
        shadowOf(attendance.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        shadowOf(attendance.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), shared);
        attendance.findViewById(R.id.btnSave).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(attendance).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, saved.size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        attendance.findViewById(R.id.btnSave).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("meetId:2", scan(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())));

        attendance.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(attendance).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("meetId:2", scan(BitmapFactory.decodeByteArray(shared.toByteArray(), 0, shared.size())));
    }

    /** The text of the QR code in a picture. */
    private static String scan(Bitmap code) throws Exception {
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }
}
