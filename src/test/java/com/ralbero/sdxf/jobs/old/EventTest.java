package com.ralbero.sdxf.jobs.old;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.event.EventItemActivity;
import com.ralbero.sdxf.activity.event.EventMapActivity;
import com.ralbero.sdxf.activity.event.SignupSuccessActivity;
import com.ralbero.sdxf.activity.main.MainActivity;
import com.ralbero.sdxf.activity.mine.MyEventActivity;
import com.ralbero.sdxf.activity.mine.SigninEventFragment;
import com.ralbero.sdxf.fargment.UnSigninEventFragment;
import com.ralbero.sdxf.google.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.ralbero.sdxf.jobs.old.OldScreens.assertScreen;
import static com.ralbero.sdxf.jobs.old.OldScreens.await;
import static com.ralbero.sdxf.jobs.old.OldScreens.fragment;
import static com.ralbero.sdxf.jobs.old.OldScreens.loaded;
import static com.ralbero.sdxf.jobs.old.OldScreens.next;
import static com.ralbero.sdxf.jobs.old.OldScreens.open;
import static com.ralbero.sdxf.jobs.old.OldScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 event detail, map, sign-up and its QR code, J20 my events (signed in or not). */
@RunWith(RobolectricTestRunner.class)
public class EventTest {
    @ClassRule
    public static final OldServerRule SERVER = new OldServerRule();

    @Before
    public void freshStart() throws Exception {
        OldScreens.freshStart();
    }

    private static EventItemActivity event(String id, int status) {
        return open(EventItemActivity.class, new Intent().putExtra("id", id).putExtra("status", status));
    }

    @Test
    public void memberSignsUpAndGetsTheSignInQrCode() throws Exception {
        OldScreens.signIn("zhangming", "zm123456");
        EventItemActivity item = event("301", 1);
        TextView title = item.findViewById(R.id.tvTitle);
        await(() -> title.getText().toString().equals("学习贯彻党章专题党课"));
        item.findViewById(R.id.btnSign).performClick();
        assertEquals("张明", ((TextView) item.findViewById(R.id.tvConfirmName)).getText().toString());
        item.findViewById(R.id.btnConfirmSign).performClick();
        SignupSuccessActivity signedUp = open(SignupSuccessActivity.class, next(item));
        ImageView qr = signedUp.findViewById(R.id.ivBarCode);
        await(() -> qr.getDrawable() != null);
        assertEquals("event1uid=1001&aid=301", CaptureActivity.decodeQRCode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        EventItemActivity again = event("301", 1);
        await(() -> again.findViewById(R.id.btnSignInfo).getVisibility() == View.VISIBLE);
    }

    @Test
    public void signUpPageLeadsToTheEventTabOfTheOpenHomeOrToMyEvents() throws Exception {
        OldScreens.signIn("wangqiang", "wq123456");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        EventItemActivity item = event("302", 3);
        await(() -> item.findViewById(R.id.btnSignInfo).getVisibility() == View.VISIBLE);
        item.findViewById(R.id.btnSignInfo).performClick();
        SignupSuccessActivity signedUp = open(SignupSuccessActivity.class, shadowOf(item).getNextStartedActivity());
        signedUp.findViewById(R.id.btnEventList).performClick();
        Intent toEvents = shadowOf(signedUp).getNextStartedActivity();
        ActivityInfo target = signedUp.getPackageManager().getActivityInfo(toEvents.getComponent(), 0);
        assertEquals("the open home gets the intent", ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        home.newIntent(toEvents);
        assertEquals(MainActivity.TAB_EVENT, ((ViewPager) home.get().findViewById(R.id.viewpager)).getCurrentItem());
        signedUp.findViewById(R.id.btnMyEvent).performClick();
        assertScreen(MyEventActivity.class, shadowOf(signedUp).getNextStartedActivity());
        assertTrue(item.isFinishing());
    }

    @Test
    public void signingUpOutsideTheSignUpTimeIsRefused() throws Exception {
        OldScreens.signIn("zhangming", "zm123456");
        EventItemActivity item = event("306", 0);
        TextView title = item.findViewById(R.id.tvTitle);
        await(() -> title.length() > 0);
        item.findViewById(R.id.btnSign).performClick();
        item.findViewById(R.id.btnConfirmSign).performClick();
        await(() -> "报名失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(item).getNextStartedActivity());
    }

    @Test
    public void eventMapAndPhotoStoryOpenFromTheEvent() throws Exception {
        OldScreens.signIn("lihong", "lh123456");
        EventItemActivity item = event("303", 4);
        await(() -> item.findViewById(R.id.llEventProcess).getVisibility() == View.VISIBLE && ((TextView) item.findViewById(R.id.tvAddress)).length() > 0);
        item.findViewById(R.id.tvEventProcess).performClick();
        assertTrue(shadowOf(item).getNextStartedActivity().getStringExtra("url").endsWith("/data/processStatic/401.html"));
        item.findViewById(R.id.tvMap).performClick();
        Intent map = shadowOf(item).getNextStartedActivity();
        assertEquals("117.120,36.651", map.getStringExtra("position"));
        assertEquals("活动地址", OldScreens.title(open(EventMapActivity.class, map)));
    }

    @Test
    public void myEventsListSignedAndUnsignedEvents() throws Exception {
        OldScreens.signIn("wangqiang", "wq123456");
        MyEventActivity mine = open(MyEventActivity.class);
        tap(loaded(fragment(mine, SigninEventFragment.class).getView(), 1), 1);
        Intent ended = shadowOf(mine).getNextStartedActivity();
        assertEquals("303", ended.getStringExtra("id"));
        assertEquals(4, ended.getIntExtra("status", -1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.viewpagertab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        tap(loaded(fragment(mine, UnSigninEventFragment.class).getView(), 1), 1);
        Intent ongoing = shadowOf(mine).getNextStartedActivity();
        assertEquals("302", ongoing.getStringExtra("id"));
        assertEquals(3, ongoing.getIntExtra("status", -1));
    }
}
