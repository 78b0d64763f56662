package com.ralbero.sdxf.jobs.course;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nornezo.videoplayer.VideoViewInternal;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Steps;
import com.ralbero.sdxf.main.courseCenter.model.CourseVideoModel;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentIsFavorBean;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;
import com.ralbero.sdxf.main.portal.model.JumpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13 playing a course video: resume at the saved position, play time reported to the server,
 * favourite on and off, the login a logged-out favourite needs, a series' next episode.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private ActivityController<CourseVideoActivity> screen;

    @Before
    public void loggedOut() {
        LoginModal.loginOut();
    }

    /** Opens a content through the app's router and waits until the player plays it. */
    private VideoViewInternal play(String type, String code) throws Exception {
        JumpUtil.jump(Robolectric.buildActivity(Activity.class).setup().get(), type, "", code, "", "");
        Intent intent = Steps.next();
        screen = Robolectric.buildActivity(CourseVideoActivity.class, intent).setup();
        StubServerRule.await(() -> player().isPlaying());
        return player();
    }

    private VideoViewInternal player() {
        ViewGroup holder = screen.get().findViewById(R.id.layout_player);
        return (VideoViewInternal) holder.getChildAt(holder.getChildCount() - 1);
    }

    /** The played position in whole seconds, as the app reports it. */
    private static int seconds(VideoViewInternal player) {
        return player.getCurrentPosition() / 1000;
    }

    private int collectIcon() {
        ImageView icon = screen.get().findViewById(R.id.video_collect_img);
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void resumesAtSavedPositionAndReportsPlayTimeEachMinuteAndOnLeaving() throws Exception {
        Steps.login("dangyuan", "dy123456");
        VideoViewInternal player = play("Column", "C1004");
        assertEquals("党史上的今天：七一建党", Steps.text(screen.get(), R.id.course_video_title));
        assertEquals(120, seconds(player));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        ActivityController<CourseVideoActivity> first = screen;
        assertEquals(180, seconds(play("Column", "C1004")), 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        first.pause().stop().destroy();
        // the position reported on leaving is the one of the player's last one-second tick
        assertEquals(191, seconds(play("Column", "C1004")), 1);
    }

    /** Whether the server holds C1004 as dangyuan's favourite, asked through the app's model. */
    private static String favourite() throws Exception {
        final String[] answer = {null};
        CourseVideoModel.getUserContentIsFavor("4490", "C1004", "USER_CONTENT_ISFAVOR", new EmptyCallback<ContentIsFavorBean>() {
            @Override
            public void onSuccess(ContentIsFavorBean bean) {
                answer[0] = bean.getIsFavor();
            }
        });
        StubServerRule.await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void favouriteIsTurnedOnAndOffOnTheServer() throws Exception {
        Steps.login("dangyuan", "dy123456");
        play("Column", "C1004");
        screen.get().findViewById(R.id.video_collect_img).performClick();
        StubServerRule.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("true", favourite());

        play("Column", "C1004");
        StubServerRule.await(() -> collectIcon() == R.mipmap.icon_collect01);
        screen.get().findViewById(R.id.video_collect_img).performClick();
        StubServerRule.await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_collect, collectIcon());
        assertEquals("false", favourite());
    }

    @Test
    public void loggedOutPlaysFromStartAndFavouriteAsksForLogin() throws Exception {
        VideoViewInternal player = play("Column", "C1004");
        assertEquals(0, seconds(player));
        screen.get().findViewById(R.id.video_collect_img).performClick();
        Intent login = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void seriesPlaysTheNextEpisode() throws Exception {
        play("Series", "C1008");
        Activity series = screen.get();
        assertEquals("第1集", Steps.text(series, R.id.tv_video_title));
        series.findViewById(R.id.btnPlayNext).performClick();
        StubServerRule.await(() -> "第2集".equals(Steps.text(series, R.id.tv_video_title)) && player().isPlaying());
    }
}
