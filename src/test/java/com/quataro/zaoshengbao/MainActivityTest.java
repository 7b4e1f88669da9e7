/*
 * Robolectric tests for MainActivity against the backend replacement started through TestUtil. One
 * test signs in and switches bottom-bar tabs, checking the page shown, the title and whether the
 * bar is visible. The other drives the scan entry on the clue tab, first with no scanner app
 * installed and then with one. Each test signs in with its own phone number through
 * TestUtil.session, which clears cookies first.
 */
package com.quataro.zaoshengbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.clue.ClueTabFragment;
import com.quataro.zaoshengbao.exhibition.ExhibitionListFragment;
import com.quataro.zaoshengbao.exhibition.ExhibitionMainFragment;
import com.quataro.zaoshengbao.known.KnownMainFragment;
import com.quataro.zaoshengbao.userCenter.UserCenterFragment;
import com.quataro.zaoshengbao.utils.IntentUtils;
import com.quataro.zaoshengbao.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Runs before each test; later server() calls inside the tests return this same instance.
        TestUtil.server();
    }

    @Test
    public void bottomBarSwitchesTabsAndPagesHideIt() {
        TestUtil.session("13900000031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.bottom_bar);
        // The exhibition tab opens its list page on first show, which closes itself 100 ms later:
        // the bar hides, then both come back. The delay runs on a test clock, so a slow machine
        // can't close the page before it is checked.
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets the test clock, so delays scheduled
        // on it run only when the clock is advanced.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            tapTab(main, 1);
            TestUtil.idleUntil(() -> tabPage(main, R.id.container_exhibition) instanceof ExhibitionListFragment, 5000);
            assertEquals(View.GONE, bar.getVisibility());
            assertEquals(main.getString(R.string.history_publish), main.getSupportActionBar().getTitle());
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            TestUtil.idleUntil(() -> tabPage(main, R.id.container_exhibition) instanceof ExhibitionMainFragment, 5000);
        } finally {
            // Resetting in finally restores the real schedulers even when an assertion fails, so
            // later tests are not affected.
            RxJavaHooks.reset();
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("招生展", main.getSupportActionBar().getTitle());

        // Each row holds the tab index, the container id, the expected fragment class and the
        // expected action bar title.
        Object[][] tabs = {
                {2, R.id.container_known, KnownMainFragment.class, "文章"},
                {3, R.id.container_user_center, UserCenterFragment.class, "地推助手"},
                {0, R.id.container_clue, ClueTabFragment.class, "地推"}};
        for (Object[] tab : tabs) {
            tapTab(main, (int) tab[0]);
            Fragment shown = tabPage(main, (int) tab[1]);
            assertTrue(tab[3] + ": " + shown, ((Class<?>) tab[2]).isInstance(shown) && shown.isVisible());
            // Detached rather than removed: the exhibition fragment stays in the manager, so
            // tabPage still finds it.
            assertTrue(tabPage(main, R.id.container_exhibition).isDetached());
            assertEquals(tab[3], main.getSupportActionBar().getTitle());
            assertEquals(View.VISIBLE, bar.getVisibility());
        }
    }

    @Test
    public void scanFromClueTabAsksScannerOrTellsUser() throws Exception {
        TestUtil.session("13900000032");
        TestUtil.server().setCrm("13900000032", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab layout's first child holds the tab views, so index 1 is the second tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        strip.getChildAt(1).performClick();
        TestUtil.idleUntil(() -> screen(main).contains("新线索"), 5000);
        View toCrm = main.findViewById(R.id.to_crm_layout);
        assertTrue(toCrm.isShown());

        toCrm.performClick();
        TestUtil.idleUntil(() -> screen(main).contains(main.getString(R.string.app_not_found)), 5000);
        // With no scanner installed, the app shows the not-found message and starts no activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        ComponentName scanner = new ComponentName("com.google.zxing.client.android", "com.google.zxing.client.android.CaptureActivity");
        IntentFilter filter = new IntentFilter("com.google.zxing.client.android.SCAN");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The fake scanner is registered with the SCAN action and the default category, so an
        // implicit scan Intent resolves to it.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(scanner);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(scanner, filter);
        Thread.sleep(1100); // the entry takes one tap a second
        toCrm.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        assertEquals(IntentUtils.MAIN_SCAN_QR_CODE_USING_ZXAPP, scan.requestCode);

        String url = TestUtil.server().baseUrl() + "/page/advert";
        // Returning a scan result that holds a URL under the server's address should open the
        // in-app web page with that URL.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", url));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("URL_LOAD"));
    }

    private static void tapTab(MainActivity main, int index) {
        // The bottom bar's first child is its menu view, whose children are the tab items in
        // order.
        BottomNavigationMenuView menu = (BottomNavigationMenuView) ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0);
        menu.getChildAt(index).performClick();
        // With a zero timeout and a condition that is always true, this idles the main looper once
        // and returns.
        TestUtil.idleUntil(() -> true, 0);
    }

    private static Fragment tabPage(MainActivity main, int container) {
        // The fragment the manager holds for that container id, or null.
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    private static String screen(Activity activity) {
        // All visible, non-empty texts of the window, one per line.
        return TestUtil.screenText(activity.getWindow().getDecorView());
    }
}
