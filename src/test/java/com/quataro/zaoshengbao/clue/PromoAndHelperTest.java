package com.quataro.zaoshengbao.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.clueList.ClueListFragment;
import com.quataro.zaoshengbao.myPromoList.MyPromoListFragment;
import com.quataro.zaoshengbao.promoList.PromoListFragment;
import com.quataro.zaoshengbao.slaveDetail.SlaveDetailFragment;
import com.quataro.zaoshengbao.slaveList.SlaveListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import moe.renbezo.baseutils.network.cookies.MyCookiesManager;

/** Promo summary, my promo points and the helpers, opened from the 地推 page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PromoAndHelperTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    private static RecyclerView list(android.support.v4.app.Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void promoSummaryOpensLeadsAndHelpers() throws Exception {
        TestUtil.session("13600000031");
        String promo = ClueScreens.addPromo("少年宫");
        ClueScreens.addLead("小甲", "13800000311", promo);
        ClueScreens.addLead("小乙", "13800000312", promo);
        MainActivity main = ClueScreens.open("13600000031");
        ClueScreens.tap(ClueScreens.home(main).findViewById(R.id.show_all_promo_layout));
        RecyclerView promos = list(ClueScreens.page(main, PromoListFragment.class));
        ClueScreens.row(promos, 3, 0);
        assertEquals(3, promos.getAdapter().getItemCount());
        assertEquals("少年宫\n线索\n2\n兼职\n0", TestUtil.screenText(ClueScreens.rowWith(promos, "少年宫")));
        assertEquals("新街口广场\n线索\n0\n兼职\n1", TestUtil.screenText(ClueScreens.rowWith(promos, "新街口广场")));

        ClueScreens.tap(ClueScreens.rowWith(promos, "少年宫").findViewById(R.id.clue_summary));
        RecyclerView leads = list(ClueScreens.page(main, ClueListFragment.class));
        ClueScreens.row(leads, 2, 0);
        assertTrue(TestUtil.screenText(leads), TestUtil.screenText(leads).contains("小甲"));
        main.onBackPressed();

        promos = list(ClueScreens.page(main, PromoListFragment.class));
        ClueScreens.tap(ClueScreens.rowWith(promos, "新街口广场").findViewById(R.id.slave_summary));
        RecyclerView helpers = list(ClueScreens.page(main, SlaveListFragment.class));
        ClueScreens.row(helpers, 1, 0);
        assertEquals(1, helpers.getAdapter().getItemCount());
        assertTrue(TestUtil.screenText(helpers).contains("王小明"));

        // refused: the error row, no message
        MyCookiesManager.clearAllCookies();
        main.onBackPressed();
        PromoListFragment again = ClueScreens.page(main, PromoListFragment.class);
        ClueScreens.await(list(again), "出错啦");
        assertNull(TestUtil.snackbar(main));
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(AlertDialog d, String text) {
        ClueScreens.collect(d.getWindow().getDecorView(), EditText.class, new java.util.ArrayList<>()).get(0).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ClueScreens.idle();
    }

    @Test
    public void myPromoPointsAddAndRename() throws Exception {
        MainActivity main = ClueScreens.open("13600000032");
        ClueScreens.tap(ClueScreens.home(main).findViewById(R.id.add_promo_view));
        MyPromoListFragment page = ClueScreens.page(main, MyPromoListFragment.class);
        RecyclerView rows = list(page);
        assertEquals("新街口广场\n北纬0.0000°,东经0.0000°附近", TestUtil.screenText(ClueScreens.rowWith(rows, "新街口广场")));

        // an empty name sends nothing
        shadowOf(main).clickMenuItem(R.id.add_promo);
        ok(dialog(), "");
        ClueScreens.await(page.getView(), "名字为空");
        assertEquals(2, rows.getAdapter().getItemCount());
        shadowOf(main).clickMenuItem(R.id.add_promo);
        ok(dialog(), "奥体中心");
        ClueScreens.rowWith(rows, "奥体中心");
        assertEquals(3, rows.getAdapter().getItemCount());

        ClueScreens.tap(ClueScreens.rowWith(rows, "奥体中心"));
        ok(dialog(), "奥体中心南门");
        ClueScreens.rowWith(rows, "奥体中心南门");
        assertEquals("奥体中心南门", ClueScreens.promoIdTitle(ClueScreens.promoId("奥体中心南门")));
        // the replacement refuses a blank name: the old title comes back
        Thread.sleep(1100);
        ClueScreens.tap(ClueScreens.rowWith(rows, "河西万达"));
        ok(dialog(), "  ");
        ClueScreens.await(page.getView(), "请填写地推点名称");
        ClueScreens.rowWith(rows, "河西万达");
    }

    @Test
    public void helpersListCallsAndDetail() throws Exception {
        MainActivity main = ClueScreens.open("13600000033");
        ClueScreens.tap(ClueScreens.home(main).findViewById(R.id.show_all_slave_layout));
        RecyclerView helpers = list(ClueScreens.page(main, SlaveListFragment.class));
        ClueScreens.row(helpers, 2, 0);
        assertTrue(TestUtil.screenText(helpers).contains("李晓红"));
        View wang = ClueScreens.rowWith(helpers, "王小明");

        // no dialer, then a dialer
        ClueScreens.tap(wang.findViewById(R.id.call_phone));
        ClueScreens.await(helpers, main.getString(R.string.app_not_found));
        ComponentName dialer = new ComponentName("test.dialer", "test.dialer.Dial");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, filter);
        Thread.sleep(1100);
        ClueScreens.tap(wang.findViewById(R.id.call_phone));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // the helper's leads of the range: none
        ClueScreens.tap(wang.findViewById(R.id.clue_summary));
        ClueScreens.await(list(ClueScreens.page(main, ClueListFragment.class)), "暂无数据");
        main.onBackPressed();

        helpers = list(ClueScreens.page(main, SlaveListFragment.class));
        ClueScreens.tap(ClueScreens.rowWith(helpers, "王小明").findViewById(R.id.slave_summary));
        SlaveDetailFragment detail = ClueScreens.page(main, SlaveDetailFragment.class);
        RecyclerView days = ClueScreens.collect(detail.getView(), RecyclerView.class, new java.util.ArrayList<>()).get(0);
        ClueScreens.row(days, 3, 0);
        assertEquals(3, days.getAdapter().getItemCount());
        String today = java.time.LocalDate.now().toString();
        assertTrue(TestUtil.screenText(days).contains(today));

        // each tap on a day opens that day's lead list once, also after coming back
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        ClueScreens.tap(ClueScreens.rowWith(days, today).findViewById(R.id.clue_summary));
        ClueScreens.page(main, ClueListFragment.class);
        assertEquals(depth + 1, main.getSupportFragmentManager().getBackStackEntryCount());
        main.onBackPressed();
        detail = ClueScreens.page(main, SlaveDetailFragment.class);
        days = ClueScreens.collect(detail.getView(), RecyclerView.class, new java.util.ArrayList<>()).get(0);
        ClueScreens.tap(ClueScreens.row(days, 3, 1).findViewById(R.id.clue_summary));
        ClueScreens.page(main, ClueListFragment.class);
        assertEquals(depth + 1, main.getSupportFragmentManager().getBackStackEntryCount());
        main.onBackPressed();

        // the info page
        detail = ClueScreens.page(main, SlaveDetailFragment.class);
        ((ViewPager) detail.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        ClueScreens.idle();
        ClueScreens.await(detail.getView(), "13900000001");
        Thread.sleep(1100);
        View call = ClueScreens.collect(detail.getView(), View.class, new java.util.ArrayList<>()).stream()
                .filter(v -> v.getId() == R.id.call_phone).findFirst().get();
        ClueScreens.tap(call);
        assertEquals("tel:13900000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void helperDetailShowsTheErrorRowWhenRefused() {
        MainActivity main = ClueScreens.open("13600000034");
        ClueScreens.tap(ClueScreens.home(main).findViewById(R.id.show_all_slave_layout));
        RecyclerView helpers = list(ClueScreens.page(main, SlaveListFragment.class));
        View wang = ClueScreens.rowWith(helpers, "王小明");
        MyCookiesManager.clearAllCookies();
        ClueScreens.tap(wang.findViewById(R.id.slave_summary));
        SlaveDetailFragment detail = ClueScreens.page(main, SlaveDetailFragment.class);
        RecyclerView days = ClueScreens.collect(detail.getView(), RecyclerView.class, new java.util.ArrayList<>()).get(0);
        ClueScreens.await(detail.getView(), "请先登录");
        ClueScreens.await(days, "出错啦");
    }
}
