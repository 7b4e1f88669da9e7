/*
 * Test helpers that open MainActivity signed in as a phone, wait for the clue tab's pages and
 * lists to reach a state, and drive its drawer, date range picker and export. Most lookups poll
 * through TestUtil.idleUntil with a 10000 ms limit and read views afresh on each poll, since
 * fragments and views are replaced as pages change. Setup helpers call the Retrofit API interfaces
 * directly and block on the first emission, so data exists on the server before open builds the
 * activity.
 */
package com.quataro.zaoshengbao.clue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.robolectric.Robolectric;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/** Opens the clue tab signed in and finds what the user sees on it. */
public final class ClueScreens {

    private ClueScreens() {
    }

    /** MainActivity signed in as phone, once the 地推 page shows home/. */
    public static MainActivity open(String phone) {
        // The session is set before the activity is built, so the screen starts signed in as that
        // phone.
        TestUtil.session(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Text in point_txt shows the home answer was bound, not only that the page's view exists;
        // home(main) is read on each poll because it is null until the page is laid out.
        TestUtil.idleUntil(() -> home(main) != null
                && ((TextView) home(main).findViewById(R.id.point_txt)).getText().length() > 0, 10000);
        return main;
    }

    /** The clue tab's page of that class (地推 or 线索), or null. */
    public static <T extends Fragment> T tabPage(MainActivity main, Class<T> cls) {
        // The pages are children of ClueTabFragment's own fragment manager, not the activity's, so
        // only an added tab fragment is searched.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container_clue);
        if (tab instanceof ClueTabFragment && tab.isAdded()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // A child without a view is skipped, so a page that exists but is not laid out
                // counts as absent.
                if (cls.isInstance(f) && f.getView() != null) {
                    return cls.cast(f);
                }
            }
        }
        return null;
    }

    public static View home(MainActivity main) {
        ClueMainFragment page = tabPage(main, ClueMainFragment.class);
        return page == null ? null : page.getView();
    }

