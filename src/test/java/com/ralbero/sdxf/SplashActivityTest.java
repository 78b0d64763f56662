package com.ralbero.sdxf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: after two seconds the splash sets the login flag from the stored login and opens
 * the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void loggedOut() {
        LoginModal.loginOut();
    }

    private Intent startSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void opensMainScreenLoggedOutWithoutStoredLogin() {
        MyApplication.isLogin = true;
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(MyApplication.isLogin);
    }

    @Test
    public void storedLoginSetsFlag() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("loginInfo", "{\"userId\":4490,\"partyId\":\"1\",\"userName\":\"dangyuan\"}").commit();
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MyApplication.isLogin);
    }

    @Test
    public void leavingBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
