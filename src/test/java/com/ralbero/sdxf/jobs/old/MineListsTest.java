package com.ralbero.sdxf.jobs.old;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.activity.common.CacheVideoPlayActivity;
import com.ralbero.sdxf.activity.common.VideoPlayActivity;
import com.ralbero.sdxf.activity.mine.AppWallActivity;
import com.ralbero.sdxf.activity.mine.CacheActivity;
import com.ralbero.sdxf.activity.mine.GuidanceActivity;
import com.ralbero.sdxf.activity.mine.MessagePersonActivity;
import com.ralbero.sdxf.activity.mine.MessagePushActivity;
import com.ralbero.sdxf.activity.mine.MyCollectActivity;
import com.ralbero.sdxf.activity.mine.MyInfoActivity;
import com.ralbero.sdxf.activity.mine.MyStudyHistoryActivity;
import com.ralbero.sdxf.activity.mine.MyStudyTaskActivity;
import com.ralbero.sdxf.fargment.StudyTaskCompleteFragment;
import com.ralbero.sdxf.fargment.StudyTaskUncompleteFragment;
import com.ralbero.sdxf.utils.download.system_download.DownloadDBHelper;
import com.ralbero.sdxf.utils.download.system_download.DownloadState;
import com.ralbero.sdxf.utils.download.system_download.DownloadTask;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J26 guidance inbox, J27 messages, J28 my collection, J32 study tasks, J33 study history, J34 app wall, J35 offline cache. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    @ClassRule
    public static OldServerRule server = new OldServerRule();

    @After
    public void settle() throws Exception {
        OldHelp.settle();
    }

    @Test
    public void guidanceInboxListsMyGuidanceNewestFirstAndPagingOnKeepsIt() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        GuidanceActivity screen = OldHelp.open(GuidanceActivity.class);
        ListView list = OldHelp.list(screen, R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(list).getCount() == 2);
        assertEquals("请按时完成本月必学课件，并积极参加支部志愿服务。", OldHelp.rowText(list, 0, R.id.tvContent));

        pullUp(screen.findViewById(R.id.pullRefreshList));
        OldHelp.settle();
        assertEquals(2, OldHelp.rows(list).getCount());
        assertEquals("上月学习表现良好，继续保持。", OldHelp.rowText(list, 1, R.id.tvContent));
    }

    @Test
    public void messagesShowMySignupsAndPushedContentOpensThePlayer() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        MyInfoActivity menu = OldHelp.open(MyInfoActivity.class);
        menu.findViewById(R.id.rlMessagePerson).performClick();
        ListView signups = OldHelp.list(OldHelp.next(menu, MessagePersonActivity.class), R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(signups).getCount() == 2);
        assertEquals("您已报名“党员志愿服务周”", OldHelp.rowText(signups, 0, R.id.tvTotalText));

        MessagePushActivity push = OldHelp.open(MessagePushActivity.class);
        ListView pushed = OldHelp.list(push, R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(pushed).getCount() == 2);
        OldHelp.clickRow(pushed, 1);
        Intent play = shadowOf(push).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("20007", play.getStringExtra("code"));
    }

    @Test
    public void collectionRemovedByLongPressIsGoneOnTheServer() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        MyCollectActivity screen = OldHelp.open(MyCollectActivity.class);
        ListView list = OldHelp.list(screen, R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(list).getCount() == 1);
        assertEquals("时代楷模的故事", OldHelp.rowText(list, 0, R.id.tvTitle));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        OldHelp.press(DialogInterface.BUTTON_POSITIVE);
        StubServerRule.await(() -> OldHelp.rows(list).getCount() == 0);
        ListView again = OldHelp.list(OldHelp.open(MyCollectActivity.class), R.id.pullRefreshList);
        OldHelp.settle();
        assertEquals(0, OldHelp.rows(again).getCount());
    }

    @Test
    public void studyTasksSplitIntoUndoneAndDoneAndOpenTheCourse() throws Exception {
        OldHelp.login(0, "lihong", "lh123456");
        MyStudyTaskActivity screen = OldHelp.open(MyStudyTaskActivity.class);
        ListView undone = OldHelp.pageList(screen, StudyTaskUncompleteFragment.class);
        ListView done = OldHelp.pageList(screen, StudyTaskCompleteFragment.class);
        StubServerRule.await(() -> OldHelp.rows(undone).getCount() == 3 && OldHelp.rows(done).getCount() == 2);
        assertEquals("党章学习", OldHelp.rowText(done, 0, R.id.tvTaskName));
        assertEquals("全面从严治党", OldHelp.rowText(undone, 0, R.id.tvTitle));

        OldHelp.clickRow(undone, 0);
        assertEquals("20003", shadowOf(screen).getNextStartedActivity().getStringExtra("code"));
    }

    @Test
    public void studyHistoryListsWatchedCoursesNewestFirst() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        MyStudyHistoryActivity screen = OldHelp.open(MyStudyHistoryActivity.class);
        ListView list = OldHelp.list(screen, R.id.pullRefreshList);
        StubServerRule.await(() -> OldHelp.rows(list).getCount() == 2);
        assertEquals("扶贫路上的党员", OldHelp.rowText(list, 0, R.id.tvTitle));
        OldHelp.clickRow(list, 1);
        assertEquals("20004", shadowOf(screen).getNextStartedActivity().getStringExtra("code"));
    }

    @Test
    public void appWallCopiesTheNameAndOpensTheDownloadPage() {
        AppWallActivity screen = OldHelp.open(AppWallActivity.class);
        ListView list = OldHelp.list(screen, R.id.pullRefreshList);
        assertEquals(11, OldHelp.rows(list).getCount());
        OldHelp.rows(list).getView(1, null, list).findViewById(R.id.btnFollow).performClick();
        OldHelp.press(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("浙江组工", clipboard.getText().toString());
        OldHelp.press(DialogInterface.BUTTON_NEUTRAL);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://android.myapp.com/myapp/detail.htm?apkName=com.hanweb.zjzg.jmportal.activity", view.getDataString());
    }

    @Test
    public void cachedVideoPlaysFromItsFileAndAMissingFileOffersADownloadAgain() throws Exception {
        ReflectionHelpers.setStaticField(DownloadDBHelper.class, "mInstance", null);
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "sdxf_download");
        dir.mkdirs();
        new File(dir, "20004.mp4").createNewFile();
        for (String code : new String[]{"20004", "20005"}) {
            DownloadTask task = new DownloadTask("http://m.client.example:9003/media/video/c" + code + ".m3u8", dir.getPath(), code + ".mp4", "课件" + code, "", 1);
            task.setDownloadState(DownloadState.FINISHED);
            DownloadDBHelper.getInstance().insert(task);
        }
        CacheActivity screen = OldHelp.open(CacheActivity.class);
        ListView list = screen.findViewById(R.id.pullRefreshList);
        assertEquals("播放", OldHelp.rowText(list, 0, R.id.tvCtrl));
        OldHelp.rows(list).getView(0, null, list).findViewById(R.id.tvCtrl).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(CacheVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("20004", play.getStringExtra("code"));
        assertEquals(new File(dir, "20004.mp4").getPath(), play.getStringExtra("url"));

        OldHelp.rows(list).getView(1, null, list).findViewById(R.id.tvCtrl).performClick();
        assertEquals("重新下载", OldHelp.rowText(list, 1, R.id.tvCtrl));
        assertEquals(DownloadState.FAILED, DownloadDBHelper.getInstance().queryAll().get(1).getDownloadState());
    }

    /** Drags the list up from its end, as a finger loading the next page. */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.9f;
        float to = view.getHeight() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
    }
}
