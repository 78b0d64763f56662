package com.ralbero.sdxf.jobs.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.personalCenter.BranchActivity;
import com.ralbero.sdxf.main.personalCenter.BranchEditActivity;
import com.ralbero.sdxf.main.personalCenter.EBranchActivity;
import com.ralbero.sdxf.main.personalCenter.NoticeActivity;
import com.ralbero.sdxf.main.personalCenter.PartyMemberActivity;
import com.ralbero.sdxf.main.personalCenter.SHYKActivity;
import com.ralbero.sdxf.main.personalCenter.ThreeServiceActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J39 branch administration: the admin's entry, its grid, and the branch profile edit. */
@RunWith(RobolectricTestRunner.class)
public class BranchAdminTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() throws Exception {
        Jobs.admin();
    }

    @Test
    public void adminEntryOpensTheAdministrationScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        StubServerRule.await(() -> main.findViewById(R.id.eBranch).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.eBranch).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(EBranchActivity.class.getName(), open.getComponent().getClassName());

        EBranchActivity admin = Robolectric.buildActivity(EBranchActivity.class, open).setup().get();
        RecyclerView grid = admin.findViewById(R.id.recyclerView);
        Class<?>[] screens = {BranchActivity.class, PartyMemberActivity.class, ThreeServiceActivity.class,
                ThreeServiceActivity.class, ThreeServiceActivity.class, SHYKActivity.class, SHYKActivity.class,
                SHYKActivity.class, NoticeActivity.class};
        int[] newsType = {0, 0, 6, 8, 4, 0, 0, 0, 0};
        int[] meetType = {0, 0, 0, 0, 0, 1, 2, 3, 0};
        for (int i = 0; i < screens.length; i++) {
            Jobs.tapRow(grid, i);
            Intent screen = shadowOf(admin).getNextStartedActivity();
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals(newsType[i], screen.getIntExtra("extra_news_type", 0));
            assertEquals(meetType[i], screen.getIntExtra("extra_meet_type", 0));
        }
    }

    @Test
    public void branchProfileNeedsAPictureAndIsSaved() throws Exception {
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class).setup().get();
        TextView description = branch.findViewById(R.id.tvContent);
        StubServerRule.await(() -> description.length() > 0);
        branch.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(branch).getNextStartedActivityForResult().intent;

        BranchEditActivity form = Robolectric.buildActivity(BranchEditActivity.class, edit).setup().get();
        EditText content = form.findViewById(R.id.content);
        assertEquals(description.getText().toString(), content.getText().toString());
        content.setText("第一党支部，党员四名。");
        form.findViewById(R.id.complete).performClick();
        assertEquals("支部图片不能为空", ShadowToast.getTextOfLatestToast());
        Jobs.pickPicture(form, R.id.imageChoose);
        form.findViewById(R.id.complete).performClick();
        StubServerRule.await(form::isFinishing);

        shadowOf(branch).receiveResult(edit, shadowOf(form).getResultCode(), null);
        StubServerRule.await(() -> "第一党支部，党员四名。".equals(description.getText().toString()));
    }
}
