/*
 * Robolectric tests of the clue tab's 地推 and 线索 pages and the screens they open, run against the
 * server TestUtil.server() provides. Each test puts accounts and data on the server through the
 * API or plain HTTP, opens MainActivity signed in, taps views through ClueScreens and asserts on
 * shown text, list counts, dialogs and started intents. Several tests recreate the activity
 * through ActivityController to check that pages come back with their data, and some swap the
 * Retrofit client or clear cookies to make requests fail. Sleeps of about a second stand between
 * repeated taps or requests of the same kind.
 */
package com.quataro.zaoshengbao.clue;

import static com.quataro.zaoshengbao.TestUtil.screenText;
import static com.quataro.zaoshengbao.clue.ClueScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.QRCodeFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.addClue.AddClueFragment;
import com.quataro.zaoshengbao.bean.ClueDatedListBean;
import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.clueDetail.ClueDetailFragment;
import com.quataro.zaoshengbao.clueList.ClueListFragment;
import com.quataro.zaoshengbao.clueSummaryList.ClueSummaryListFragment;
import com.quataro.zaoshengbao.login.LoginActivity;
import com.quataro.zaoshengbao.myPromoList.MyPromoListFragment;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.promoList.PromoListFragment;
import com.quataro.zaoshengbao.qr.SlaveQRCodeFragment;
import com.quataro.zaoshengbao.slaveDetail.SlaveDetailFragment;
import com.quataro.zaoshengbao.slaveList.SlaveListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import moe.renbezo.baseutils.network.cookies.MyCookiesManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The jobs of the clue tab (地推 and 线索) and the screens they open, against the replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClueTabTest {

    @Before
    public void setUp() {
        // TestUtil.server() is called first so the server exists before any request of the test.
        TestUtil.server();
        // Storage is mounted by default for the export tests; the test that unmounts it sets it
        // back afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void homeFillsCountCardsPointListAndHelp() throws Exception {
        TestUtil.session("13600000001");
        // The signed-in teacher's id is read because the invite page's URL is built from it.
        String me = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class).getUserInfo()
                .toBlocking().first().getData().getUserinfo().getTeacherId();
        String promo = addPromo("少年宫");
        // setup: two more helpers sign in today on the invite page the QR code leads to
        for (String[] helper : new String[][]{{"赵一", "13911110001"}, {"钱二", "13911110002"}}) {
            // The invite form is posted straight with a fresh OkHttpClient, outside the app's
            // Retrofit client and its cookies; the response is closed unread.
            new OkHttpClient().newCall(new Request.Builder().url(TestUtil.server().baseUrl() + "/page/invite/" + me)
                    .post(new FormBody.Builder().add("teacher_title", helper[0]).add("mobile", helper[1])
                            .add("promo_id", promo).build()).build()).execute().close();
        }
        // 赵一 signs in on the app with that phone and records two leads for the teacher
        TestUtil.session("13911110001");
        // These calls run under 赵一's session, with an empty birthday, at the first teacher's point
        // promo.
        for (String[] lead : new String[][]{{"小甲", "13800000101"}, {"小乙", "13800000102"}}) {
            RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class)
                    .addClue(lead[1], lead[0], "", promo).toBlocking().first();
        }
        // open switches the session back to the first teacher before building the screen.
        MainActivity main = open("13600000001");
        View home = home(main);

        // Two leads today show as a counter whose first image is the two-digit drawable.
        assertEquals(R.drawable.img_home_two_number, digit(home));
        RecyclerView promos = home.findViewById(R.id.today_promo_list);
        RecyclerView helpers = home.findViewById(R.id.today_slave_list);
        // Waits for all three point cards; only 少年宫, where 赵一 recorded, has leads today.
        row(promos, 3, 0);
        assertEquals("新街口广场\n今日线索\n0\n河西万达\n今日线索\n0\n少年宫\n今日线索\n2", screenText(promos));
        // four helpers on duty today, three cards
        row(helpers, 3, 0);
        // The adapter count is checked as well as the text, so no further card hides below the
        // laid-out rows.
        assertEquals(3, helpers.getAdapter().getItemCount());
        assertEquals("王小明\n今日录入\n0\n李晓红\n今日录入\n0\n赵一\n今日录入\n2", screenText(helpers));

        // the point field shows the first point; its right drawable opens the list of points
        TextView point = home.findViewById(R.id.point_txt);
        assertEquals("新街口广场", point.getText().toString());
        // A lone ACTION_UP one pixel short of the right edge is the touch on the field's right
        // drawable.
        point.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.getRight() - 1, 1, 0));
        idle();
        // The popup is not in the activity's view tree, so it is found through the application
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = collect(popup.getContentView(), ListView.class).get(0);
        assertEquals(3, list.getAdapter().getCount());
        // Position 2 is the third point, 少年宫; choosing it sets the field and closes the popup.
        list.performItemClick(null, 2, 2);
        idle();
        assertEquals("少年宫", point.getText().toString());
        assertFalse(popup.isShowing());

        // Each pair is a help button and the string its dialog must contain; each tap shows a new
        // latest dialog.
        for (int[] faq : new int[][]{{R.id.slave_faq, R.string.slave_help}, {R.id.promo_faq, R.string.promo_help}}) {
            tap(home.findViewById(faq[0]));
            assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(faq[1])));
        }
        // Only the last dialog is dismissed before the next tap.
        ShadowDialog.getLatestDialog().dismiss();
        tap(home.findViewById(R.id.show_all_slave_layout));
        RecyclerView all = list(page(main, SlaveListFragment.class));
        row(all, 4, 0);
        // The row shows the initial, name, phone and lead count 2 of 赵一.
        assertEquals("赵\n赵一\n13911110001\n线索\n2", screenText(rowWith(all, "赵一")));
    }

    @Test
    public void cardRowsShowLoadingErrorAndEmptyStates() {
        // signed out: home/ is refused, the message shows and the cards stay loading
        TestUtil.session(null);
        // Built without open(), which would wait for point text that never comes while signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        await(home, "请先登录");
        RecyclerView promos = home.findViewById(R.id.today_promo_list);
        RecyclerView helpers = home.findViewById(R.id.today_slave_list);
        // Both cards keep their loading row when home/ is refused.
        assertEquals("加载中", screenText(promos));
        assertEquals("加载中", screenText(helpers));

        // setHome is called with beans built here, so each card state is reached without the
        // server.
        ClueMainFragment page = tabPage(main, ClueMainFragment.class);
        // No points and empty today lists: both empty messages and the default point name.
        page.setHome(homeBean("[]", "[]", "[]"));
        idle();
        assertEquals("暂无地推点,赶紧添加吧", screenText(promos));
        assertEquals("兼职签到后即可在今日在岗中显示哦", screenText(helpers));
        assertEquals(main.getString(R.string.default_promo), ((TextView) home.findViewById(R.id.point_txt)).getText().toString());
        // One point but no today promos: the promo card shows the sign-in hint rather than the
        // no-points text.
        page.setHome(homeBean("[{\"promo_id\":\"1\",\"title\":\"甲\"}]", "[]", "[]"));
        idle();
        assertEquals("兼职签到后即可在今日地推点显示哦", screenText(promos));
        // Lists that are JSON null put the error row on both cards.
        page.setHome(homeBean("[]", null, null));
        idle();
        assertEquals("出错啦!", screenText(promos));
        assertEquals("出错啦!", screenText(helpers));
    }

    private static HomeBean homeBean(String promoList, String promos, String helpers) {
        // The three lists are spliced into the JSON as given, so passing null yields "lists":null.
        // Example: promos null gives "today_promo":{"num":"0","lists":null}.
        return new Gson().fromJson("{\"status\":1,\"data\":{\"mem_num\":\"0\",\"promo_list\":" + promoList
                + ",\"today_promo\":{\"num\":\"0\",\"lists\":" + promos + "},\"today_teacher\":{\"lists\":"
                + helpers + "}}}", HomeBean.class);
    }

    @Test
    public void addLeadAtANewPointCountsOnThePage() throws Exception {
        MainActivity main = open("13600000002");
        View home = home(main);
        ((TextView) home.findViewById(R.id.point_txt)).setText("少年宫");
        // The point 少年宫 is not on the server yet; the fab tap creates it before the form opens, as
        // checked below.
        tap(home.findViewById(R.id.fab));
        View form = page(main, AddClueFragment.class).getView();
        // Waits until the form's image has a drawable before reading the server's points.
        TestUtil.idleUntil(() -> ((ImageView) form.findViewById(R.id.imageView)).getDrawable() != null, 10000);
        assertTrue(promos().stream().anyMatch(p -> p.getTitle().equals("少年宫")));

        // the replacement refuses a lead without a name; its message shows
        List<EditText> fields = collect(form, EditText.class);
        // By layout order get(0) is the name field and get(1) the mobile.
        fields.get(1).setText("13800000001");
        tap(form.findViewById(R.id.add_clue_btn));
        await(form, "请填写宝宝姓名");

        fields.get(0).setText("小明");
        tap(form.findViewById(R.id.age_txt));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2020, 0, 1);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Picking a birthday turns the age text into an age with 岁.
        assertTrue(((TextView) form.findViewById(R.id.age_txt)).getText().toString().contains("岁"));
        Thread.sleep(1000);
        tap(form.findViewById(R.id.add_clue_btn));
        await(form, "添加成功");
        // After success the name field is emptied for the next lead.
        assertEquals("", fields.get(0).getText().toString());

        // the reservation QR row opens the point's QR page
        tap(form.findViewById(R.id.reservation_qr_code_layout));
        await(page(main, QRCodeFragment.class).getView(), "本次地推点：少年宫");
        assertEquals("预约二维码", String.valueOf(main.getSupportActionBar().getTitle()));
        // Two backs leave the QR page and the form and return to the tab.
        main.onBackPressed();
        main.onBackPressed();
        // One lead now: the counter shows the one-digit drawable and the list row names its point.
        TestUtil.idleUntil(() -> home(main) != null && digit(home(main)) == R.drawable.img_home_one_number, 10000);
        await(home(main), "来自:少年宫");
    }

    @Test
    public void inviteShowsQrFaceNameAndBranch() {
        TestUtil.session("13600000003");
        // Branch, name and role are stored on the server before signing in.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class)
                .updateUserInfo("鼓楼分校", "周老师", "校长").toBlocking().first();
        // a sign-in on the login screen opens the main screen, whose home answer keeps the teacher
        TestUtil.session(null);
        // signIn returns the activity the login screen starts, cast to MainActivity.
        MainActivity main = (MainActivity) TestUtil.signIn(
                Robolectric.buildActivity(LoginActivity.class).setup().get(), "13600000003");
        TestUtil.idleUntil(() -> home(main) != null, 10000);
        tap(home(main).findViewById(R.id.to_qr_code_view));
        View v = page(main, SlaveQRCodeFragment.class).getView();
        assertEquals("周老师", ((TextView) v.findViewById(R.id.name_txt)).getText().toString());
        assertEquals("鼓楼分校", ((TextView) v.findViewById(R.id.branch_title_txt)).getText().toString());
        // Child 1 of face_img_layout is the initial shown in place of a face, the first character
        // of the name.
        TextView initial = (TextView) ((ViewGroup) v.findViewById(R.id.face_img_layout)).getChildAt(1);
        assertEquals(View.VISIBLE, initial.getVisibility());
        assertEquals("周", initial.getText().toString());
        // Child 3 of the page's root holds the QR image, which is set after the view appears,
        // hence the wait.
        ImageView code = (ImageView) ((ViewGroup) v).getChildAt(3);
        TestUtil.idleUntil(() -> code.getDrawable() != null, 10000);
    }

    @Test
    public void leadsPageListsByDateWithLevelFilters() throws Exception {
        MainActivity main = withLeads("13600000011", "小红", "小刚");
        // The 线索 page is a ClueMainNewFragment in the tab's ViewPager at item 1.
        View page = tabPage(main, ClueMainNewFragment.class).getView();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        await(page, "小刚");
        assertEquals(R.drawable.img_home_two_number, digit(page));
        RecyclerView days = page.findViewById(R.id.recycler_view);
        // One day group holds both leads added today.
        assertEquals(1, days.getAdapter().getItemCount());
        String unfiltered = screenText(days);
        assertTrue(unfiltered, unfiltered.contains("小刚\n来自:少年宫\n新线索") && unfiltered.contains("小红"));

        // 已邀约: none; tapping it again clears the filter
        View invited = page.findViewById(R.id.select_layout2);
        tap(invited);
        // Selected state and list text are both checked, since the filter's state and its request
        // are separate effects.
        assertTrue(invited.isSelected());
        await(days, "暂无数据");
        Thread.sleep(250);
        tap(invited);
        assertFalse(invited.isSelected());
        await(days, "小红");
        // 新线索: both, without the level on the rows
        tap(page.findViewById(R.id.select_layout1));
        // With a level filter on, rows leave out the level text, so 新线索 disappears while the names
        // stay.
        TestUtil.idleUntil(() -> screenText(days).contains("小红") && !screenText(days).contains("新线索"), 10000);

        // Index 0 is days itself, because collect includes the root; index 1 is the first day's
        // list.
        RecyclerView rows = collect(days, RecyclerView.class).get(1);
        // Row 0 of that day is 小刚, whose detail must name the point.
        tap(row(rows, 2, 0));
        String shown = screenText(page(main, ClueDetailFragment.class).getView());
        assertTrue(shown, shown.contains("小刚") && shown.contains("少年宫"));
    }

    @Test
    public void withoutCrmTheFiltersStayOff() throws Exception {
        TestUtil.session("13600000012");
        // CRM is turned off for this phone before any screen loads.
        TestUtil.server().setCrm("13600000012", false);
        addLead("小兰", "13800000120", addPromo("少年宫"));
        MainActivity main = open("13600000012");
        View page = tabPage(main, ClueMainNewFragment.class).getView();
        await(page, "小兰");
        // to_crm_layout shows, and a filter tap neither selects the filter nor changes the list.
        assertEquals(View.VISIBLE, page.findViewById(R.id.to_crm_layout).getVisibility());
        View invited = page.findViewById(R.id.select_layout2);
        tap(invited);
        assertFalse(invited.isSelected());
        assertTrue(screenText(page).contains("小兰"));

        // a count of two levels only: the other two level texts stay empty
        tabPage(main, ClueMainNewFragment.class).setClueList(new Gson().fromJson("{\"data\":{\"lists\":[],\"stat\":{\"total\":\"1\","
                + "\"lists\":[{\"title\":\"新线索\",\"mem_num\":\"1\"},{\"title\":\"已邀约\",\"mem_num\":\"0\"}]}}}", ClueDatedListBean.class), true);
        // executePendingBindings applies the bound bean to the views at once instead of on the
        // next frame.
        android.databinding.DataBindingUtil.findBinding(page).executePendingBindings();
        // The stat lists only two levels, so the third filter's count text stays empty.
        assertEquals("", ((TextView) ((ViewGroup) page.findViewById(R.id.select_layout3)).getChildAt(0)).getText().toString());
    }

    @Test
    public void pagesStillNavigateAfterTheSystemRecreatesTheScreen() throws Exception {
        // withLeads builds its own activity; the one tested here is built afresh and then
        // recreated.
        withLeads("13600000017", "小南", "小北");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys and rebuilds the activity; controller.get() returns the new instance.
        controller.recreate();
        MainActivity main = controller.get();
        TestUtil.idleUntil(() -> home(main) != null && digit(home(main)) == R.drawable.img_home_two_number, 10000);
        tap(home(main).findViewById(R.id.clue_number_count));
        row(list(page(main, ClueListFragment.class)), 2, 0);
        main.onBackPressed();
        // After back the tab is restored, so the wait is for its ViewPager.
        TestUtil.idleUntil(() -> main.findViewById(R.id.view_pager) != null, 10000);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        View leads = tabPage(main, ClueMainNewFragment.class).getView();
        await(leads, "小北");
        // Index 1 is the first day's inner list, and row 0 of its 2 rows opens a detail.
        tap(row(collect(leads.findViewById(R.id.recycler_view), RecyclerView.class).get(1), 2, 0));
        page(main, ClueDetailFragment.class);
        // Recreated while the detail is on top, it must come back showing the same lead.
        controller.recreate();
        String shown = screenText(page(controller.get(), ClueDetailFragment.class).getView());
        assertTrue(shown, shown.contains("小北") && shown.contains("少年宫"));
    }

    @Test
    public void addLeadQrAndHelperPagesKeepTheirDataAfterRecreation() throws Exception {
        TestUtil.session("13600000018");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The same wait as open(), but the controller is kept so the activity can be recreated.
        TestUtil.idleUntil(() -> home(main) != null
                && ((TextView) home(main).findViewById(R.id.point_txt)).getText().length() > 0, 10000);
        ((TextView) home(main).findViewById(R.id.point_txt)).setText("少年宫");
        tap(home(main).findViewById(R.id.fab));
        page(main, AddClueFragment.class);
        // Recreated on each page in turn: the form, then the QR page, which must still name the
        // point typed on the home page.
        controller.recreate();
        tap(page(controller.get(), AddClueFragment.class).getView().findViewById(R.id.reservation_qr_code_layout));
        page(controller.get(), QRCodeFragment.class);
        controller.recreate();
        await(page(controller.get(), QRCodeFragment.class).getView(), "本次地推点：少年宫");

        // After recreation controller.get() is a new activity; earlier references to main are not
        // used again.
        MainActivity again = controller.get();
        again.onBackPressed();
        again.onBackPressed();
        TestUtil.idleUntil(() -> home(again) != null, 10000);
        tap(home(again).findViewById(R.id.show_all_slave_layout));
        RecyclerView helpers = list(page(again, SlaveListFragment.class));
        row(helpers, 2, 0);
        // slave_summary in 王小明's row opens his detail page.
        tap(rowWith(helpers, "王小明").findViewById(R.id.slave_summary));
        page(again, SlaveDetailFragment.class);
        controller.recreate();
        SlaveDetailFragment detail = page(controller.get(), SlaveDetailFragment.class);
        // The first list of the detail must lay out 3 day rows after recreation.
        row(collect(detail.getView(), RecyclerView.class).get(0), 3, 0);
        ((ViewPager) detail.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // Item 1 of the detail's pager is the info page with the phone number.
        await(detail.getView(), "13900000001");
    }

    @Test
    public void aFailedAddAtANewPointShowsWhyAndMakesNoSecondPoint() throws Exception {
        MainActivity main = open("13600000016");
        View home = home(main);
        ((TextView) home.findViewById(R.id.point_txt)).setText(" ");
        tap(home.findViewById(R.id.fab));
        await(home, "请填写地推点名称");

        // the point is made, then its QR link fails; the next try uses that point
        RetrofitNetwork network = RetrofitNetwork.getInstance();
        retrofit2.Retrofit before = network.retrofit;
        // Retrofit is rebuilt with an interceptor that throws IOException for any path ending
        // code_appoint/, so making the point succeeds but the QR link request fails.
        network.retrofit = before.newBuilder().client(((OkHttpClient) before.callFactory()).newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("code_appoint/")) {
                throw new java.io.IOException("断线");
            }
            return chain.proceed(chain.request());
        }).build()).build();
        ((TextView) home.findViewById(R.id.point_txt)).setText("文化宫");
        Thread.sleep(1100);
        tap(home.findViewById(R.id.fab));
        // The server lists 文化宫 although the follow-up request failed.
        TestUtil.idleUntil(() -> promos().stream().anyMatch(p -> p.getTitle().equals("文化宫")), 10000);
        Thread.sleep(1100);
        // The original Retrofit is put back before the retry.
        network.retrofit = before;
        tap(home.findViewById(R.id.fab));
        page(main, AddClueFragment.class);
        // Exactly one 文化宫: the retry used the point already made instead of adding another.
        assertEquals(1, promos().stream().filter(p -> p.getTitle().equals("文化宫")).count());
    }

    @Test
    public void leadListFromTheCountOpensDetailAndExports() throws Exception {
        MainActivity main = withLeads("13600000013", "小东", "小西");
        tap(home(main).findViewById(R.id.clue_number_count));
        RecyclerView rows = list(page(main, ClueListFragment.class));
        row(rows, 2, 0);
        String shown = screenText(rows);
        assertTrue(shown, shown.contains("小东") && shown.contains("小西"));

        // no external storage: nothing to share
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        shadowOf(main).clickMenuItem(R.id.export);
        // With storage unmounted, export shows this message instead of sharing.
        await(rows, "外置储存卡不可用,无法分享");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(main).clickMenuItem(R.id.export);
        // Two leads give two data rows in the exported sheet.
        assertEquals(2, exportedRows(main));

        // Row 1 of the 2 rows opens 小东's detail.
        tap(row(rows, 2, 1));
        assertTrue(screenText(page(main, ClueDetailFragment.class).getView()).contains("小东"));
    }

    @Test
    public void exportSendsTheListsOwnRangeNotTheSummarys() throws Exception {
        MainActivity main = withLeads("13600000014", "小南");
        // a past range picked on the summary screen
        tap(home(main).findViewById(R.id.clue_summary));
        ClueSummaryListFragment summary = page(main, ClueSummaryListFragment.class);
        DrawerLayout drawer = openDrawer(main, summary);
        tap(summary.getView().findViewById(R.id.time_range));
        // Months count from 0, so this is 1 to 31 January 2020, a range with none of today's
        // leads.
        pickRange(main, 2020, 0, 1, 2020, 0, 31);
        closeDrawer(drawer);
        // the summary has nothing for that range
        await(summary.getView(), "暂无数据");
        main.onBackPressed();

        // Back on home, the counter shows the one-digit drawable for the single lead.
        TestUtil.idleUntil(() -> home(main) != null && digit(home(main)) == R.drawable.img_home_one_number, 10000);
        tap(home(main).findViewById(R.id.clue_number_count));
        row(list(page(main, ClueListFragment.class)), 1, 0);
        shadowOf(main).clickMenuItem(R.id.export);
        // The list exports its one lead, so the range picked on the summary did not carry over.
        assertEquals(1, exportedRows(main));
    }

    @Test
    public void promoSummaryOpensLeadsAndHelpers() throws Exception {
        MainActivity main = withLeads("13600000031", "小甲", "小乙");
        tap(home(main).findViewById(R.id.show_all_promo_layout));
        RecyclerView promos = list(page(main, PromoListFragment.class));
        row(promos, 3, 0);
        assertEquals(3, promos.getAdapter().getItemCount());
        // Row text is the title, lead count 2 and helper count 0.
        assertEquals("少年宫\n线索\n2\n兼职\n0", screenText(rowWith(promos, "少年宫")));
        assertEquals("新街口广场\n线索\n0\n兼职\n1", screenText(rowWith(promos, "新街口广场")));

        // a tap while the list is being refreshed opens nothing
        View first = rowWith(promos, "少年宫").findViewById(R.id.clue_summary);
        // The click below lands while the adapter has pending updates, on a view of the old
        // layout.
        promos.getAdapter().notifyDataSetChanged();
        first.performClick();
        row(promos, 3, 0);
        tap(rowWith(promos, "少年宫").findViewById(R.id.clue_summary));
        RecyclerView leads = list(page(main, ClueListFragment.class));
        row(leads, 2, 0);
        assertTrue(screenText(leads), screenText(leads).contains("小甲"));
        main.onBackPressed();

        // The list is looked up again after back, since the page's views may be new.
        promos = list(page(main, PromoListFragment.class));
        tap(rowWith(promos, "新街口广场").findViewById(R.id.slave_summary));
        RecyclerView helpers = list(page(main, SlaveListFragment.class));
        row(helpers, 1, 0);
        assertEquals(1, helpers.getAdapter().getItemCount());
        assertTrue(screenText(helpers).contains("王小明"));

        // refused: the error row, no message
        MyCookiesManager.clearAllCookies();
        main.onBackPressed();
        await(list(page(main, PromoListFragment.class)), "出错啦");
        // The error row shows, and TestUtil.snackbar finds no snackbar.
        assertNull(TestUtil.snackbar(main));
    }

    /** Types into the shown dialog and presses OK. */
    private static void ok(String text) {
        // Assumes the latest dialog is an AlertDialog with an EditText; the first one is filled.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        collect(d.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void myPromoPointsAddAndRename() throws Exception {
        MainActivity main = open("13600000032");
        tap(home(main).findViewById(R.id.add_promo_view));
        MyPromoListFragment page = page(main, MyPromoListFragment.class);
        RecyclerView rows = list(page);
        // the address comes from the reverse geocoder
        rowWith(rows, "新街口广场\n北纬0.0000°,东经0.0000°附近");

        // an empty name sends nothing
        java.util.List<String> sent = TestUtil.requests();
        shadowOf(main).clickMenuItem(R.id.add_promo);
        ok("");
        await(page.getView(), "名字为空");
        assertTrue(sent.toString(), sent.stream().noneMatch(r -> r.startsWith("promo_add/")));
        shadowOf(main).clickMenuItem(R.id.add_promo);
        ok("奥体中心");
        rowWith(rows, "奥体中心");
        // Two starting points plus the new one.
        assertEquals(3, rows.getAdapter().getItemCount());

        // The id is read before renaming so the rename can be matched by id, not title.
        String id = promoId("奥体中心");
        tap(rowWith(rows, "奥体中心"));
        ok("奥体中心南门");
        rowWith(rows, "奥体中心南门");
        // The server must hold the new title under the same id.
        TestUtil.idleUntil(() -> promos().stream().anyMatch(p -> p.getPromoId().equals(id) && p.getTitle().equals("奥体中心南门")), 10000);
        // the replacement refuses a blank name: the old title comes back
        Thread.sleep(1100);
        tap(rowWith(rows, "河西万达"));
        // Two spaces pass the app's own empty check that caught "" and reach the server, which
        // answers with its message.
        ok("  ");
        await(page.getView(), "请填写地推点名称");
        rowWith(rows, "河西万达");
    }

    @Test
    public void helpersListCallsAndDetail() throws Exception {
        MainActivity main = open("13600000033");
        tap(home(main).findViewById(R.id.show_all_slave_layout));
        RecyclerView helpers = list(page(main, SlaveListFragment.class));
        row(helpers, 2, 0);
        assertTrue(screenText(helpers).contains("李晓红"));
        View wang = rowWith(helpers, "王小明");

        // no dialer, then a dialer
        tap(wang.findViewById(R.id.call_phone));
        // No activity handles the dial intent yet, so app_not_found shows.
        await(helpers, main.getString(R.string.app_not_found));
        ComponentName dialer = new ComponentName("test.dialer", "test.dialer.Dial");
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        // A fake activity with a DIAL filter for tel: data is registered in the shadow package
        // manager.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, filter);
        Thread.sleep(1100);
        tap(wang.findViewById(R.id.call_phone));
        // The call button starts a DIAL intent with the helper's tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // the helper's leads of the range: none
        tap(wang.findViewById(R.id.clue_summary));
        await(list(page(main, ClueListFragment.class)), "暂无数据");
        main.onBackPressed();

        // refused: the lead days show the error row
        helpers = list(page(main, SlaveListFragment.class));
        View row = rowWith(helpers, "王小明");
        // Cookies are cleared after the row is found, so the detail's load is refused.
        MyCookiesManager.clearAllCookies();
        tap(row.findViewById(R.id.slave_summary));
        SlaveDetailFragment detail = page(main, SlaveDetailFragment.class);
        await(collect(detail.getView(), RecyclerView.class).get(0), "出错啦");
        // The session is restored before going back, so the lists load again.
        TestUtil.session("13600000033");
        main.onBackPressed();
        helpers = list(page(main, SlaveListFragment.class));
        tap(rowWith(helpers, "王小明").findViewById(R.id.slave_summary));
        detail = page(main, SlaveDetailFragment.class);
        RecyclerView days = collect(detail.getView(), RecyclerView.class).get(0);
        row(days, 3, 0);
        assertEquals(3, days.getAdapter().getItemCount());
        // The day rows are expected to include today's ISO date, yyyy-MM-dd.
        String today = java.time.LocalDate.now().toString();
        assertTrue(screenText(days).contains(today));

        // each tap on a day opens that day's lead list once, also after coming back
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        tap(rowWith(days, today).findViewById(R.id.clue_summary));
        page(main, ClueListFragment.class);
        assertEquals(depth + 1, main.getSupportFragmentManager().getBackStackEntryCount());
        main.onBackPressed();
        detail = page(main, SlaveDetailFragment.class);
        days = collect(detail.getView(), RecyclerView.class).get(0);
        // Row 1 is another day, tapped after coming back to a rebuilt detail.
        tap(row(days, 3, 1).findViewById(R.id.clue_summary));
        page(main, ClueListFragment.class);
        assertEquals(depth + 1, main.getSupportFragmentManager().getBackStackEntryCount());
        main.onBackPressed();

        // the info page
        detail = page(main, SlaveDetailFragment.class);
        ((ViewPager) detail.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        await(detail.getView(), "13900000001");
        tap(detail.getView().findViewById(R.id.call_phone));
        // The info page's call button dials the same number through the dialer registered earlier.
        assertEquals("tel:13900000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
