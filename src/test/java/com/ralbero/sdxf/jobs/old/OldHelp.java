package com.ralbero.sdxf.jobs.old;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.activity.login.LoginActivity;
import com.ralbero.sdxf.fargment.LoginOrganizationFragment;
import com.ralbero.sdxf.fargment.LoginPersonalFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the old-version job tests (T4). */
final class OldHelp {
    private OldHelp() {
    }

    /** Logs in through the old login screen (tab 0 = party member, 1 = organisation); the session cookie stays in the app's jar. */
    static void login(int tab, String user, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Class<?> form = tab == 0 ? LoginPersonalFragment.class : LoginOrganizationFragment.class;
        View page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (form.isInstance(f)) page = f.getView();
        }
        ((EditText) page.findViewById(R.id.etUser)).setText(user);
        ((EditText) page.findViewById(R.id.etPassword)).setText(password);
        page.findViewById(R.id.btnLogin).performClick();
        StubServerRule.await(() -> login.isFinishing());
    }

    /**
     * Lets the requests still running finish and their callbacks run in this test (the next test's
     * app has a new client, but the main looper is shared, so late callbacks would land there).
     */
    static void settle() throws Exception {
        final Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            StubServerRule.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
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
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Hands the result the finished callee set back to the caller that started it for a result. */
    static void answer(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The text of the QR code an image view shows. */
    static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The list inside the pull-to-refresh view with this id. */
    static ListView list(Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    /** The screen's own adapter of a list (without the pull-to-refresh header row). */
    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The text of a view in the row at this position of the list's data, as the adapter draws it. */
    static String rowText(ListView list, int position, int id) {
        return ((TextView) rows(list).getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Taps the row at this position of the list's data. */
    static void clickRow(ListView list, int position) {
        list.performItemClick(null, position + list.getHeaderViewsCount(), position);
    }

    /** Taps the action with this label in the screen's title bar. */
    static void titleAction(Activity screen, String label) {
        ViewGroup bar = screen.findViewById(R.id.titleBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no title-bar action " + label);
    }

    /** The list of the pager's page of this class (pages are fragments with a pull-to-refresh list). */
    static ListView pageList(FragmentActivity screen, Class<?> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return ((PullToRefreshListView) f.getView().findViewById(R.id.pullRefreshList)).getRefreshableView();
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Presses a button of the (support) alert dialog shown last; its listener runs on the main looper. */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }
}
