package com.ralbero.sdxf.jobs.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.jobs.Steps;
import com.ralbero.sdxf.main.personalCenter.MyBranchActivity;
import com.ralbero.sdxf.main.personalCenter.PartySpiritActivity;
import com.ralbero.sdxf.main.personalCenter.ScoreRuleActivity;
import com.ralbero.sdxf.main.personalCenter.UserInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33 edit my profile, J34 party-spirit report and score rules, J35 my branch. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() throws Exception {
        Jobs.member();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static UserInfoActivity profile() throws Exception {
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        StubServerRule.await(() -> text(profile, R.id.tv_login_name).length() > 0);
        return profile;
    }

    @Test
    public void editedProfileWithGalleryPictureIsSaved() throws Exception {
        UserInfoActivity profile = profile();
        assertEquals("13800000001", text(profile, R.id.et_mobile));

        Jobs.pickPicture(profile, R.id.image_choose);
        ((EditText) profile.findViewById(R.id.et_mobile)).setText("13900000009");
        profile.findViewById(R.id.time_choose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_picker_commit).performClick();
        profile.findViewById(R.id.complete).performClick();
        StubServerRule.await(profile::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());

        UserInfoActivity again = profile();
        assertEquals("13900000009", text(again, R.id.et_mobile));
        assertEquals("1988-01-01", text(again, R.id.tv_party_time));
        assertTrue(Jobs.userInfo(4490).getIconUrl().contains("/files/"));
    }

    @Test
    public void partySpiritReportShowsRankAndMeetingsAndOpensRules() throws Exception {
        PartySpiritActivity report = Robolectric.buildActivity(PartySpiritActivity.class).setup().get();
        StubServerRule.await(() -> text(report, R.id.tv_rank).length() > 0);
        assertEquals("张明", text(report, R.id.tv_name));
        assertEquals("第一党支部", text(report, R.id.tv_party));
        assertEquals("2019党性分析报告", text(report, R.id.tv_year));
        assertEquals("党组织排名No.3", text(report, R.id.tv_rank));
        assertEquals("1次", text(report, R.id.tv_party_day_count));
        assertEquals("50%", text(report, R.id.tv_party_day_rate));

        report.findViewById(R.id.scoreBtn).performClick();
        Activity rules = Steps.open(shadowOf(report).getNextStartedActivity());
        assertEquals(ScoreRuleActivity.class, rules.getClass());
        assertEquals("评分说明|", Jobs.texts(rules.findViewById(android.R.id.content)));
    }

    @Test
    public void myBranchCountsMembersAndListsCommittee() throws Exception {
        MyBranchActivity branch = Robolectric.buildActivity(MyBranchActivity.class).setup().get();
        StubServerRule.await(() -> text(branch, R.id.tvPartyMembers).length() > 0 && text(branch, R.id.tvBranch).length() > 0);
        assertEquals("第一党支部", text(branch, R.id.tvBranch));
        assertEquals("4人", text(branch, R.id.tvPartyMembers));
        assertEquals("2人", text(branch, R.id.tvPartyFull));
        assertEquals("1人", text(branch, R.id.tvPartyPart));
        assertEquals("1人", text(branch, R.id.tvPartyPositive));
        RecyclerView committee = branch.findViewById(R.id.recyclerView);
        assertEquals(2, committee.getAdapter().getItemCount());
        assertEquals("王建国|书记|", Jobs.texts(committee.findViewHolderForAdapterPosition(0).itemView));
    }
}
