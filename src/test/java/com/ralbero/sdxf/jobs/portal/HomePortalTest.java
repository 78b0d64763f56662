package com.ralbero.sdxf.jobs.portal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.google.zxing.activity.CaptureActivity;
import com.ralbero.sdxf.jobs.Steps;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.view.TitleRecyclerViewActivity;
import com.ralbero.sdxf.main.portal.view.TitleTabRecyclerViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1 home channels, J2 a channel's "more" lists, J8 the QR scan from the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePortalTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private MainActivity main;
    private RecyclerView channels;

    @Before
    public void loggedOut() {
        LoginModal.loginOut();
    }

    private void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = main.findViewById(R.id.viewPager);
        channels = main.findViewById(R.id.channel_recycler);
        StubServerRule.await(() -> pager.getAdapter().getCount() == 4 && channels.getAdapter().getItemCount() == 3);
    }

    @Test
    public void homeShowsChannelTabsTipsAndChannelLists() throws Exception {
        openHome();
        assertTrue(Steps.texts(main.findViewById(R.id.tableLayout)).containsAll(Arrays.asList("首页", "党建要闻", "学习园地", "先锋模范")));
        RecyclerView tips = main.findViewById(R.id.tip);
        assertEquals(8, tips.getAdapter().getItemCount());
        assertEquals("更多内容", Steps.text(Steps.item(tips, 7), R.id.tip_title));
        assertEquals("先锋模范", Steps.text(Steps.item(channels, 2), R.id.title));
        RecyclerView items = Steps.item(channels, 0).findViewById(R.id.recyclerView);
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.notice).getVisibility());

        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(3, false);
        StubServerRule.await(() -> pioneerChannels(pager) != null && pioneerChannels(pager).getAdapter().getItemCount() == 2);
        assertEquals("时代楷模", Steps.text(Steps.item(pioneerChannels(pager), 1), R.id.title));
    }

    /** 学习园地 has three sub-folders; its channel is listed once, on the home tab and on its own tab. */
    @Test
    public void channelWithThreeFoldersIsListedOnce() throws Exception {
        openHome();
        StubServerRule.settle();
        assertEquals(3, channels.getAdapter().getItemCount());
        assertEquals("学习园地", Steps.text(Steps.item(channels, 1), R.id.title));

        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(2, false);
        final Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        StubServerRule.await(() -> tab.getView() != null
                && ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        StubServerRule.settle();
        assertEquals(1, ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The channel list of the 先锋模范 tab, once it shows its first channel. */
    private static RecyclerView pioneerChannels(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Steps.texts(pager.getChildAt(i)).contains("身边先锋")) {
                return pager.getChildAt(i).findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void loggedInHomeShowsTwoLatestMessages() throws Exception {
        Steps.login("dangyuan", "dy123456");
        openHome();
        StubServerRule.await(() -> main.findViewById(R.id.notice).getVisibility() == View.VISIBLE);
        assertEquals("新课件上线：初心讲堂", Steps.text(main, R.id.tv_msg_title1));
        assertEquals("您有新的学习任务：学习十九大精神", Steps.text(main, R.id.tv_msg_title2));
    }

    @Test
    public void moreOpensChannelListAndPioneerTabs() throws Exception {
        openHome();
        Steps.item(channels, 0).findViewById(R.id.more).performClick();
        Intent next = Steps.next();
        assertEquals(TitleRecyclerViewActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Steps.open(next);
        assertEquals("党建要闻", Steps.text(list, R.id.title));
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        StubServerRule.await(() -> rows.getAdapter().getItemCount() == 2 + 1); // the last sub-folder's two items and the footer
        assertTrue(Steps.texts(Steps.item(rows, 0)).contains("第一党支部开展主题党日活动"));

        Steps.item(channels, 2).findViewById(R.id.more).performClick();
        next = Steps.next();
        assertEquals(TitleTabRecyclerViewActivity.class.getName(), next.getComponent().getClassName());
        Activity tabs = Steps.open(next);
        final ViewPager pager = tabs.findViewById(R.id.viewPager);
        StubServerRule.await(() -> pager.getAdapter() != null);
        assertEquals(Arrays.asList("身边先锋", "时代楷模"), Steps.texts(tabs.findViewById(R.id.tableLayout)));
        final RecyclerView pioneers = tabs.findViewById(R.id.recyclerView);
        StubServerRule.await(() -> pioneers.getAdapter().getItemCount() == 2 + 1);
        assertTrue(Steps.texts(Steps.item(pioneers, 0)).contains("发挥党员先锋模范作用"));
    }

    @Test
    public void scanResultIsShownAndDeniedCameraExplained() throws Exception {
        openHome();
        main.findViewById(R.id.btnScan).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("扫码需要读取摄像头的权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.btnScan).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, 161, new Intent().putExtra("qr_scan_result", "meetId:2"));
        assertEquals("meetId:2", ShadowToast.getTextOfLatestToast());
    }
}
