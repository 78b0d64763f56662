package com.ralbero.sdxf.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.erongdu.wireless.tools.encryption.MDUtil;
import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: a login through the server, the next started screen, and a list
 * item or text found the way a user sees it.
 */
public final class Steps {
    private Steps() {
    }

    /** Logs in through the server as the login screen does and waits for the answer. */
    public static void login(String name, String password) throws Exception {
        final boolean[] done = {false};
        LoginModal.login(name, MDUtil.encode(MDUtil.TYPE.MD5, password).toUpperCase(), new EmptyCallback() {
            @Override
            public void onComplete() {
                done[0] = true;
            }
        });
        StubServerRule.await(() -> done[0] && MyApplication.isLogin);
    }

    /** The screen started last (by any screen), or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until a screen is started (after a server answer) and returns it. */
    public static Intent awaitNext() throws Exception {
        StubServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    /** Starts the screen the intent names, as Android would. */
    public static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The view of the list item at a position, after laying the whole list out. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the list item at a position. */
    public static void click(RecyclerView list, int position) {
        item(list, position).performClick();
    }

    /** The text of a TextView under a view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a TextView of a screen. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** All texts shown under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
