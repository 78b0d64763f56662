package com.ralbero.sdxf.jobs.old;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.widget.EditText;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.activity.mine.setting.AboutActivity;
import com.ralbero.sdxf.activity.mine.setting.ChangePasswordActivity;
import com.ralbero.sdxf.activity.mine.setting.FeedbackActivity;
import com.ralbero.sdxf.activity.mine.setting.MineDataActivity;
import com.ralbero.sdxf.activity.mine.setting.SettingActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import okhttp3.HttpUrl;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 my profile + avatar, J22 settings / logout / feedback / about / change password / manual update. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {
    @ClassRule
    public static OldServerRule server = new OldServerRule();

    @After
    public void settle() throws Exception {
        OldHelp.settle();
    }

    @Test
    public void profileShowsAccountAndNewAvatarIsUploadedAndKept() throws Exception {
        OldHelp.login(0, "lihong", "lh123456");
        MineDataActivity data = OldHelp.open(MineDataActivity.class);
        assertEquals("李红", OldHelp.text(data, R.id.tvName));
        assertEquals("机关第一党支部", OldHelp.text(data, R.id.tvBelong));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        data.findViewById(R.id.rlAvatar).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        StubServerRule.await(() -> HAccountManager.sharedInstance().getAvatarUrl().startsWith("/files/"));

        String avatar = HAccountManager.sharedInstance().getAvatarUrl();
        OldHelp.login(0, "lihong", "lh123456");
        assertEquals(avatar, HAccountManager.sharedInstance().getAvatarUrl());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        OldHelp.login(0, "wangqiang", "wq123456");
        ChangePasswordActivity screen = OldHelp.open(ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.etPass)).setText("wq000000");
        ((EditText) screen.findViewById(R.id.etNewPass)).setText("wq654321");
        ((EditText) screen.findViewById(R.id.etNewPassAgain)).setText("wq654300");
        screen.findViewById(R.id.btnConfirm).performClick();
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etNewPassAgain)).setText("wq654321");
        screen.findViewById(R.id.btnConfirm).performClick();
        StubServerRule.await(() -> "修改密码失败！".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.etPass)).setText("wq123456");
        screen.findViewById(R.id.btnConfirm).performClick();
        StubServerRule.await(screen::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sdxf_preference", 0).getAll().containsValue("wq654321"));
        OldHelp.login(0, "wangqiang", "wq654321");
        assertEquals("1003", HAccountManager.sharedInstance().getId());
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackRefused() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        FeedbackActivity screen = OldHelp.open(FeedbackActivity.class);
        screen.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请输入反馈信息后提交!", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etFeedback)).setText("希望增加更多党史课件");
        screen.findViewById(R.id.btnConfirm).performClick();
        StubServerRule.await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manualUpdateFindsNoNewerVersionAndAboutShowsIt() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        SettingActivity settings = OldHelp.open(SettingActivity.class);
        settings.findViewById(R.id.tvUpdate).performClick();
        StubServerRule.await(() -> "已是最新版本无需更新！".equals(ShadowToast.getTextOfLatestToast()));
        settings.findViewById(R.id.tvAbout).performClick();
        assertEquals("1.0", OldHelp.text(OldHelp.next(settings, AboutActivity.class), R.id.tvVersion));
    }

    @Test
    public void logoutForgetsTheSessionAndRestartsTheApp() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        assertTrue(storedSessionIsKept());
        SettingActivity settings = OldHelp.open(SettingActivity.class);
        settings.findViewById(R.id.btnExit).performClick();
        assertEquals("com.ralbero.sdxf.SplashActivity", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(storedSessionIsKept());
    }

    /** Whether a restarted app finds the login cookie (what LogoActivity routes on). */
    static boolean storedSessionIsKept() {
        return !new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()))
                .loadForRequest(HttpUrl.parse(NetworkConfig.SERVER)).isEmpty();
    }
}
