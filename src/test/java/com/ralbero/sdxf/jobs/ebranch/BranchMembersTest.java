package com.ralbero.sdxf.jobs.ebranch;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.eBranch.view.AvantGardeActivity;
import com.ralbero.sdxf.main.eBranch.view.BranchMemBerActivity;
import com.ralbero.sdxf.main.eBranch.view.PartyMembersActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 branch members (name search), J22 party-member interconnect, J23 pioneer ranking. */
@RunWith(RobolectricTestRunner.class)
public class BranchMembersTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() throws Exception {
        Jobs.member();
    }

    /** Starts a member list screen and waits until its rows (plus the load footer) are there. */
    private RecyclerView list(Class<? extends Activity> screen, int listId, int rows) throws Exception {
        RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(listId);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == rows + 1);
        return list;
    }

    @Test
    public void membersListSearchesByName() throws Exception {
        RecyclerView list = list(BranchMemBerActivity.class, R.id.branch_menber_recycler, 4);
        assertTrue(Jobs.texts(list).contains("张明|"));

        EditText search = ((Activity) list.getContext()).findViewById(R.id.branch_menber_search);
        search.setText("李");
        shadowOf((Activity) list.getContext()).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 1 + 1);
        assertTrue(Jobs.texts(list), Jobs.texts(list).startsWith("李思|组织委员|"));
    }

    @Test
    public void interconnectShowsMembersWithTheirHouseholds() throws Exception {
        RecyclerView list = list(PartyMembersActivity.class, R.id.party_member_recycler, 4);
        assertTrue(Jobs.texts(list), Jobs.texts(list).startsWith("张明|刘大爷|王阿姨|王建国|陈奶奶|李思|"));
    }

    @Test
    public void pioneerRankingIsOrderedByScore() throws Exception {
        RecyclerView list = list(AvantGardeActivity.class, R.id.avant_garde_recycler, 4);
        assertTrue(Jobs.texts(list), Jobs.texts(list).startsWith("王建国|95|张明|86|李思|78|4|王武|60|"));
    }
}
