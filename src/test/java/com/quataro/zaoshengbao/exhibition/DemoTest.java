package com.quataro.zaoshengbao.exhibition;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.completeInfo.EditEventInfoFragment;
import com.quataro.zaoshengbao.completeInfo.EditShowInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoTest extends ShowTestBase {

    @Before
    public void setUp() {
        branchCompleted();
    }

    /** A template's demo page; its button opens the show editor, or the event editor for an event. */
    @Test
    public void demoOpensTheMatchingEditor() {
        openTab("13700000003");
        tapTemplate("机构风采");
        assertTrue(top() instanceof DemoFragment);
        String url = shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/page/demo/2"));
        on("立即定制").performClick();
        idle(100);
        assertTrue(top() instanceof EditShowInfoFragment);
        back();
        back();
        until(() -> top() instanceof ExhibitionMainFragment && find(main.getWindow().getDecorView(), "萌宝人气投票") != null);

        tapTemplate("萌宝人气投票");
        assertTrue(top() instanceof DemoFragment);
        on("立即定制").performClick();
        idle(100);
        assertTrue(top() instanceof EditEventInfoFragment);
    }
}
