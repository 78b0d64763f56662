package com.ralbero.sdxf.jobs.old;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the old-version job tests (T4). */
final class OldHelp {
    private OldHelp() {
    }

    /** Logs in through the old login screen (tab 0 = party member, 1 = organisation); the session cookie stays in the app's jar. */
    static void login(int tab, String user, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = login.getSupportFragmentManager().getFragments().get(tab).getView();
        ((EditText) page.findViewById(R.id.etUser)).setText(user);
        ((EditText) page.findViewById(R.id.etPassword)).setText(password);
        page.findViewById(R.id.btnLogin).performClick();
        StubServerRule.await(() -> login.isFinishing());
    }

    /** Opens an old screen with the given intent and gives it the window focus, on which it loads its data. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().windowFocusChanged(true).get();
    }

    /** Opens an old screen with string extras (key, value, ...). */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(screen, intent);
    }

    /** Opens the screen the caller started last, as the user sees it. */
    static <T extends Activity> T next(Activity caller, Class<T> screen) {
        Intent intent = shadowOf(caller).peekNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Hands the result the finished callee set back to the caller that started it for a result. */
    static void answer(Activity caller, Activity callee) {
        org.junit.Assert.assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }
}
