package com.ralbero.sdxf.jobs.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.personalCenter.AboutUsActivity;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;
import com.ralbero.sdxf.main.personalCenter.ResetPasswordActivity;
import com.ralbero.sdxf.main.personalCenter.SettingActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32: settings (clear cache, change password link, log out, about). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void loggedOut() {
        LoginModal.loginOut();
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        SettingActivity probe = open();
        File cached = new File(probe.getCacheDir(), "image_manager_disk_cache/page.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = open();
        TextView size = settings.findViewById(R.id.tvCacheSize);
        assertEquals("2.00KB", size.getText().toString());

        settings.findViewById(R.id.cache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.getParentFile().exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void meTabOpensSettingsWhereAUserChangesPasswordOrLogsOut() throws Exception {
        Jobs.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        main.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        SettingActivity settings = open();
        settings.findViewById(R.id.resetPassword).performClick();
        assertEquals(ResetPasswordActivity.class.getName(), started(settings));
        settings.findViewById(R.id.loginOut).performClick();
        assertFalse(MyApplication.isLogin);
        assertEquals(null, LoginModal.getLoginInfo());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loggedOutSettingsOfferLoginAndAbout() {
        SettingActivity settings = open();
        assertEquals(View.GONE, settings.findViewById(R.id.loginOut).getVisibility());
        settings.findViewById(R.id.resetPassword).performClick();
        assertEquals(LoginActivity.class.getName(), started(settings));

        settings.findViewById(R.id.aboutUs).performClick();
        assertEquals(AboutUsActivity.class.getName(), started(settings));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
