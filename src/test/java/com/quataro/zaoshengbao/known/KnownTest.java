/*
 * Tests the articles tab against the test server on a fixed 360×640 dp xhdpi screen, so the number
 * of rows that fit, and the point where scrolling ends, stay the same. openTab signs in, starts
 * MainActivity, switches to the tab and waits for the first page of five rows. It keeps the
 * TestUtil request list, which is read again later. pages() takes the page numbers of news_list/
 * requests from that list, so a test can assert exactly which pages were fetched. swipe scrolls
 * the way a finger does and idles the looper between steps. The detail tests open a row, check the
 * WebView's URL and title and a recreated activity, and check like and dislike against the
 * evaluate_ requests.
 */
package com.quataro.zaoshengbao.known;

import static com.quataro.zaoshengbao.TestUtil.idleForUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import moe.renbezo.baseutils.network.cookies.MyCookiesManager;

/** The articles tab: the list page by page, an article with like and dislike. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KnownTest {

    /**
     * Reassigned after recreate(), because top() must read the fragment manager of the current
     * activity.
     */
    private MainActivity main;
    private ActivityController<MainActivity> controller;
    /**
     * Kept as a field and re-read later, so it also shows requests made after openTab.
     */
    private List<String> requests;

    @Before
    public void setUp() {
        // Starts the test server before any test opens an activity.
        TestUtil.server();
    }

    private RecyclerView openTab(String phone) {
        TestUtil.session(phone);
        requests = TestUtil.requests();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.nav_known).performClick();
        // Both the fragment and its view must exist before the RecyclerView is looked up. Five
        // items is the whole first page.
        idleForUntil(() -> top() != null && top().getView() != null
                && ((RecyclerView) top().getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 5, 5000);
        return top().getView().findViewById(R.id.recycler_view);
    }

    /** Scrolls step by step to the end (1) or the start (-1) of the list, as a finger does. */
    private static void swipe(RecyclerView list, int direction) {
        // canScrollVertically turns false at the edge. If a load adds rows, the loop goes on into
        // them.
        while (list.canScrollVertically(direction)) {
            list.scrollBy(0, direction * 150);
            // Idling 20 ms after each 150-pixel step lets scroll listeners and posted loads run,
            // as during a real swipe.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private List<String> pages() {
        List<String> pages = new ArrayList<>();
        // Iterates over a copy, so requests added meanwhile do not disturb the loop.
        for (String r : new ArrayList<>(requests)) {
            if (r.startsWith("news_list/")) {
                // Takes the rest of the string after "page="; for "news_list/?page=2" that is "2",
                // so page must be the last parameter.
                pages.add(r.substring(r.indexOf("page=") + 5));
            }
        }
        return pages;
    }

    /** Gives a request that should not happen time to arrive. */
    private static void settle() throws InterruptedException {
        // A real 500 ms sleep lets a reply on a background thread arrive, and the 100 ms idle then
        // delivers it on the main looper.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_known);
    }

    @Test
    public void articlesLoadPageByPageAndARowOpensTheArticle() throws Exception {
        RecyclerView list = openTab("13500000001");
        // Newest first; news 7 has a picture, news 6 has none.
        View withPicture = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(TestUtil.screenText(withPicture).startsWith("地推点怎么选：人流与家长画像"));
        // The row with a picture holds two ImageViews; the row without one holds a single
        // ImageView.
        assertEquals(2, images(withPicture));
        View noPicture = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(TestUtil.screenText(noPicture).startsWith("兼职培训的三句话"));
        assertEquals(1, images(noPicture));

        swipe(list, 1);
        // Reaching the end loads page 2, which adds two rows to the five.
        idleForUntil(() -> list.getAdapter().getItemCount() == 7, 5000);
        // Page 2 lands below page 1, so the empty page 3 is asked on scrolling on; paging stops there.
        swipe(list, 1);
        idleForUntil(() -> pages().contains("3"), 5000);
        // the empty answer lands before the list is scrolled again
        settle();
        // Scrolling up and down again after the empty page 3 must not ask for page 4 or repeat
        // page 3, as the exact list asserted next shows.
        swipe(list, -1);
        swipe(list, 1);
        settle();
        assertEquals(List.of("1", "2", "3"), pages());
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(TestUtil.screenText(list.findViewHolderForAdapterPosition(6).itemView).startsWith("家长电话的验证"));

        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        idleForUntil(() -> top() instanceof KnownDetailFragment && top().getView() != null, 3000);
        WebView web = top().getView().findViewById(R.id.web_view);
        // Row 6 is news 1, and its page is served by the test server.
        assertEquals(TestUtil.server().baseUrl() + "/page/news/1", shadowOf(web).getLastLoadedUrl());
        // The page finishes loading, as the WebView reports it.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Once the page has finished, the detail screen copies the WebView's title into the action
        // bar.
        assertEquals(web.getTitle(), main.getSupportActionBar().getTitle().toString());

        // Turned, the recreated page shows the same article.
        controller.recreate();
        // recreate() replaces the activity, so main must point to the new one.
        main = controller.get();
        idleForUntil(() -> top() instanceof KnownDetailFragment && top().getView() != null, 3000);
        WebView again = top().getView().findViewById(R.id.web_view);
        assertEquals(TestUtil.server().baseUrl() + "/page/news/1", shadowOf(again).getLastLoadedUrl());
    }

    /**
     * Counts ImageViews in the tree, the root included.
     */
    private static int images(View v) {
        int n = v instanceof ImageView ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += images(((ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }

    @Test
    public void likeAndDislikeShowOnlyWhatTheServerAccepted() {
        RecyclerView list = openTab("13500000002");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleForUntil(() -> top() instanceof KnownDetailFragment && top().getView() != null, 3000);
        View page = top().getView();
        View like = page.findViewById(R.id.like_btn);
        View dislike = page.findViewById(R.id.dislike_btn);
        // Waits for the article's state check (cate 13, target 7) so its reply cannot race the
        // clicks below.
        idleForUntil(() -> requests.stream().anyMatch(r -> r.startsWith("evaluate_check/?cate_id=13&target_id=7")), 3000);

        page.findViewById(R.id.like_layout).performClick();
        // Right after the tap the button is not yet selected; it turns on only once the server has
        // accepted.
        assertFalse(like.isSelected());
        idleForUntil(like::isSelected, 3000);
        // A like is sent as type=1.
        assertTrue(requests.contains("evaluate_add/?cate_id=13&target_id=7&type=1"));
        page.findViewById(R.id.dislike_layout).performClick();
        idleForUntil(dislike::isSelected, 3000);
        // Choosing dislike clears like.
        assertFalse(like.isSelected());

        // Opened again, the article shows the state the server holds.
        main.onBackPressed();
        idleForUntil(() -> top() instanceof KnownMainFragment && top().getView() != null, 3000);
        RecyclerView again = top().getView().findViewById(R.id.recycler_view);
        idleForUntil(() -> again.findViewHolderForAdapterPosition(0) != null, 3000);
        again.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleForUntil(() -> top() instanceof KnownDetailFragment && top().getView() != null, 3000);
        View reopened = top().getView();
        // The reopened article reads its state from the server, which holds the dislike.
        idleForUntil(() -> reopened.findViewById(R.id.dislike_btn).isSelected(), 3000);
        assertFalse(reopened.findViewById(R.id.like_btn).isSelected());

        // A refused change leaves the buttons as they were and shows the server's message.
        MyCookiesManager.clearAllCookies();
        reopened.findViewById(R.id.dislike_layout).performClick();
        idleForUntil(() -> "请先登录".equals(TestUtil.snackbar(main)), 3000);
        // After the refusal the dislike stays selected, as it was before.
        assertTrue(reopened.findViewById(R.id.dislike_btn).isSelected());
    }
}
