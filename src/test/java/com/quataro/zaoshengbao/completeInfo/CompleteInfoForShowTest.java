/*
 * Checks that both the show editor and the event editor are gated by CompleteInfoForShowFragment,
 * which asks for the branch name and address. Saving with empty fields shows 请填写信息 and keeps the
 * page, and so does backing out with only the name filled. Once both fields are filled, saving
 * stores the address in the user preferences, pushes the values into the home page's show data,
 * and moves on to the matching editor.
 */
package com.quataro.zaoshengbao.completeInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.exhibition.ShowTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompleteInfoForShowTest extends ShowTestBase {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    /** Both editors first ask for the branch name and address; empty fields keep the user there. */
    @Test
    public void editorsAskForBranchInfoFirst() {
        openTab("13700000020");
        tapTemplate("机构风采");
        on("立即定制").performClick();
        idle(200);
        assertTrue(top() instanceof CompleteInfoForShowFragment);
        tapMenu(R.id.save);
        assertEquals("请填写信息", message());
        type("请填写机构名称", "小星星艺术");
        // Back with the address still empty is held just like save: the same message appears and
        // the page stays on top.
        back();
        assertEquals("请填写信息", message());
        assertTrue(top() instanceof CompleteInfoForShowFragment);
        type("请填写机构地址", "中山路1号");
        tapMenu(R.id.save);
        idle(200);
        assertTrue(top() instanceof EditShowInfoFragment);
        // The address is in the user SharedPreferences under location right after saving, but the
        // home data updates later, so the branch title is polled with until.
        assertEquals("中山路1号", main.getSharedPreferences("user", Context.MODE_PRIVATE).getString("location", null));
        until(() -> "小星星艺术".equals(home().getShowStatic().getBranchTitle()));
        assertEquals("中山路1号", home().getShowStatic().getBranchAddr());

        // the event editor makes the same check
        back();
        back();
        // Clearing the user preferences removes the saved location, which is why the second
        // template opens CompleteInfoForShowFragment again, as asserted below.
        main.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
        // Waits for the main page and its template list to return after the two back presses.
        until(() -> top() instanceof com.quataro.zaoshengbao.exhibition.ExhibitionMainFragment
                && find(main.getWindow().getDecorView(), "萌宝人气投票") != null);
        tapTemplate("萌宝人气投票");
        on("立即定制").performClick();
        idle(300);
        assertTrue(top() instanceof CompleteInfoForShowFragment);
        type("请填写机构名称", "小星星艺术");
        type("请填写机构地址", "中山路2号");
        tapMenu(R.id.save);
        idle(300);
        assertTrue(top() instanceof EditEventInfoFragment);
        until(() -> "中山路2号".equals(home().getShowStatic().getBranchAddr()));
    }
}
