package com.quataro.zaoshengbao.clue;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.bean.PromoChangeBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import org.robolectric.Robolectric;

/** Opens the clue tab signed in and finds what the user sees on it. */
public final class ClueScreens {

    private ClueScreens() {
    }

    /** MainActivity signed in as phone, with the 地推 page's home/ answer shown. */
    public static MainActivity open(String phone) {
        TestUtil.session(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.idleUntil(() -> home(main) != null && home(main).<android.widget.TextView>findViewById(R.id.point_txt)
                .getText().length() > 0, 10000);
        return main;
    }

    /** The 地推 page (first page of the clue tab). */
    public static View home(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container_clue);
        if (!(tab instanceof ClueTabFragment) || !tab.isAdded()) {
            return null;
        }
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ClueMainFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** The 线索 page (second page of the clue tab). */
    public static ClueMainNewFragment leads(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container_clue);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ClueMainNewFragment) {
                return (ClueMainNewFragment) f;
            }
        }
        return null;
    }

    /** The page shown in the clue tab's container once it is of that class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
        Fragment[] found = new Fragment[1];
        TestUtil.idleUntil(() -> cls.isInstance(found[0] = main.getSupportFragmentManager()
                .findFragmentById(R.id.container_clue)) && found[0].getView() != null, 10000);
        return (T) found[0];
    }

    /** Taps a view as a user does; click streams throttle, so taps are spaced out. */
    public static void tap(View v) {
        SystemClock.sleep(5);
        v.performClick();
        TestUtil.idleUntil(() -> true, 0);
    }

    /** The row at position once the list shows at least count rows (laid out). */
    public static View row(RecyclerView list, int count, int position) {
        TestUtil.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.getChildCount() >= count, 10000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The shown row whose texts contain text. */
    public static View rowWith(RecyclerView list, String text) {
        View[] found = new View[1];
        TestUtil.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (TestUtil.screenText(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 10000);
        return found[0];
    }

    /** Waits until the screen shows the text. */
    public static void await(View root, String text) {
        TestUtil.idleUntil(() -> TestUtil.screenText(root.getRootView()).contains(text), 10000);
    }

    public static RetrofitApi.main api() {
        return RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class);
    }

    /** Setup only: a promo point of the signed-in teacher, through the replacement's promo_add/. */
    public static String addPromo(String title) {
        PromoChangeBean bean = api().addPromo(title, "0.0", "0.0").toBlocking().first();
        return bean.getData().getPromoId();
    }

    /** Setup only: a lead at that promo, through the replacement's mem_add/. */
    public static void addLead(String name, String mobile, String promoId) {
        BaseBean bean = api().addClue(mobile, name, "2020-01-01", promoId).toBlocking().first();
        if (bean.getStatus() != 1) {
            throw new AssertionError(bean.getMsg());
        }
    }

    /** Sets the open date range picker to the range and presses its OK. */
    public static void pickRange(MainActivity main, int y1, int m1, int d1, int y2, int m2, int d2) {
        android.support.v4.app.DialogFragment picker = (android.support.v4.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("smoothDateRangePickerFragment");
        TestUtil.idleUntil(() -> picker.getDialog() != null && picker.getDialog().isShowing(), 5000);
        java.util.List<android.widget.DatePicker> pickers = new java.util.ArrayList<>();
        collect(picker.getDialog().getWindow().getDecorView(), android.widget.DatePicker.class, pickers);
        pickers.get(0).updateDate(y1, m1, d1);
        pickers.get(1).updateDate(y2, m2, d2);
        ((android.support.v7.app.AlertDialog) picker.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The views of that class under v, in layout order. */
    public static <T> java.util.List<T> collect(View v, Class<T> cls, java.util.List<T> into) {
        if (cls.isInstance(v)) {
            into.add(cls.cast(v));
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), cls, into);
            }
        }
        return into;
    }

    /** The signed-in teacher's promo point id by title (setup lookups). */
    public static String promoId(String title) {
        for (com.quataro.zaoshengbao.bean.PromoModel p : RetrofitNetwork.getInstance().retrofit
                .create(RetrofitApi.status.class).getPromoList(null, null, null, "0").toBlocking().first()
                .getData().getPromoList()) {
            if (p.getTitle().equals(title)) {
                return p.getPromoId();
            }
        }
        throw new AssertionError(title);
    }

    /** The title the replacement keeps for that promo point. */
    public static String promoIdTitle(String id) {
        for (com.quataro.zaoshengbao.bean.PromoModel p : RetrofitNetwork.getInstance().retrofit
                .create(RetrofitApi.status.class).getPromoList(null, null, null, "0").toBlocking().first()
                .getData().getPromoList()) {
            if (p.getPromoId().equals(id)) {
                return p.getTitle();
            }
        }
        return null;
    }

    /** Waits for the share chooser and reads the data rows of the .xls it offers. */
    public static int exportedRows(MainActivity main) throws Exception {
        android.content.Intent[] next = new android.content.Intent[1];
        TestUtil.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 10000);
        android.content.Intent share = next[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        if (!"application/vnd.ms-excel".equals(share.getType())) {
            throw new AssertionError(share.getType());
        }
        android.net.Uri file = share.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        try (org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(
                new java.io.FileInputStream(file.getPath()))) {
            return book.getSheetAt(0).getLastRowNum();
        }
    }

    /**
     * Opens the summary's side drawer from its menu; frames are not drawn here, so the slide is
     * settled at once.
     */
    public static android.support.v4.widget.DrawerLayout openDrawer(MainActivity main, Fragment summary) {
        android.support.v4.widget.DrawerLayout drawer = (android.support.v4.widget.DrawerLayout) summary.getView();
        shadowOf(main).clickMenuItem(R.id.filter);
        drawer.openDrawer(android.support.v4.view.GravityCompat.END, false);
        idle();
        return drawer;
    }

    /** Closes the drawer as the user's swipe would once it settles. */
    public static void closeDrawer(android.support.v4.widget.DrawerLayout drawer) {
        drawer.closeDrawer(android.support.v4.view.GravityCompat.END, false);
        idle();
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
