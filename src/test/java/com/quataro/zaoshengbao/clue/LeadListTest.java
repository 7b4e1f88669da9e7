package com.quataro.zaoshengbao.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.clueDetail.ClueDetailFragment;
import com.quataro.zaoshengbao.clueList.ClueListFragment;
import com.quataro.zaoshengbao.clueSummaryList.ClueSummaryListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** The 线索 page and the lead list with its export. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeadListTest {

    @Before
    public void setUp() {
        TestUtil.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static MainActivity withLeads(String phone, String... names) {
        TestUtil.session(phone);
        String promo = ClueScreens.addPromo("少年宫");
        for (int i = 0; i < names.length; i++) {
            ClueScreens.addLead(names[i], "1380000" + phone.substring(7, 11) + i, promo);
        }
        return ClueScreens.open(phone);
    }

    @Test
    public void leadsPageListsByDateWithLevelFilters() throws Exception {
        MainActivity main = withLeads("13600000011", "小红", "小刚");
        View page = ClueScreens.leads(main).getView();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        ClueScreens.await(page, "小刚");
        LinearLayout total = page.findViewById(R.id.clue_number_count);
        assertEquals(R.drawable.img_home_two_number,
                shadowOf(((ImageView) total.getChildAt(0)).getDrawable()).getCreatedFromResId());
        RecyclerView days = page.findViewById(R.id.recycler_view);
        assertEquals(1, days.getAdapter().getItemCount());
        String unfiltered = TestUtil.screenText(days);
        assertTrue(unfiltered, unfiltered.contains("小刚\n来自:少年宫\n新线索") && unfiltered.contains("小红"));

        // 已邀约: none; tapping it again clears the filter
        View invited = page.findViewById(R.id.select_layout2);
        ClueScreens.tap(invited);
        assertTrue(invited.isSelected());
        ClueScreens.await(days, "暂无数据");
        Thread.sleep(250);
        ClueScreens.tap(invited);
        assertFalse(invited.isSelected());
        ClueScreens.await(days, "小红");
        // 新线索: both, without the level on the rows
        ClueScreens.tap(page.findViewById(R.id.select_layout1));
        TestUtil.idleUntil(() -> TestUtil.screenText(days).contains("小红") && !TestUtil.screenText(days).contains("新线索"), 10000);

        RecyclerView rows = ClueScreens.collect(days, RecyclerView.class, new java.util.ArrayList<>()).get(1);
        ClueScreens.tap(ClueScreens.row(rows, 2, 0));
        ClueDetailFragment detail = ClueScreens.page(main, ClueDetailFragment.class);
        String shown = TestUtil.screenText(detail.getView());
        assertTrue(shown, shown.contains("小刚") && shown.contains("少年宫"));
    }

    @Test
    public void withoutCrmTheFiltersStayOff() throws Exception {
        TestUtil.session("13600000012");
        TestUtil.server().setCrm("13600000012", false);
        ClueScreens.addLead("小兰", "13800000120", ClueScreens.addPromo("少年宫"));
        MainActivity main = ClueScreens.open("13600000012");
        View page = ClueScreens.leads(main).getView();
        ClueScreens.await(page, "小兰");
        assertEquals(View.VISIBLE, page.findViewById(R.id.to_crm_layout).getVisibility());
        View invited = page.findViewById(R.id.select_layout2);
        ClueScreens.tap(invited);
        assertFalse(invited.isSelected());
        Thread.sleep(300);
        ClueScreens.idle();
        assertTrue(TestUtil.screenText(page).contains("小兰"));
        // no scanner app here
        ClueScreens.tap(page.findViewById(R.id.to_crm_layout));
        ClueScreens.await(page, main.getString(R.string.app_not_found));
    }

    @Test
    public void leadListFromTheCountOpensDetailAndExports() throws Exception {
        MainActivity main = withLeads("13600000013", "小东", "小西");
        ClueScreens.tap(ClueScreens.home(main).findViewById(R.id.clue_number_count));
        ClueListFragment list = ClueScreens.page(main, ClueListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        ClueScreens.row(rows, 2, 0);
        String shown = TestUtil.screenText(rows);
        assertTrue(shown, shown.contains("小东") && shown.contains("小西"));

        // no external storage: nothing to share
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        shadowOf(main).clickMenuItem(R.id.export);
        ClueScreens.await(list.getView(), "外置储存卡不可用,无法分享");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(main).clickMenuItem(R.id.export);
        assertEquals(2, ClueScreens.exportedRows(main));

        ClueScreens.tap(ClueScreens.row(rows, 2, 1));
        ClueDetailFragment detail = ClueScreens.page(main, ClueDetailFragment.class);
        assertTrue(TestUtil.screenText(detail.getView()).contains("小东"));
    }

    @Test
    public void exportSendsTheListsOwnRangeNotTheSummarys() throws Exception {
        MainActivity main = withLeads("13600000014", "小南");
        // a past range picked on the summary screen
        ClueScreens.tap(ClueScreens.home(main).findViewById(R.id.clue_summary));
        ClueSummaryListFragment summary = ClueScreens.page(main, ClueSummaryListFragment.class);
        DrawerLayout drawer = ClueScreens.openDrawer(main, summary);
        ClueScreens.tap(summary.getView().findViewById(R.id.time_range));
        ClueScreens.pickRange(main, 2020, 0, 1, 2020, 0, 31);
        ClueScreens.closeDrawer(drawer);
        ClueScreens.await(summary.getView(), "暂无数据");
        main.onBackPressed();

        TestUtil.idleUntil(() -> ClueScreens.home(main) != null, 10000);
        Thread.sleep(1000);
        ClueScreens.await(ClueScreens.home(main), "小南");
        ClueScreens.tap(ClueScreens.home(main).findViewById(R.id.clue_number_count));
        ClueListFragment list = ClueScreens.page(main, ClueListFragment.class);
        ClueScreens.row(list.getView().findViewById(R.id.recycler_view), 1, 0);
        shadowOf(main).clickMenuItem(R.id.export);
        assertEquals(1, ClueScreens.exportedRows(main));
    }
}
