package com.quataro.zaoshengbao.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.addClue.AddClueFragment;
import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.login.SplashActivity;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.qr.SlaveQRCodeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The 地推 page: home/, its cards and point list, adding a lead, inviting a helper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClueMainTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    private static String texts(RecyclerView list) {
        return TestUtil.screenText(list);
    }

    private static int drawn(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** Setup only: a helper signs in today at that promo on the invite page the QR code leads to. */
    private static void helperSignsIn(String teacherId, String name, String mobile, String promoId) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(TestUtil.server().baseUrl() + "/page/invite/" + teacherId)
                .post(new FormBody.Builder().add("teacher_title", name).add("mobile", mobile).add("promo_id", promoId).build())
                .build()).execute().close();
    }

    @Test
    public void homeFillsCountCardsPointListAndHelp() throws Exception {
        TestUtil.session("13600000001");
        String me = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class).getUserInfo()
                .toBlocking().first().getData().getUserinfo().getTeacherId();
        String promo = ClueScreens.addPromo("少年宫");
        helperSignsIn(me, "赵一", "13911110001", promo);
        helperSignsIn(me, "钱二", "13911110002", promo);
        MainActivity main = ClueScreens.open("13600000001");
        View home = ClueScreens.home(main);

        LinearLayout count = home.findViewById(R.id.clue_number_count);
        assertEquals(1, count.getChildCount());
        assertEquals(R.drawable.img_no_clue, drawn(count.getChildAt(0)));
        RecyclerView promos = home.findViewById(R.id.today_promo_list);
        RecyclerView helpers = home.findViewById(R.id.today_slave_list);
        ClueScreens.row(promos, 3, 0);
        assertEquals("新街口广场\n今日线索\n0\n河西万达\n今日线索\n0\n少年宫\n今日线索\n0", texts(promos));
        // four helpers on duty today, three cards
        ClueScreens.row(helpers, 3, 0);
        assertEquals(3, helpers.getAdapter().getItemCount());
        assertEquals("王小明\n今日录入\n0\n李晓红\n今日录入\n0\n赵一\n今日录入\n0", texts(helpers));

        // the point field shows the first point; its right drawable opens the list of points
        TextView point = home.findViewById(R.id.point_txt);
        assertEquals("新街口广场", point.getText().toString());
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.getRight() - 1, 1, 0);
        point.dispatchTouchEvent(up);
        ClueScreens.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = findList(popup.getContentView());
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        ClueScreens.idle();
        assertEquals("少年宫", point.getText().toString());
        assertTrue(!popup.isShowing());

        ClueScreens.tap(home.findViewById(R.id.slave_faq));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(TestUtil.screenText(help.getWindow().getDecorView()).contains(main.getString(R.string.slave_help)));
        help.dismiss();
        ClueScreens.tap(home.findViewById(R.id.promo_faq));
        help = ShadowDialog.getLatestDialog();
        assertTrue(TestUtil.screenText(help.getWindow().getDecorView()).contains(main.getString(R.string.promo_help)));
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cardRowsShowLoadingErrorAndEmptyStates() {
        // signed out: home/ is refused, the message shows and the cards stay loading
        TestUtil.session(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = ClueScreens.home(main);
        ClueScreens.await(home, "请先登录");
        RecyclerView promos = home.findViewById(R.id.today_promo_list);
        RecyclerView helpers = home.findViewById(R.id.today_slave_list);
        assertEquals("加载中", texts(promos));
        assertEquals("加载中", texts(helpers));

        ClueMainFragment page = (ClueMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_clue)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ClueMainFragment).findFirst().get();
        page.setHome(home("[]", "0", "[]", "[]"));
        ClueScreens.idle();
        assertEquals("暂无地推点,赶紧添加吧", texts(promos));
        assertEquals("兼职签到后即可在今日在岗中显示哦", texts(helpers));
        assertEquals(main.getString(R.string.default_promo), ((TextView) home.findViewById(R.id.point_txt)).getText().toString());
        page.setHome(home("[{\"promo_id\":\"1\",\"title\":\"甲\"}]", "0", "[]", "[]"));
        ClueScreens.idle();
        assertEquals("兼职签到后即可在今日地推点显示哦", texts(promos));
        page.setHome(home("[]", "0", null, null));
        ClueScreens.idle();
        assertEquals("出错啦!", texts(promos));
        assertEquals("出错啦!", texts(helpers));
    }

    private static HomeBean home(String promoList, String num, String promos, String helpers) {
        return new Gson().fromJson("{\"status\":1,\"data\":{\"mem_num\":\"0\",\"promo_list\":" + promoList
                + ",\"today_promo\":{\"num\":\"" + num + "\",\"lists\":" + promos + "},\"today_teacher\":{\"lists\":"
                + helpers + "}}}", HomeBean.class);
    }

    @Test
    public void addLeadAtANewPointCountsOnThePage() throws Exception {
        MainActivity main = ClueScreens.open("13600000002");
        View home = ClueScreens.home(main);
        ((TextView) home.findViewById(R.id.point_txt)).setText("少年宫");
        ClueScreens.tap(home.findViewById(R.id.fab));
        AddClueFragment add = ClueScreens.page(main, AddClueFragment.class);
        View form = add.getView();
        ImageView qr = form.findViewById(R.id.imageView);
        TestUtil.idleUntil(() -> qr.getDrawable() != null, 10000);

        // the replacement refuses a lead without a name; its message shows
        EditText[] fields = editTexts(form);
        fields[1].setText("13800000001");
        ClueScreens.tap(form.findViewById(R.id.add_clue_btn));
        ClueScreens.await(form, "请填写宝宝姓名");

        fields[0].setText("小明");
        ClueScreens.tap(form.findViewById(R.id.age_txt));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ClueScreens.idle();
        assertTrue(((TextView) form.findViewById(R.id.age_txt)).getText().toString().contains("岁"));
        Thread.sleep(1000);
        ClueScreens.tap(form.findViewById(R.id.add_clue_btn));
        ClueScreens.await(form, "添加成功");
        assertEquals("", fields[0].getText().toString());

        main.onBackPressed();
        TestUtil.idleUntil(() -> ClueScreens.home(main) != null
                && ((LinearLayout) ClueScreens.home(main).findViewById(R.id.clue_number_count)).getChildCount() == 1
                && drawn(((LinearLayout) ClueScreens.home(main).findViewById(R.id.clue_number_count)).getChildAt(0))
                == R.drawable.img_home_one_number, 10000);
        ClueScreens.await(ClueScreens.home(main), "来自:少年宫");
    }

    private static EditText[] editTexts(View form) {
        java.util.List<EditText> found = new java.util.ArrayList<>();
        collect(form, found);
        return found.toArray(new EditText[0]);
    }

    private static void collect(View v, java.util.List<EditText> into) {
        if (v instanceof EditText && v.getId() != R.id.age_txt) {
            into.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    @Test
    public void inviteShowsQrFaceNameAndBranch() {
        TestUtil.session("13600000003");
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class)
                .updateUserInfo("鼓楼分校", "周老师", "校长").toBlocking().first();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        android.content.Intent[] next = new android.content.Intent[1];
        TestUtil.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        }, 15000);
        MainActivity main = (MainActivity) TestUtil.start(next[0]);
        TestUtil.idleUntil(() -> ClueScreens.home(main) != null, 10000);
        ClueScreens.tap(ClueScreens.home(main).findViewById(R.id.to_qr_code_view));
        SlaveQRCodeFragment qr = ClueScreens.page(main, SlaveQRCodeFragment.class);
        View v = qr.getView();
        assertEquals("周老师", ((TextView) v.findViewById(R.id.name_txt)).getText().toString());
        assertEquals("鼓楼分校", ((TextView) v.findViewById(R.id.branch_title_txt)).getText().toString());
        TextView initial = (TextView) ((ViewGroup) v.findViewById(R.id.face_img_layout)).getChildAt(1);
        assertEquals(View.VISIBLE, initial.getVisibility());
        assertEquals("周", initial.getText().toString());
        ImageView code = qrImage(v);
        TestUtil.idleUntil(() -> code.getDrawable() != null, 10000);
        assertNotNull(code.getDrawable());
    }

    private static ImageView qrImage(View v) {
        ViewGroup root = (ViewGroup) v;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ImageView) {
                return (ImageView) root.getChildAt(i);
            }
        }
        return null;
    }
}
