package com.ralbero.sdxf.jobs.old;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infrastructure.utils.AppManager;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.login.LoginActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.fargment.LoginPersonalFragment;
import com.ralbero.sdxf.utils.download.system_download.DownloadDBHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old version's screens as a user reaches them: a fresh process, a screen opened and focused, the login screen, a pull. */
final class OldScreens {

    private OldScreens() {
    }

    /** What a new process starts with: no open screens, the account read again from the (cleared) preferences, the downloads' database opened again. */
    static void freshStart() throws Exception {
        pauseAll();
        AppManager.sharedInstance().finishAllActivity();
        for (Class<?> single : new Class<?>[]{HAccountManager.class, DownloadDBHelper.class}) {
            Field instance = single.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Opens the screen and gives it the window focus, on which the old screens load their data. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true);
        OPENED.add(controller);
        return controller.get();
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Pauses the screens opened so far: a player left running keeps sending play records from its thread. */
    static void pauseAll() {
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause();
            } catch (RuntimeException alreadyPaused) {
                // finished or paused by the test itself
            }
        }
        OPENED.clear();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** The next screen the activity starts, waiting for the server's answer that starts it. */
    static Intent next(final Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper, letting the app's clock go on with real time, until the condition holds (at most 5 s). */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("no answer in time", done.call());
    }

    /** Waits until every request sent has been answered on the main thread. */
    static void settle() throws Exception {
        final Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for an alert and taps its positive button; returns the alert's message. */
    static CharSequence confirm() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence message = ((TextView) alert.findViewById(android.R.id.message)).getText();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types the login into the given tab of the login screen and taps the button; returns the login screen. */
    static LoginActivity login(Class<? extends Fragment> tab, String user, String password) {
        LoginActivity login = open(LoginActivity.class);
        View form = fragment(login, tab).getView();
        ((EditText) form.findViewById(R.id.etUser)).setText(user);
        ((EditText) form.findViewById(R.id.etPassword)).setText(password);
        form.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Logs the party member in through the login screen, as the screens behind it need. */
    static void signIn(String user, String password) throws Exception {
        next(login(LoginPersonalFragment.class, user, password));
    }

    /** The title in the screen's title bar. */
    static CharSequence title(Activity screen) {
        return ((TextView) ((ViewGroup) screen.findViewById(R.id.titleBar)).getChildAt(1)).getText();
    }

    /** The list in the pull-to-refresh view under the given view, once it shows the given number of rows. */
    static ListView loaded(View screen, final int rows) throws Exception {
        final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pullRefreshList)).getRefreshableView();
        await(() -> rows(list) == rows);
        return list;
    }

    static void assertScreen(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Taps the list's row at the given position (the header row is position 0). */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** The rows a list shows (its own header row not counted). */
    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount();
    }

    /** Drags the finger down at the top, or (scrolled to the end first) up at the end, across the pull-to-refresh view and lets go. */
    static void pull(View view, boolean down) {
        View content = ((PullToRefreshBase<?>) view).getRefreshableView();
        if (!down && content instanceof ListView) {
            ((ListView) content).setSelection(((ListView) content).getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        float from = down ? 100 : 400;
        float to = down ? 400 : 100;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, from + (to - from) / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, to, 0));
    }
}
