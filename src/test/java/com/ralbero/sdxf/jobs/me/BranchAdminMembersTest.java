package com.ralbero.sdxf.jobs.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.personalCenter.ContactMassesEditActivity;
import com.ralbero.sdxf.main.personalCenter.PartyMemberActivity;
import com.ralbero.sdxf.main.personalCenter.PartyMemberEditActivity;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39 branch administration, member management: search, audit, delete, edit (with households). */
@RunWith(RobolectricTestRunner.class)
public class BranchAdminMembersTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() throws Exception {
        Jobs.admin();
    }

    private static View row(RecyclerView list, int rows, int position) throws Exception {
        StubServerRule.await(() -> list.getAdapter().getItemCount() == rows + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void membersAreSearchedAuditedAndDeleted() throws Exception {
        PartyMemberActivity screen = Robolectric.buildActivity(PartyMemberActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View applicant = row(list, 4, 3);
        assertTrue(Jobs.texts(applicant).startsWith("王武|"));
        applicant.findViewById(R.id.btnCheck).performClick();
        applicant.findViewById(R.id.btnCheckConfirm).performClick();
        StubServerRule.await(() -> {
            RecyclerView.ViewHolder again = list.findViewHolderForAdapterPosition(3);
            return again != null && again.itemView.findViewById(R.id.btnCheckConfirm).getVisibility() == View.GONE;
        });
        assertEquals(View.GONE, row(list, 4, 3).findViewById(R.id.btnCheck).getVisibility());

        View lisi = row(list, 4, 2);
        lisi.findViewById(R.id.btnDelete).performClick();
        lisi.findViewById(R.id.btnDeleteConfirm).performClick();
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 3 + 1);
        assertTrue(Jobs.texts(list), !Jobs.texts(list).contains("李思"));

        EditText search = screen.findViewById(R.id.search);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Jobs.texts(row(list, 2, 1)).startsWith("王武|"));
    }

    @Test
    public void memberEditSavesPositionScoreAndHouseholds() throws Exception {
        PartyMemberEditActivity edit = Robolectric.buildActivity(PartyMemberEditActivity.class,
                PartyMemberEditActivity.newInstance(RuntimeEnvironment.getApplication(), 4490)).setup().get();
        TextView house = edit.findViewById(R.id.house);
        StubServerRule.await(() -> house.length() > 0);
        assertEquals("张明", ((TextView) edit.findViewById(R.id.name)).getText().toString());
        assertEquals("刘大爷、王阿姨", house.getText().toString());

        edit.findViewById(R.id.contactMesses).performClick();
        Intent households = shadowOf(edit).getNextStartedActivityForResult().intent;
        ContactMassesEditActivity masses = Robolectric.buildActivity(ContactMassesEditActivity.class, households).setup().get();
        masses.findViewById(R.id.add).performClick();
        ViewGroup rows = masses.findViewById(R.id.container);
        ((EditText) rows.getChildAt(2).findViewById(R.id.edit)).setText("赵叔叔");
        masses.findViewById(R.id.complete).performClick();
        shadowOf(edit).receiveResult(households, Activity.RESULT_OK, shadowOf(masses).getResultIntent());
        assertEquals("刘大爷、王阿姨、赵叔叔", house.getText().toString());

        edit.findViewById(R.id.positionChoose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_picker_commit).performClick();
        ((EditText) edit.findViewById(R.id.pionner)).setText("90");
        edit.findViewById(R.id.complete).performClick();
        StubServerRule.await(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        UserInfoBean user = Jobs.userInfo(4490);
        assertEquals("刘大爷、王阿姨、赵叔叔", user.getPartyHouse());
        assertEquals("90", user.getGarde());
        assertEquals(((TextView) edit.findViewById(R.id.position)).getText().toString(), user.getPosition());
        assertTrue(user.getJob() > 0);
    }
}
