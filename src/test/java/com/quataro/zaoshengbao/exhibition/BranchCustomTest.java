/*
 * Tests the branch home page, ExhibitionMainFragment. It covers the template list and history
 * count loaded on open, the member dialog and saving its QR image, and template and demo
 * navigation after the activity is recreated. It also covers taps on the banner slider, which open
 * either a demo fragment or WebViewActivity. Each test signs in through openTab with its own phone
 * number, and the second and third tests call branchCompleted first.
 */
package com.quataro.zaoshengbao.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.completeInfo.EditShowInfoFragment;
import com.quataro.zaoshengbao.webview.WebViewActivity;

import net.cpacm.library.SimpleSliderLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BranchCustomTest extends ShowTestBase {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    /** show_home/ fills the page; the member dialog shows once and saves its QR image. */
    @Test
    public void branchPageAndMemberDialog() {
        openTab("13700000001");
        assertTrue(top() instanceof ExhibitionMainFragment);
        String screen = screen();
        // The three templates must appear in this order on the page.
        assertTrue(screen, screen.contains("课程招生\n机构风采\n萌宝人气投票"));
        assertEquals("0", historyCount());
        // no show yet: the history tap leads nowhere
        main.findViewById(R.id.history_layout).performClick();
        idle(100);
        assertTrue(top() instanceof ExhibitionMainFragment);
        SimpleSliderLayout slider = main.findViewById(R.id.ad_view);
        assertEquals(0, slider.getViewPager().getCurrentItem() % 3);

        // The member dialog is already showing on the first open, before any tap.
        assertTrue(dialogWith("保存二维码"));
        // Storage is mounted and write permission is granted before saving, because the save goes
        // to the public Pictures directory checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        inDialog("保存二维码").performClick();
        idle(100);
        // The QR image must land in Pictures/zsb/QRCode.jpg, be non-empty and decode as a bitmap.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zsb/QRCode.jpg");
        assertTrue(saved.length() > 0);
        assertTrue(BitmapFactory.decodeFile(saved.getPath()) != null);
        assertEquals("已储存", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogWith("保存二维码"));

        // the next visit shows no member dialog
        org.robolectric.shadows.ShadowDialog.reset();
        openTab("13700000001");
        assertFalse(dialogWith("保存二维码"));
    }

    /** After the system recreates the screen, a template and its demo's customize button still open pages. */
    @Test
    public void pagesAfterRecreation() {
        branchCompleted();
        openTab("13700000003");
        // Recreating on the main page and again on the demo checks that both fragments rebuild:
        // the demo reloads a /page/demo/ URL, and its customize button still reaches the editor.
        recreate();
        until(() -> top() instanceof ExhibitionMainFragment && find(main.getWindow().getDecorView(), "课程招生") != null);
        tapTemplate("课程招生");
        assertTrue(top() instanceof DemoFragment);
        recreate();
        String url = shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.contains("/page/demo/"));
        on("立即定制").performClick();
        idle(100);
        assertTrue(top() instanceof EditShowInfoFragment);
    }

    /** A banner opens its template's demo, or its page in WebViewActivity with the QR item. */
    @Test
    public void bannerTaps() {
        branchCompleted();
        openTab("13700000002");
        ViewPager pager = ((SimpleSliderLayout) main.findViewById(R.id.ad_view)).getViewPager();
        // The first banner opens DemoFragment on the /page/demo/1 page rather than starting an
        // activity.
        pager.getChildAt(0).performClick();
        idle(100);
        assertTrue(top() instanceof DemoFragment);
        String url = shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/page/demo/1"));
        back();
        until(() -> top() instanceof ExhibitionMainFragment && main.findViewById(R.id.ad_view) != null);
        // The idle lets the slider settle after returning, before its pager is looked up again.
        idle(500);

        ViewPager again = ((SimpleSliderLayout) main.findViewById(R.id.ad_view)).getViewPager();
        again.setCurrentItem(again.getCurrentItem() + 2, false);
        idle(50);
        again.getChildAt(0).performClick();
        // This banner starts WebViewActivity with the page URL in URL_LOAD; launching that intent
        // shows the show_qr_code item, and tapping it opens the same save-QR dialog.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertTrue(web.getStringExtra("URL_LOAD").endsWith("/page/advert"));
        WebViewActivity page = (WebViewActivity) TestUtil.start(web);
        idle(100);
        android.support.v7.widget.Toolbar bar = page.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertTrue(bar.getMenu().findItem(R.id.show_qr_code).isVisible());
        shadowOf(page).clickMenuItem(R.id.show_qr_code);
        idle(50);
        assertTrue(dialogWith("保存二维码"));
    }
}
