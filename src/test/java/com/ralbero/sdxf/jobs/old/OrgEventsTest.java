package com.ralbero.sdxf.jobs.old;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.activity.common.GetTimeActivity;
import com.ralbero.sdxf.activity.partygroup.AddAttendeeActivity;
import com.ralbero.sdxf.activity.partygroup.AddEventActivity;
import com.ralbero.sdxf.activity.partygroup.EventMemberListActivity;
import com.ralbero.sdxf.activity.partygroup.GroupEventActivity;
import com.ralbero.sdxf.activity.partygroup.MapActivity;
import com.ralbero.sdxf.activity.partygroup.SelectPersonActivity;
import com.ralbero.sdxf.fargment.SigninningEventFragment;
import com.ralbero.sdxf.fargment.SignuppingEventFragment;
import com.ralbero.sdxf.ui.wheelselect.WheelView;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J41 org event management (list, attendees, delete, edit), J42 create / edit event. */
@RunWith(RobolectricTestRunner.class)
public class OrgEventsTest {
    @ClassRule
    public static OldServerRule server = new OldServerRule();

    @After
    public void settle() throws Exception {
        OldHelp.settle();
    }

    @Test
    public void openEventsListTheirAttendeesAndDeleteAndEditReloadTheList() throws Exception {
        OldHelp.login(1, "zhibu1", "zb123456");
        GroupEventActivity events = OldHelp.open(GroupEventActivity.class);
        ListView open = OldHelp.pageList(events, SignuppingEventFragment.class);
        StubServerRule.await(() -> OldHelp.rows(open).getCount() == 2);
        assertEquals("参观红色教育基地", OldHelp.rowText(open, 0, R.id.tvTitle));
        assertEquals("报名中", OldHelp.rowText(open, 1, R.id.tvStatus));
        events.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        ListView running = OldHelp.pageList(events, SigninningEventFragment.class);
        StubServerRule.await(() -> OldHelp.rows(running).getCount() == 1);
        assertEquals("进行中", OldHelp.rowText(running, 0, R.id.tvStatus));
        events.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(0);

        OldHelp.rows(open).getView(1, null, open).findViewById(R.id.btnAddInfo).performClick();
        ListView attendees = OldHelp.list(OldHelp.next(events, EventMemberListActivity.class), R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(attendees).getCount() == 1);
        assertEquals("李红", OldHelp.rowText(attendees, 0, R.id.tvName));
        assertEquals("未签到", OldHelp.rowText(attendees, 0, R.id.tvStatus));

        OldHelp.rows(open).getView(0, null, open).findViewById(R.id.btnDel).performClick();
        StubServerRule.await(() -> OldHelp.rows(open).getCount() == 1);
        assertEquals("学习贯彻党章专题党课", OldHelp.rowText(open, 0, R.id.tvTitle));

        OldHelp.rows(open).getView(0, null, open).findViewById(R.id.btnEdit).performClick();
        AddEventActivity edit = OldHelp.next(events, AddEventActivity.class);
        EditText title = edit.findViewById(R.id.etEventTitle);
        StubServerRule.await(() -> title.getText().toString().equals("学习贯彻党章专题党课"));
        title.setText("学习贯彻党章专题党课（改期）");
        OldHelp.titleAction(edit, "提交");
        StubServerRule.await(edit::isFinishing);
        assertEquals("修改活动成功", ShadowToast.getTextOfLatestToast());
        OldHelp.answer(events, edit);
        StubServerRule.await(() -> OldHelp.rowText(open, 0, R.id.tvTitle).equals("学习贯彻党章专题党课（改期）"));
    }

    @Test
    public void createdEventWithTimePlaceAndAttendeesAppearsInTheList() throws Exception {
        OldHelp.login(1, "zhibu2", "zb223456");
        GroupEventActivity events = OldHelp.open(GroupEventActivity.class);
        ListView open = OldHelp.pageList(events, SignuppingEventFragment.class);
        OldHelp.settle();
        assertEquals(0, OldHelp.rows(open).getCount());

        OldHelp.titleAction(events, "创建");
        AddEventActivity add = OldHelp.next(events, AddEventActivity.class);
        ((EditText) add.findViewById(R.id.etEventTitle)).setText("党史知识分享会");
        ((EditText) add.findViewById(R.id.etEventInfo)).setText("每人分享一个党史故事。");
        OldHelp.titleAction(add, "提交");
        assertEquals("请选择活动开始时间", ShadowToast.getTextOfLatestToast());
        for (int field : new int[]{R.id.rlEventStartTime, R.id.rlEventEndTime}) {
            add.findViewById(field).performClick();
            GetTimeActivity time = OldHelp.next(add, GetTimeActivity.class);
            ((WheelView) time.findViewById(R.id.id_year)).setCurrentItem(1);
            time.findViewById(R.id.btn_confirm_time).performClick();
            OldHelp.answer(add, time);
        }
        add.findViewById(R.id.rlToMap).performClick();
        MapActivity map = OldHelp.next(add, MapActivity.class);
        ((EditText) map.findViewById(R.id.etAddress)).setText("人民路1号5楼阅览室");
        ((EditText) map.findViewById(R.id.etLng)).setText("117.120");
        ((EditText) map.findViewById(R.id.etLat)).setText("36.651");
        map.findViewById(R.id.btnConfirm).performClick();
        OldHelp.answer(add, map);

        add.findViewById(R.id.tvAddAttendee).performClick();
        AddAttendeeActivity groups = OldHelp.next(add, AddAttendeeActivity.class);
        groups.<ListView>findViewById(R.id.listView).performItemClick(null, 0, 0);
        SelectPersonActivity persons = OldHelp.next(groups, SelectPersonActivity.class);
        StubServerRule.await(() -> OldHelp.rows(OldHelp.list(persons, R.id.pullRefreshList)).getCount() == 2);
        persons.findViewById(R.id.tvSelectAll).performClick();
        persons.findViewById(R.id.tvConfirm).performClick();
        OldHelp.answer(groups, persons);
        OldHelp.answer(add, groups);
        assertEquals("2", OldHelp.text(add, R.id.tvAttendeeCnt));

        OldHelp.titleAction(add, "提交");
        StubServerRule.await(add::isFinishing);
        assertEquals("新增活动成功", ShadowToast.getTextOfLatestToast());
        OldHelp.answer(events, add);
        StubServerRule.await(() -> OldHelp.rows(open).getCount() == 1);
        assertEquals("党史知识分享会", OldHelp.rowText(open, 0, R.id.tvTitle));
        assertEquals("2", OldHelp.rowText(open, 0, R.id.tvSignCnt));
    }
}
