package com.ralbero.sdxf.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.erongdu.wireless.tools.encryption.MDUtil;
import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.UserInfoModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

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

    /** A user's record as the server holds it now (USER_INFO through the app's model). */
    public static UserInfoBean userInfo(int userId) throws Exception {
        UserInfoBean[] user = new UserInfoBean[1];
        UserInfoModal.getUserInfoProper(userId, new EmptyCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                user[0] = data;
            }
        });
        StubServerRule.await(() -> user[0] != null);
        return user[0];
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

    /**
     * Picks a new picture from the gallery with a screen's image button (permissions granted, a gallery
     * present) and waits until the screen holds the id the server gave the uploaded file (its mIconId).
     */
    public static void pickPicture(Activity screen, int imageButton) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK), gallery);
        screen.findViewById(imageButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.selectFromGallery).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Field iconId = screen.getClass().getDeclaredField("mIconId");
        iconId.setAccessible(true);
        StubServerRule.await(() -> iconId.get(screen) != null && ((Integer) iconId.get(screen)) >= 100);
    }

    /** Taps the row at a position, once the list is laid out. */
    public static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
