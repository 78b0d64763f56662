package com.ralbero.sdxf.jobs;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.erongdu.wireless.tools.encryption.MDUtil;
import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: log in as the app does, read what a screen shows, tap a list row. */
public final class Jobs {
    private Jobs() {
    }

    /** dangyuan, member 4490. */
    public static void member() throws Exception {
        login("dangyuan", "dy123456");
    }

    /** admin, branch admin 4491. */
    public static void admin() throws Exception {
        login("admin", "admin123");
    }

    public static void login(String name, String password) throws Exception {
        LoginModal.loginOut();
        LoginModal.login(name, MDUtil.encode(MDUtil.TYPE.MD5, password).toUpperCase(), new EmptyCallback<>());
        StubServerRule.await(() -> MyApplication.isLogin);
    }

    /** The texts of the shown TextViews under a view, joined by "|". */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder s = new StringBuilder();
        if (view instanceof TextView) s.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    /** Taps the row at a position, once the list is laid out. */
    public static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
