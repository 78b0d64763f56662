package com.ralbero.sdxf.jobs.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.personalCenter.NoticeActivity;
import com.ralbero.sdxf.main.personalCenter.NoticeCreateActivity;
import com.ralbero.sdxf.main.personalCenter.ThreeServiceActivity;
import com.ralbero.sdxf.main.personalCenter.ThreeServiceEditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39 branch administration: notices (list, create, delete) and news columns (list, delete, create). */
@RunWith(RobolectricTestRunner.class)
public class BranchAdminNewsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() throws Exception {
        Jobs.admin();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void awaitRows(RecyclerView list, int rows) throws Exception {
        StubServerRule.await(() -> list.getAdapter().getItemCount() == rows + 1 && Jobs.texts(list).length() > 0);
    }

    @Test
    public void createdNoticeIsListed() throws Exception {
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        awaitRows(list, 2);
        notices.findViewById(R.id.add).performClick();
        Intent create = shadowOf(notices).getNextStartedActivityForResult().intent;

        NoticeCreateActivity form = Robolectric.buildActivity(NoticeCreateActivity.class, create).setup().get();
        type(form, R.id.content, "周五下午学习党章。");
        form.findViewById(R.id.complete).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.title, "学习通知");
        // Scheduled for tomorrow at the wheels' hour and minute.
        form.findViewById(R.id.toggle).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_day)).setValue(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_picker_commit).performClick();
        form.findViewById(R.id.complete).performClick();
        StubServerRule.await(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        shadowOf(notices).receiveResult(create, shadowOf(form).getResultCode(), null);
        awaitRows(list, 3);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L));
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("学习通知|" + tomorrow));
    }

    /** Deletes the newest notice; a second screen still listing it is refused with the server's message. */
    @Test
    public void noticeIsDeletedOnTheServer() throws Exception {
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        NoticeActivity stale = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        RecyclerView staleList = stale.findViewById(R.id.recyclerView);
        awaitRows(list, 2);
        awaitRows(staleList, 2);
        assertTrue(Jobs.texts(list), Jobs.texts(list).startsWith("通告|通知公告|关于缴纳第三季度党费的通知|"));
        confirmDelete(list);
        awaitRows(list, 1);
        assertTrue(Jobs.texts(list), Jobs.texts(list).startsWith("通告|通知公告|关于开展党员信息采集的通知|"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDeleteConfirm).getVisibility());

        confirmDelete(staleList);
        StubServerRule.await(() -> "通知不存在: 7".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void confirmDelete(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.btnDelete).performClick();
        row.findViewById(R.id.btnDeleteConfirm).performClick();
    }

    @Test
    public void newsIsDeletedAndCreatedWithPicture() throws Exception {
        ThreeServiceActivity column = Robolectric.buildActivity(ThreeServiceActivity.class,
                ThreeServiceActivity.createIntent(RuntimeEnvironment.getApplication(), 8)).setup().get();
        RecyclerView list = column.findViewById(R.id.recyclerView);
        awaitRows(list, 2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.btnDelete).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.deleteConfirm).getVisibility());
        row.findViewById(R.id.btnDeleteConfirm).performClick();
        awaitRows(list, 1);
        assertTrue(Jobs.texts(list).startsWith("清风专栏：廉洁自律准则解读|"));

        column.findViewById(R.id.add).performClick();
        Intent create = shadowOf(column).getNextStartedActivityForResult().intent;
        ThreeServiceEditActivity form = Robolectric.buildActivity(ThreeServiceEditActivity.class, create).setup().get();
        type(form, R.id.title, "廉政故事");
        type(form, R.id.content, "讲述廉洁奉公的故事。");
        form.findViewById(R.id.complete).performClick();
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        Jobs.pickPicture(form, R.id.imageChoose);
        // The time picker left with back keeps the toggle on without a time: it publishes now.
        form.findViewById(R.id.toggle).performClick();
        ShadowDialog.getLatestDialog().cancel();
        form.findViewById(R.id.complete).performClick();
        StubServerRule.await(form::isFinishing);

        shadowOf(column).receiveResult(create, shadowOf(form).getResultCode(), null);
        awaitRows(list, 2);
        assertTrue(Jobs.texts(list), Jobs.texts(list).startsWith("廉政故事|"));
    }
}