    /** The page in the clue tab's container, once it is of that class. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
        // A one-element array lets the lambda keep the fragment it read, since a lambda can only
        // capture effectively final locals.
        Fragment[] found = new Fragment[1];
        // The container is re-read on each poll, so the wait ends only after a transaction has put
        // a cls fragment there and it has a view.
        TestUtil.idleUntil(() -> cls.isInstance(found[0] = main.getSupportFragmentManager()
                .findFragmentById(R.id.container_clue)) && found[0].getView() != null, 10000);
        return cls.cast(found[0]);
    }

    public static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    public static void tap(View v) {
        // performClick runs the listener at once; idle then runs what it posted, such as fragment
        // transactions.
        v.performClick();
        idle();
    }

    /** The row at position once count data rows (no status row) are laid out. */
    public static View row(RecyclerView list, int count, int position) {
        // Waits for at least count items, no pending adapter updates, and position count − 1 laid
        // out as a data row. Example: count 3 waits until position 2 is bound, then returns
        // position 0.
        TestUtil.idleUntil(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() < count || list.hasPendingAdapterUpdates()) {
                return false;
            }
            View last = list.getLayoutManager().findViewByPosition(count - 1);
            // A last row held by StatusViewHolder or SimpleViewHolder does not count, so count
            // must be the number of data rows.
            String holder = last == null ? "" : list.getChildViewHolder(last).getClass().getSimpleName();
            return last != null && !holder.equals("StatusViewHolder") && !holder.equals("SimpleViewHolder");
        }, 10000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static View rowWith(RecyclerView list, String text) {
        View[] found = new View[1];
        TestUtil.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only attached children are searched; on a match found[0] holds that row.
                if (TestUtil.screenText(found[0] = list.getChildAt(i)).contains(text)) {
                    return true;
                }
            }
            return false;
        }, 10000);
        return found[0];
    }

    public static void await(View root, String text) {
        // Text anywhere in root's window counts, not only under root.
        TestUtil.idleUntil(() -> TestUtil.screenText(root.getRootView()).contains(text), 10000);
    }

    /** The views of that class under v. */
    public static <T> List<T> collect(View v, Class<T> cls) {
        // A view comes before its children, so get(0) is the outermost match in layout order.
        List<T> into = new ArrayList<>();
        if (cls.isInstance(v)) {
            into.add(cls.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            into.addAll(collect(((ViewGroup) v).getChildAt(i), cls));
        }
        return into;
    }

    /** open(phone) after adding those leads at a new point 少年宫 (setup). */
    public static MainActivity withLeads(String phone, String... names) {
        TestUtil.session(phone);
        String promo = addPromo("少年宫");
        for (int i = 0; i < names.length; i++) {
            // Mobile is 1380, the phone from index 4, then the index. Example: 13600000011 and i 1
            // give 1380 + 0000011 + 1 = 138000000111.
            addLead(names[i], "1380" + phone.substring(4) + i, promo);
        }
        return open(phone);
    }

    /** The drawable of a digit counter's first image. */
    public static int digit(View root) {
        ViewGroup count = root.findViewById(R.id.clue_number_count);
        // 0 when the counter has no images; otherwise the resource id the first ImageView's
        // drawable was made from.
        return count.getChildCount() == 0 ? 0 : shadowOf(((android.widget.ImageView) count.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    /** Setup through the replacement's promo_add/. */
    public static String addPromo(String title) {
        return RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class).addPromo(title, "0.0", "0.0")
                .toBlocking().first().getData().getPromoId();
    }

    /** Setup through the replacement's mem_add/. */
    public static void addLead(String name, String mobile, String promoId) {
        // A status other than 1 fails the test with the server's message.
        BaseBean bean = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class)
                .addClue(mobile, name, "2020-01-01", promoId).toBlocking().first();
        if (bean.getStatus() != 1) {
            throw new AssertionError(bean.getMsg());
        }
    }

    /** The promo points the replacement keeps. */
    public static List<PromoModel> promos() {
        return RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.status.class)
                .getPromoList(null, null, null, "0").toBlocking().first().getData().getPromoList();
    }

    public static String promoId(String title) {
        // The first promo with that exact title; get() throws NoSuchElementException when there is
        // none.
        return promos().stream().filter(p -> p.getTitle().equals(title)).findFirst().get().getPromoId();
    }

    /** Opens the summary's drawer from its menu (no frames are drawn here: the slide settles at once). */
    public static DrawerLayout openDrawer(MainActivity main, Fragment summary) {
        // The menu click runs the screen's filter handler; openDrawer(END, false) then makes sure
        // the END drawer is fully open.
        shadowOf(main).clickMenuItem(R.id.filter);
        ((DrawerLayout) summary.getView()).openDrawer(GravityCompat.END, false);
        idle();
        return (DrawerLayout) summary.getView();
    }

    public static void closeDrawer(DrawerLayout drawer) {
        drawer.closeDrawer(GravityCompat.END, false);
        idle();
    }

    /** Sets the shown date range picker (months from 0) and presses OK. */
    public static void pickRange(MainActivity main, int y1, int m1, int d1, int y2, int m2, int d2) {
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("smoothDateRangePickerFragment");
        // The picker is found by its tag and its dialog may show after the transaction, so the
        // wait is for a showing dialog.
        TestUtil.idleUntil(() -> picker.getDialog() != null && picker.getDialog().isShowing(), 5000);
        // get(0) takes the first date and get(1) the second, in depth-first layout order.
        List<DatePicker> pickers = collect(picker.getDialog().getWindow().getDecorView(), DatePicker.class);
        pickers.get(0).updateDate(y1, m1, d1);
        pickers.get(1).updateDate(y2, m2, d2);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The data rows of the .xls the share chooser offers. */
    public static int exportedRows(MainActivity main) throws Exception {
        Intent[] next = new Intent[1];
        // The next started activity is the chooser; its EXTRA_INTENT is the share intent checked
        // below.
        TestUtil.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 10000);
        Intent share = next[0].getParcelableExtra(Intent.EXTRA_INTENT);
        if (!"application/vnd.ms-excel".equals(share.getType())) {
            throw new AssertionError(share.getType());
        }
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file.getPath()))) {
            // getLastRowNum is the zero-based index of the last row, so a first row plus 2 more
            // gives 2.
            return book.getSheetAt(0).getLastRowNum();
        }
    }

    public static void idle() {
        // Runs every task queued on the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
