package com.ralbero.sdxf.jobs.old;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.common.ColumnListActivity;

import com.ralbero.sdxf.activity.login.GuideActivity;
import com.ralbero.sdxf.activity.login.LoginActivity;
import com.ralbero.sdxf.activity.login.LogoActivity;
import com.ralbero.sdxf.activity.main.MainActivity;
import com.ralbero.sdxf.activity.partygroup.GroupActivity;
import com.ralbero.sdxf.engine.Constants;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.fargment.LoginOrganizationFragment;
import com.ralbero.sdxf.fargment.LoginPersonalFragment;
import com.ralbero.sdxf.utils.QRCodeUtil;
import com.ralbero.sdxf.zxing.activity.TesterLoginCaptureActivity;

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
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static com.ralbero.sdxf.jobs.old.OldScreens.login;
import static com.ralbero.sdxf.jobs.old.OldScreens.next;
import static com.ralbero.sdxf.jobs.old.OldScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start and routing, J2 party-member login, J3 organisation login, J4 tester login by QR, J6 session expiry. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    @ClassRule
    public static final OldServerRule SERVER = new OldServerRule();

    @Before
    public void freshStart() throws Exception {
        OldScreens.freshStart();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsGuideThenLogin() throws Exception {
        assertEquals(GuideActivity.class.getName(), screen(next(open(LogoActivity.class))));
        assertEquals(LoginActivity.class.getName(), screen(next(open(LogoActivity.class))));
    }

    @Test
    public void memberLogsInToHomeAndStartsThereNextTime() throws Exception {
        assertEquals(MainActivity.class.getName(), screen(next(login(LoginPersonalFragment.class, "zhangming", "zm123456"))));
        assertEquals("张明", HAccountManager.sharedInstance().getName());
        assertEquals(MainActivity.class.getName(), screen(next(open(LogoActivity.class))));
    }

    @Test
    public void organisationLogsInToItsHomeAndStartsThereNextTime() throws Exception {
        assertEquals(GroupActivity.class.getName(), screen(next(login(LoginOrganizationFragment.class, "zhibu1", "zb123456"))));
        assertEquals("机关第一党支部", HAccountManager.sharedInstance().getName());
        assertEquals(GroupActivity.class.getName(), screen(next(open(LogoActivity.class))));
    }

    @Test
    public void startingAgainReturnsToTheOpenHomeAtOnce() throws Exception {
        OldScreens.signIn("zhangming", "zm123456");
        open(MainActivity.class);
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), screen(shadowOf(logo).getNextStartedActivity()));
        assertTrue(logo.isFinishing());
    }

    @Test
    public void olderVersionMustDownloadTheUpdate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        LogoActivity logo = open(LogoActivity.class);
        OldScreens.confirm();
        Intent install = next(logo);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void updateDownloadsPastAPackageOfAnotherVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        File other = new File(Constants.DOWNLOAD_DIR, "11sdxfUpdate.apk");
        other.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(other)) {
            out.write(11);
        }
        LogoActivity logo = open(LogoActivity.class);
        OldScreens.confirm();
        assertEquals("1sdxfUpdate.apk", new File(next(logo).getData().getPath()).getName());
    }

    @Test
    public void loginRefusalsAreShown() throws Exception {
        login(LoginPersonalFragment.class, "zhangming", "12345");
        assertEquals("密码至少需要6位字符", ShadowToast.getTextOfLatestToast());
        login(LoginPersonalFragment.class, "zhangming", "wrong-password");
        OldScreens.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity login = login(LoginPersonalFragment.class, "zhibu1", "zb123456");
        String failed = login.getString(R.string.login_failed);
        OldScreens.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void testerLogsInByScanningTheAppsQrCode() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            QRCodeUtil.createQRCode("http://www.vendor.example/app.html", 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LoginActivity login = open(LoginActivity.class);
        OldHelp.titleAction(login, "扫码");
        Intent scan = next(login);
        assertEquals(TesterLoginCaptureActivity.class.getName(), screen(scan));
        TesterLoginCaptureActivity scanner = open(TesterLoginCaptureActivity.class, scan);
        scanner.findViewById(R.id.btnPickPicture).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(MainActivity.class.getName(), screen(next(scanner)));
        assertEquals("测试员", HAccountManager.sharedInstance().getName());
    }

    @Test
    public void halfAnHourAwayLogsOut() throws Exception {
        next(login(LoginPersonalFragment.class, "zhangming", "zm123456"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause().stop();
        HuApplication app = HuApplication.sharedInstance();
        app.setPauseTime(app.getPauseTime() - Duration.ofMinutes(31).toMillis());
        home.restart().start().resume();
        assertEquals(LoginActivity.class.getName(), screen(shadowOf(home.get()).getNextStartedActivity()));
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void expiredSessionLeadsBackToLogin() throws Exception {
        ColumnListActivity list = open(ColumnListActivity.class, new Intent().putExtra("title", "课程中心"));
        assertEquals("Cookie过期，请重新登录", OldScreens.confirm());
        assertEquals(LoginActivity.class.getName(), screen(next(list)));
    }
}
