/*
 * Exercises the exhibition history list inside MainActivity through the helpers of ShowTestBase.
 * published() creates a show and an event on the test server through the Retrofit services, posts
 * one sign-up to each public page, opens the tab and the history list, and waits until both titles
 * are on screen. The list tests then drive rows by clicks and long clicks and check the next
 * fragment, dialogs and the server's list. One test binds a lead row on its own, without an
 * activity.
 */
package com.quataro.zaoshengbao.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.bean.ClueModel;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.databinding.ItemClueTemplateBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ExhibitionListTest extends ShowTestBase {

    @Before
    public void setUp() {
        // Stores a branch name and location in the "user" preferences before any activity starts,
        // so screens that read them find values.
        branchCompleted();
    }

    /** A published show and event; each has one parent signed up on its page. */
    private void published(String phone) throws Exception {
        // Signs in as this phone first, so the API calls below act as that teacher.
        TestUtil.session(phone);
        // Index 1 takes the second home template's picture, so the server must list at least two
        // templates.
        String logo = home().getShowTempletLists().get(1).getPic();
        // toBlocking().first() waits for the reply, so the show exists before shows() lists it.
        api(RetrofitApi.exhibition.class).addShow("2", "开放日", logo, phone, "欢迎参观", "null").toBlocking().first();
        api(RetrofitApi.event.class).addEvent("3", "萌宝大赛", phone, "投票", "每天一票").toBlocking().first();
        for (ShowModel show : shows()) {
            // "开放日" gets the lead "小明" and the event gets "小红", so a lead list shows whose leads
            // it holds.
            signUp(show.getShowId(), show.getTitle().equals("开放日") ? "小明" : "小红");
        }
        openTab(phone);
        // historyCount() returns null until history_layout exists, and until() keeps idling until
        // both items are counted.
        until(() -> "2".equals(historyCount()));
        main.findViewById(R.id.history_layout).performClick();
        until(() -> find(main.getWindow().getDecorView(), "萌宝大赛") != null && find(main.getWindow().getDecorView(), "开放日") != null);
    }

    /**
     * Posts the form a parent would send to the item's public page; the name is URL-encoded
     * because it is not ASCII.
     */
    private static void signUp(String showId, String baby) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestUtil.server().baseUrl() + "/page/show/" + showId).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("babyname=" + URLEncoder.encode(baby, "UTF-8") + "&baby_birth=2019-05-01&mobile=13800000000")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Checking 200 here makes a failed sign-up fail at this point, not later as a missing
        // lead.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Climbs from the title to its row's share_main_layout, then searches that layout's parent for
     * the id, so the row's sibling buttons are found; for example row("开放日", R.id.share) is that
     * show's share button.
     */
    private View row(String title, int id) {
        return ((View) area(title, R.id.share_main_layout).getParent()).findViewById(id);
    }

    /** show_list/ rows: share, a show's leads, an event's ranking; an event row does not edit. */
    @Test
    public void historyRowsShareAndLeads() throws Exception {
        published("13700000050");
        assertTrue(top() instanceof ExhibitionListFragment);
        row("开放日", R.id.share).performClick();
        // "聊天" is the share app that openTab registers. Dismissing the sheet keeps dialog() from
        // returning it later.
        assertTrue(shareSheet().contains("聊天"));
        dialog().dismiss();

        row("开放日", R.id.to_clue_layout2).performClick();
        until(() -> top() instanceof TemplateClueListFragment && find(main.getWindow().getDecorView(), "小明") != null);
        // The leads screen takes the show's title as its action bar title.
        assertEquals("开放日", main.getSupportActionBar().getTitle());
        back();
        until(() -> top() instanceof ExhibitionListFragment && find(main.getWindow().getDecorView(), "萌宝大赛") != null);
        row("萌宝大赛", R.id.to_clue_layout1).performClick();
        until(() -> top() instanceof EventClueListFragment && find(main.getWindow().getDecorView(), "小红") != null);
        // The event's list holds only its own lead, not the show's.
        assertFalse(screen().contains("小明"));
        back();
        until(() -> top() instanceof ExhibitionListFragment && find(main.getWindow().getDecorView(), "萌宝大赛") != null);
        area("萌宝大赛", R.id.share_main_layout).performClick();
        // After 600 ms the list is still on top: tapping an event row opens nothing.
        idle(600);
        assertTrue(top() instanceof ExhibitionListFragment);
    }

    /** A lead with an empty child name binds to its row with an empty initial. */
    @Test
    public void emptyBabyNameRow() {
        // Inflated from the application context with no activity, so only data binding runs.
        ItemClueTemplateBinding row = ItemClueTemplateBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        row.setClue(new Gson().fromJson("{\"babyname\":\"\",\"mobile\":\"13800000000\"}", ClueModel.class));
        row.executePendingBindings();
        // An empty babyname gives an empty initial and does not throw.
        assertEquals("", row.nameTextCircle.getText().toString());
    }

    /** Long-press asks first; cancel keeps the row, OK deletes a show (show_up/) or an event (act/up/). */
    @Test
    public void deleteAfterConfirmation() throws Exception {
        published("13700000051");
        area("开放日", R.id.share_main_layout).performLongClick();
        // The long press opens a confirmation before anything is deleted.
        assertTrue(dialogWith("确认删除此项目么?"));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(300);
        // Cancel sends no delete: the server still lists both items.
        assertEquals(2, shows().size());
        assertTrue(screen().contains("开放日"));

        area("开放日", R.id.share_main_layout).performLongClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> find(main.getWindow().getDecorView(), "开放日") == null);
        // After the show is deleted, the event is the only item left, at index 0.
        assertEquals("萌宝大赛", shows().get(0).getTitle());
        area("萌宝大赛", R.id.share_main_layout).performLongClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the last item deleted, the list shows "暂无数据" and the server's list is empty.
        until(() -> find(main.getWindow().getDecorView(), "暂无数据") != null);
        assertTrue(shows().isEmpty());
    }
}
