package com.ralbero.sdxf.jobs.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;

import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: the Me tab (overview, red dot, avatar upload) and its logged-out state. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void loggedOut() {
        LoginModal.loginOut();
    }

    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUserRankNoticeUnreadDotAndHistory() throws Exception {
        Jobs.member();
        MainActivity main = meTab();
        RecyclerView history = main.findViewById(R.id.watchHistoryRecyclerView);
        StubServerRule.await(() -> history.getAdapter() != null && main.findViewById(R.id.partyMsg).getVisibility() == View.VISIBLE
                && text(main, R.id.personPioneerIndex).length() > 0 && text(main, R.id.partyRank).length() > 0);
        assertEquals("张明", text(main, R.id.personName));
        assertEquals("先锋指数：86", text(main, R.id.personPioneerIndex));
        assertEquals("当前排名No.3", text(main, R.id.partyRank));
        assertEquals("下一年度工作计划（定时发布）", text(main, R.id.partyMsg));
        assertEquals(View.VISIBLE, main.findViewById(R.id.personMessageDot).getVisibility());
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.eBranch).getVisibility());
    }

    @Test
    public void loggedOutTabAsksForLogin() throws Exception {
        MainActivity main = meTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login).getVisibility());
        main.findViewById(R.id.partySpirit).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void takenPhotoBecomesTheAvatar() throws Exception {
        Jobs.member();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MainActivity main = meTab();
        StubServerRule.await(() -> "张明".equals(text(main, R.id.personName)));

        main.findViewById(R.id.personImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent take = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"),
                take.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().replaceAll(".*/", ""));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(take, Activity.RESULT_OK, null);
        StubServerRule.await(() -> "头像更换成功".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(Jobs.userInfo(4490).getIconUrl().contains("/files/"));
    }
}
