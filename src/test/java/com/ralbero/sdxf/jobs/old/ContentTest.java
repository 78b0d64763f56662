package com.ralbero.sdxf.jobs.old;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.hwreaderui.HwReaderPlayActivity;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.book.BookInfoActivity;
import com.ralbero.sdxf.activity.book.BookListActivity;
import com.ralbero.sdxf.activity.common.ColumnListActivity;
import com.ralbero.sdxf.activity.common.ReadNewsActivity;
import com.ralbero.sdxf.activity.common.VideoPlayActivity;
import com.ralbero.sdxf.activity.homepage.ListenListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import io.vov.vitamio.widget.VideoView;

import static com.ralbero.sdxf.jobs.old.OldScreens.await;
import static com.ralbero.sdxf.jobs.old.OldScreens.open;
import static com.ralbero.sdxf.jobs.old.OldScreens.pull;
import static com.ralbero.sdxf.jobs.old.OldScreens.rows;
import static com.ralbero.sdxf.jobs.old.OldScreens.settle;
import static com.ralbero.sdxf.jobs.old.OldScreens.tap;
import static com.ralbero.sdxf.jobs.old.OldScreens.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J11 column list, J12 video playback with like and collect, J13 audio playlist, J14 article, J15 books and the reader. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    @ClassRule
    public static final OldServerRule SERVER = new OldServerRule();

    @After
    public void stopPlayers() {
        OldScreens.pauseAll();
    }

    @Before
    public void signedIn() throws Exception {
        OldScreens.freshStart();
        OldScreens.signIn("lihong", "lh123456");
    }

    private static ListView loaded(Activity screen, int rows) throws Exception {
        return OldScreens.loaded(screen.getWindow().getDecorView(), rows);
    }

    private static Intent video(String code) {
        return new Intent().putExtra("code", code);
    }

    private static String read(Intent reader) throws Exception {
        OldScreens.assertScreen(HwReaderPlayActivity.class, reader);
        return new String(Files.readAllBytes(new File(reader.getStringExtra("bookpath")).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void columnListPagesWithoutRepeatsAndOpensAVideo() throws Exception {
        ColumnListActivity column = open(ColumnListActivity.class, new Intent().putExtra("title", "课程中心"));
        assertEquals("课程中心", title(column));
        ListView list = loaded(column, 3);
        pull(column.findViewById(R.id.pullRefreshList), false);
        settle();
        pull(column.findViewById(R.id.pullRefreshList), true);
        settle();
        assertEquals(3, rows(list));
        tap(list, 3);
        Intent next = shadowOf(column).getNextStartedActivity();
        OldScreens.assertScreen(VideoPlayActivity.class, next);
        assertEquals("20012", next.getStringExtra("code"));
    }

    @Test
    public void videoPlaysAfterAskingAboutTheNetworkAndKeepsLikeAndCollect() throws Exception {
        VideoPlayActivity video = open(VideoPlayActivity.class, video("20003"));
        assertEquals("当前为非WIFI环境,是否播放", OldScreens.confirm());
        VideoView player = video.findViewById(R.id.videoView);
        await(player::isPlaying);
        assertEquals("全面从严治党", title(video));
        TextView likes = video.findViewById(R.id.tvLikePerson);
        await(() -> likes.getText().toString().equals("8"));
        video.findViewById(R.id.tvLikeAdd).performClick();
        video.findViewById(R.id.tvCollectAdd).performClick();
        settle();
        VideoPlayActivity again = open(VideoPlayActivity.class, video("20003"));
        TextView likesAgain = again.findViewById(R.id.tvLikePerson);
        TextView collect = again.findViewById(R.id.tvCollectAdd);
        int marked = again.getResources().getColor(R.color.main_color);
        await(() -> likesAgain.getText().toString().equals("9") && collect.getCurrentTextColor() == marked);
    }

    @Test
    public void networkStateReplayedAtResumeLeavesTheVideoPlaying() throws Exception {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        VideoPlayActivity video = open(VideoPlayActivity.class, video("20003"));
        OldScreens.confirm();
        VideoView player = video.findViewById(R.id.videoView);
        await(player::isPlaying);
    }

    @Test
    public void aQuickPauseLeavesOneWatchTimeCounter() throws Exception {
        ActivityController<VideoPlayActivity> video = Robolectric.buildActivity(VideoPlayActivity.class, video("20003")).setup();
        video.pause().resume();
        Thread.sleep(10500); // the first counter wakes once, after 10 s
        assertEquals(1, counters(video.get()));
        video.pause().stop().destroy();
    }

    /** The watch-time threads of a screen that are still running. */
    private static int counters(Activity screen) throws Exception {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getClass().getName().endsWith("VideoPlayActivity$OrderThread")) {
                Field outer = t.getClass().getDeclaredField("this$0");
                outer.setAccessible(true);
                if (outer.get(t) == screen) n++;
            }
        }
        return n;
    }

    @Test
    public void savingAVideoQueuesItsDownloadAndMarksItAsSaved() throws Exception {
        VideoPlayActivity video = open(VideoPlayActivity.class, video("20004"));
        OldScreens.confirm();
        video.findViewById(R.id.tvSaveVideo).performClick();
        DownloadManager downloads = (DownloadManager) video.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        VideoPlayActivity again = open(VideoPlayActivity.class, video("20004"));
        TextView save = again.findViewById(R.id.tvSaveVideo);
        int marked = again.getResources().getColor(R.color.main_color);
        await(() -> save.getCurrentTextColor() == marked);
    }

    @Test
    public void unknownVideoShowsTheError() throws Exception {
        VideoPlayActivity video = open(VideoPlayActivity.class, video("99999"));
        String error = video.getString(R.string.error1);
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playlistPlaysTheTappedReadingThenTheNext() throws Exception {
        ListenListActivity listen = open(ListenListActivity.class, new Intent().putExtra("title", "党章播报"));
        ListView list = loaded(listen, 3);
        tap(list, 1);
        VideoView player = listen.findViewById(R.id.videoView);
        TextView playing = listen.findViewById(R.id.tvTitle);
        await(player::isPlaying);
        assertEquals("党章我来读：第二章 党的组织制度", playing.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        await(player::isPlaying);
        assertEquals("党章我来读：第一章 党员", playing.getText().toString());
    }

    @Test
    public void articleShowsItsParagraphs() throws Exception {
        ReadNewsActivity news = open(ReadNewsActivity.class, new Intent().putExtra("code", "20014"));
        TextView text = news.findViewById(R.id.tvInfo);
        await(() -> text.length() > 0);
        assertEquals("党史学习", title(news));
        assertEquals("党史上的今天", ((TextView) news.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("        中国共产党的历史，是一部为中华民族谋复兴的历史。\n        学习党史，是坚定理想信念的必修课。"
                + "\n        我们要从党的历史中汲取智慧和力量。", text.getText().toString());
    }

    @Test
    public void bookChaptersOpenInTheReaderWithOrWithoutAPreface() throws Exception {
        BookListActivity books = open(BookListActivity.class);
        tap(loaded(books, 3), 1);
        BookInfoActivity withPreface = open(BookInfoActivity.class, shadowOf(books).getNextStartedActivity());
        ListView chapters = loaded(withPreface, 4);
        tap(chapters, 1);
        assertEquals("本书以党章为主线，逐章讲解，便于党员学习。", read(shadowOf(withPreface).getNextStartedActivity()));
        tap(chapters, 2);
        assertEquals("第一章讲述党员的条件、义务和权利。党员必须全心全意为人民服务。", read(OldScreens.next(withPreface)));
        BookInfoActivity noPreface = open(BookInfoActivity.class, new Intent().putExtra("bookId", "2").putExtra("bookName", "红色家书"));
        tap(loaded(noPreface, 2), 1);
        assertEquals("一封写给母亲的信：儿此去为国为民，望母亲保重。", read(OldScreens.next(noPreface)));
    }
}
