package com.ralbero.sdxf.jobs.old;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.activity.main.MainActivity;
import com.ralbero.sdxf.activity.mine.DangXingFenXiActivity;
import com.ralbero.sdxf.activity.mine.LearnInfoActivity;
import com.ralbero.sdxf.activity.mine.MyGroupInfoActivity;
import com.ralbero.sdxf.activity.mine.MyQRActivity;
import com.ralbero.sdxf.activity.mine.MyRankActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 learning radar, J24 party-spirit report, J25 my ranking + stars, J29 my party branch, J30 my QR card, J31 party-dues query. */
@RunWith(RobolectricTestRunner.class)
public class MineReportsTest {
    @ClassRule
    public static OldServerRule server = new OldServerRule();

    @After
    public void settle() throws Exception {
        OldHelp.settle();
    }

    @Test
    public void radarShowsTheFiveScoresOfThePerson() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        LearnInfoActivity screen = OldHelp.open(LearnInfoActivity.class, "id", "1002");
        RadarChart chart = screen.findViewById(R.id.radarchart);
        StubServerRule.await(() -> ReflectionHelpers.getField(chart, "data") != null);
        IRadarDataSet set = ((RadarData) ReflectionHelpers.getField(chart, "data")).getDataSets().get(0);
        float[] expected = {88, 90, 75, 80, 85};
        assertEquals(expected.length, set.getEntryCount());
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], set.getEntryForIndex(i).getValue(), 0f);
    }

    @Test
    public void partySpiritReportOfTheLoggedInPersonIsShown() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        WebView web = OldHelp.open(DangXingFenXiActivity.class).findViewById(R.id.webview);
        StubServerRule.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/data/partySpirit/1001.html"));
    }

    @Test
    public void rankingPutsMeFirstAndAStarIsKept() throws Exception {
        OldHelp.login(0, "wangqiang", "wq123456");
        MyRankActivity screen = OldHelp.open(MyRankActivity.class);
        ListView list = OldHelp.list(screen, R.id.pullRefreshListView);
        ListAdapter rows = OldHelp.rows(list);
        StubServerRule.await(() -> rows.getCount() == 5);
        assertEquals("王强", OldHelp.rowText(list, 0, R.id.tvName));
        int lihong = rowOf(list, "李红");
        assertEquals("8", OldHelp.rowText(list, lihong, R.id.tvLikeNum));

        rows.getView(lihong, null, list).findViewById(R.id.tvLike).performClick();
        assertEquals("9", OldHelp.rowText(list, lihong, R.id.tvLikeNum));
        Object before = rows.getItem(lihong);
        screen.findViewById(R.id.btnTotal).performClick();
        StubServerRule.await(() -> rows.getCount() == 5 && rows.getItem(lihong) != before);
        assertEquals("9", OldHelp.rowText(list, rowOf(list, "李红"), R.id.tvLikeNum));
    }

    @Test
    public void myOwnRankingRowTakesNoStar() throws Exception {
        OldHelp.login(0, "zhaomin", "zm223456");
        MyRankActivity screen = OldHelp.open(MyRankActivity.class);
        ListView list = OldHelp.list(screen, R.id.pullRefreshListView);
        StubServerRule.await(() -> OldHelp.rows(list).getCount() > 1);
        assertEquals("赵敏", OldHelp.rowText(list, 0, R.id.tvName));
        String stars = OldHelp.rowText(list, 0, R.id.tvLikeNum);
        OldHelp.rows(list).getView(0, null, list).findViewById(R.id.tvLike).performClick();
        assertEquals(stars, OldHelp.rowText(list, 0, R.id.tvLikeNum));
    }

    /** The ranked row (after my own first row) of the named person. */
    private static int rowOf(ListView list, String name) {
        for (int i = 1; i < OldHelp.rows(list).getCount(); i++) {
            if (OldHelp.rowText(list, i, R.id.tvName).equals(name)) return i;
        }
        throw new AssertionError(name + " not ranked");
    }

    @Test
    public void myBranchShowsItsCounts() throws Exception {
        OldHelp.login(0, "zhaomin", "zm223456");
        MyGroupInfoActivity screen = OldHelp.open(MyGroupInfoActivity.class);
        assertEquals("机关第二党支部", OldHelp.text(screen, R.id.tvGroupName));
        StubServerRule.await(() -> OldHelp.text(screen, R.id.tvPersonCnt).equals("2"));
        assertEquals("1", OldHelp.text(screen, R.id.tvActivityCnt));
    }

    @Test
    public void myQrCardCarriesMyId() throws Exception {
        OldHelp.login(0, "zhangming", "zm123456");
        MyQRActivity screen = OldHelp.open(MyQRActivity.class);
        assertEquals("张明", OldHelp.text(screen, R.id.tvName));
        assertEquals("person1001", OldHelp.qrText((ImageView) screen.findViewById(R.id.ivBarCode)));
    }

    @Test
    public void duesQueryFromTheMineTabShowsTheReminder() throws Exception {
        OldHelp.login(0, "liuyang", "ly123456");
        MainActivity home = OldHelp.open(MainActivity.class);
        home.findViewById(R.id.rbtnMine).performClick();
        home.findViewById(R.id.rlGroupDues).performClick();
        StubServerRule.await(() -> "刘洋同志：您的党费已缴至上月，本月40.00元待缴。".equals(OldHelp.dialogMessage()));
    }
}
