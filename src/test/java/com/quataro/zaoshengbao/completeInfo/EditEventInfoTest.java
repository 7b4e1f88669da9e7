/*
 * Tests publishing a vote event from EditEventInfoFragment. Each test signs in through openTab and
 * reaches the editor through the 萌宝人气投票 template and 立即定制. It then fills fields and taps upload,
 * which validates first and then asks for confirmation. The positive button publishes and opens
 * the share sheet, while the negative button publishes nothing. shows() reads the published list
 * back to check what was stored.
 */
package com.quataro.zaoshengbao.completeInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.exhibition.ExhibitionMainFragment;
import com.quataro.zaoshengbao.exhibition.ShowTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditEventInfoTest extends ShowTestBase {

    @Before
    public void setUp() {
        // Marks the branch info as done, so tests reach EditEventInfoFragment directly instead of
        // the branch info page.
        branchCompleted();
    }

    private void openEventEditor() {
        tapTemplate("萌宝人气投票");
        on("立即定制").performClick();
        // The fragment being on top is not enough, because the default title appears after it;
        // waiting for the title as well means the typing below happens on a filled form.
        until(() -> top() instanceof EditEventInfoFragment && find(main.getWindow().getDecorView(), "萌宝人气大赛") != null);
    }

    /** act/pre_view/ fills title and rule; confirmation, act/add/, then the share sheet. */
    @Test
    public void publishEvent() {
        openTab("13700000040");
        openEventEditor();
        assertTrue(screen().contains("3. 每位亲友每天可投一票。"));
        type("请填写联系方式", "13700000040");
        type("请填写详情描述", "投票赢体验课");
        tapMenu(R.id.upload);
        AlertDialog confirm = (AlertDialog) dialog();
        assertTrue(dialogWith("确认发布？") && dialogWith("发布后不可修改"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Publishing is asynchronous, so the test waits for the event to appear in shows() and
        // then idles so the share sheet can open.
        until(() -> !shows().isEmpty());
        idle(200);
        assertTrue(shareSheet().contains("聊天"));
        dialog().dismiss();
        List<ShowModel> shows = shows();
        assertEquals("萌宝人气大赛", shows.get(0).getTitle());
        assertEquals("2", shows.get(0).getTemplateFunc());
        // a later tap shares again without a second event
        tapMenu(R.id.upload);
        assertTrue(shareSheet().contains("聊天"));
        // The count staying at 1 shows that the second upload tap skipped both the confirmation
        // and the add.
        assertEquals(1, shows().size());
        back();
        until(() -> top() instanceof ExhibitionMainFragment);
    }

    /** Validation comes before the confirmation; cancelling it publishes nothing. */
    @Test
    public void checksAndCancel() {
        openTab("13700000041");
        openEventEditor();
        type("请填写详情描述", "投票赢体验课");
        type("请填写联系方式", "13700000041");
        // The rule field starts filled with default text, as the check in publishEvent shows, so
        // it is emptied to make validation fail on it.
        type("请填写规则", "");
        tapMenu(R.id.upload);
        assertEquals("请填写规则", message());
        type("请填写规则", "每天一票");
        tapMenu(R.id.upload);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(500);
        assertTrue(shows().isEmpty());
        assertTrue(top() instanceof EditEventInfoFragment);
    }
}
