/*
 * Robolectric tests of the lead summary page reached from the home screen's clue_summary entry.
 * summary() signs a phone in, adds a promo named 少年宫 with two leads, adds a third lead under
 * 新街口广场, and opens MainActivity. It then taps through to ClueSummaryListFragment, and each test
 * drives that page through its drawer. setUp clears the static drawer selection in SelectPara
 * before every test, because a choice left by an earlier test would change which rows load. The
 * last test calls RetrofitNetwork.download directly against a file served by the same test server.
 */
package com.quataro.zaoshengbao.clueSummaryList;

import static com.quataro.zaoshengbao.TestUtil.screenText;
import static com.quataro.zaoshengbao.clue.ClueScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.bean.StatusBean;
import com.quataro.zaoshengbao.clueList.ClueListFragment;
import com.quataro.zaoshengbao.databinding.ItemClueSummaryListBinding;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moe.renbezo.baseutils.network.cookies.MyCookiesManager;

/** The lead summary opened from the 地推 page's 线索统计. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClueSummaryTest {

    @Before
    public void setUp() {
        // Obtains the test server up front, before any request made below needs it.
        TestUtil.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the drawer's choices are kept statically from earlier screens
        ClueSummaryListFragmentPresenter.SelectPara.IsPromo.set(false);
        ClueSummaryListFragmentPresenter.SelectPara.promoIDS.clear();
    }

    /**
     * Builds the fixture so the numbers are known: three leads belong to this helper, and two of
     * them belong to 少年宫. The unfiltered page should therefore count 3, and filtering to 少年宫
     * should leave 2. The promo for 小三 is looked up by name rather than added.
     */
    private static ClueSummaryListFragment summary(String phone) {
        TestUtil.session(phone);
        String shaoniangong = addPromo("少年宫");
        addLead("小一", "13800000211", shaoniangong);
        addLead("小二", "13800000212", shaoniangong);
        addLead("小三", "13800000213", promoId("新街口广场"));
        MainActivity main = open(phone);
        tap(home(main).findViewById(R.id.clue_summary));
        return page(main, ClueSummaryListFragment.class);
    }

    @Test
    public void countsByHelperThenByPromoForTheDrawersChoices() throws Exception {
        ClueSummaryListFragment page = summary("13600000021");
        MainActivity main = (MainActivity) page.getActivity();
        View v = page.getView();
        RecyclerView rows = list(page);
        String today = LocalDate.now().toString();
        // With no promo chosen, the page groups by helper, giving a single row for this phone with
        // the 3 leads created in summary().
        assertEquals("1\n13600000021\n3\n0", screenText(row(rows, 1, 0)));
        // a row whose name is empty binds with an empty circle
        ItemClueSummaryListBinding binding = DataBindingUtil.findBinding(row(rows, 1, 0));
        // The JSON is parsed into the list entity that the row binds to, and
        // executePendingBindings applies it at once instead of on the next frame.
        binding.setStatus(new Gson().fromJson("{\"key_title\":\"\",\"num\":\"3\"}", StatusBean.DataEntity.ListEntity.class));
        binding.executePendingBindings();
        assertEquals("", binding.nameTextCircle.getText().toString());
        assertTrue(screenText(v.findViewById(R.id.summary_header)).startsWith("姓名"));
        // With no range picked, the shown range runs from the epoch date up to today.
        assertEquals("1970-01-01至" + today, range(v));

        DrawerLayout drawer = openDrawer(main, page);
        tap(v.findViewById(R.id.promo_button));
        tap(v.findViewById(R.id.time_range));
        LocalDate now = LocalDate.now();
        // getMonthValue() is 1-based, so 1 is subtracted to match the zero-based month that
        // Android's date picker uses; both ends of the range are today.
        pickRange(main, now.getYear(), now.getMonthValue() - 1, now.getDayOfMonth(),
                now.getYear(), now.getMonthValue() - 1, now.getDayOfMonth());
        View check = rowWith(v.findViewById(R.id.promo_recycler_view), "少年宫");
        tap(check);
        assertTrue(((CheckBox) check.findViewById(R.id.checkBox)).isChecked());
        // Closing the drawer applies the choices, and the list reloads asynchronously, so the test
        // polls until only the 少年宫 row with its 2 leads is shown.
        closeDrawer(drawer);
        TestUtil.idleUntil(() -> screenText(rows).equals("少年宫\n2\n0"), 10000);
        // Choosing promos switches the grouping, so the header now starts with the promo column
        // instead of the name column.
        assertTrue(screenText(v.findViewById(R.id.summary_header)).startsWith("地推点"));
        assertEquals(today + "至" + today, range(v));

        shadowOf(main).clickMenuItem(R.id.export);
        assertEquals(2, exportedRows(main));

        // Opening the promo row's lead list should show only the two leads under 少年宫, so 小三 must
        // be absent.
        tap(row(rows, 1, 0).findViewById(R.id.clue_summary));
        RecyclerView leads = list(page(main, ClueListFragment.class));
        // The result is unused; the call is there so the lead list has rows before its text is
        // read.
        row(leads, 2, 0);
        String shown = screenText(leads);
        assertTrue(shown, shown.contains("小一") && shown.contains("小二") && !shown.contains("小三"));
    }

    /** The drawer's range as shown (the drawer itself is hidden). */
    private static String range(View v) {
        StringBuilder sb = new StringBuilder();
        for (android.widget.TextView t : collect(v.findViewById(R.id.time_range), android.widget.TextView.class)) {
            sb.append(t.getText());
        }
        return sb.toString();
    }

    @Test
    public void aRefusalShowsTheErrorRowAndMessage() {
        ClueSummaryListFragment page = summary("13600000022");
        RecyclerView rows = list(page);
        // This confirms the first load succeeded before the cookies are dropped, so the error that
        // follows comes from the missing session.
        row(rows, 1, 0);
        MyCookiesManager.clearAllCookies();
        // Opening and closing the drawer triggers a reload, which is now refused, so the list
        // shows the error row and the login message.
        closeDrawer(openDrawer((MainActivity) page.getActivity(), page));
        await(rows, "出错啦");
        await(rows, "请先登录");
    }

    @Test
    public void theExportDownloadCompletes() {
        String url = TestUtil.server().baseUrl() + "/files/art/advert.png";
        // timeout turns a hang into a failure after 5 seconds, and single() also fails if nothing
        // or more than one list is emitted.
        List<File> files = RetrofitNetwork.download(url).toList().timeout(5, TimeUnit.SECONDS).toBlocking().single();
        assertEquals(1, files.size());
    }
}
