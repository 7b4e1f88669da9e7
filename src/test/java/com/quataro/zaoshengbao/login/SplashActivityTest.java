/*
 * Tests where SplashActivity leads. Signed out, it goes to LoginActivity. Signed in, it saves the
 * server's profile into "user_info", registers the device, and shows the advert with a countdown
 * on the skip button before starting MainActivity. A tap on the advert starts MainActivity with
 * AD_URL, which then opens WebViewActivity. If the advert's first field is empty, or there is no
 * advert, MainActivity starts at once. Each case asserts the SHOW_AD extra and what each screen
 * starts next.
 */
package com.quataro.zaoshengbao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.quataro.zaoshengbao.ApplicationEx;
import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.utils.DeviceUtils;
import com.quataro.zaoshengbao.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Starts the test server before any session or activity.
        TestUtil.server();
    }

    @Test
    public void signedOutOpensLogin() {
        TestUtil.session(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // follow() waits up to 5000 ms for the next activity that the splash starts.
        Activity next = TestUtil.follow(splash, 5000);
        assertTrue(next instanceof LoginActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInSavesUserShowsAdvertAndCountsDownToMain() {
        TestUtil.session("13900000011");
        // Sets the profile on the server before the splash opens, so the splash reads these
        // values.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class)
                .updateUserInfo("河西分校", "张老师", "校长", "http://img.example/face.png").toBlocking().first();
        // Counting devices now gives the index where the splash's registration will appear.
        int devices = TestUtil.server().devices().size();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Button skip = splash.findViewById(R.id.skip);
        // A single digit and "s", for example "3s", means the countdown is running.
        TestUtil.idleUntil(() -> skip.getText().toString().matches("\\ds"), 5000);
        assertEquals(View.VISIBLE, skip.getVisibility());
        TestUtil.idleUntil(() -> ((ImageView) splash.findViewById(R.id.splash)).getDrawable() != null, 5000);
        // While the advert and countdown show, no activity has been started.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        SharedPreferences prefs = ApplicationEx.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        assertEquals("http://img.example/face.png", prefs.getString("face", null));
        assertEquals("河西分校", prefs.getString("branch", null));
        assertEquals("张老师", prefs.getString("name", null));
        TestUtil.idleUntil(() -> TestUtil.server().devices().size() > devices, 5000);
        String[] device = TestUtil.server().devices().get(devices);
        assertEquals(DeviceUtils.getUUID(), device[0]);
        assertEquals(DeviceUtils.getLeanCloudID(), device[1]);
        // The registration sends the device UUID, the LeanCloud ID and a third value, which must
        // be filled.
        assertNotNull(device[2]);

        // Four seconds of looper time run the countdown out, and the splash then starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // With a default of true, this passes only if SHOW_AD is present and false.
        assertFalse(main.getBooleanExtra("SHOW_AD", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnAdvertOpensItInWebView() {
        TestUtil.session("13900000012");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Button skip = splash.findViewById(R.id.skip);
        TestUtil.idleUntil(() -> skip.getText().toString().matches("\\ds"), 5000);
        splash.findViewById(R.id.splash).performClick();
        Activity main = TestUtil.follow(splash, 5000);
        assertTrue(main instanceof MainActivity);
        String url = TestUtil.server().baseUrl() + "/page/advert";
        // MainActivity receives the advert's page as AD_URL.
        assertEquals(url, main.getIntent().getStringExtra("AD_URL"));
        // MainActivity then opens that page in WebViewActivity.
        Activity web = TestUtil.follow(main, 5000);
        assertTrue(web instanceof WebViewActivity);
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void advertWithoutLogoOrUrlOrFailingGoesStraightToMain() {
        TestUtil.session("13900000013");
        // setAdvert(null) returns the current advert, which is kept so it can be restored.
        String[] seed = TestUtil.server().setAdvert(null);
        try {
            // Two cases: the seed's advert with an empty first field, then no advert at all.
            String[][] adverts = {{"", seed[1]}, null};
            for (String[] advert : adverts) {
                TestUtil.server().setAdvert(advert);
                Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
                // The clock stands still while waiting, so no countdown can end first.
                Activity next = TestUtil.follow(splash, 5000);
                assertTrue(next instanceof MainActivity);
                // SHOW_AD must be present and false here too.
                assertFalse(next.getIntent().getBooleanExtra("SHOW_AD", true));
            }
        } finally {
            // Restoring in finally gives later tests the server's original advert even if an
            // assertion fails.
            TestUtil.server().setAdvert(seed);
        }
    }
}
