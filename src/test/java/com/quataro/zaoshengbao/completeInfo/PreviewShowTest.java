/*
 * Tests the preview-and-publish path. A new show is filled in, previewed, published and shared,
 * then reopened from the history list, edited and published again as an update to the same show.
 * previewPage reads the HTML file that the preview WebView last loaded, so the checks look at the
 * generated page rather than at the views. The first preview is also checked again after the
 * activity is recreated.
 */
package com.quataro.zaoshengbao.completeInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.exhibition.ExhibitionMainFragment;
import com.quataro.zaoshengbao.exhibition.ShowTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewShowTest extends ShowTestBase {

    @Before
    public void setUp() {
        branchCompleted();
    }

    private String previewPage() throws Exception {
        // Waits until the WebView has loaded something. Then it treats the path of the loaded URL
        // as a local file and reads it as UTF-8.
        until(() -> shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl();
        return new String(Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()), StandardCharsets.UTF_8);
    }

    /** The preview page from show_templet/; publishing adds the show, then an edit updates it; both share. */
    @Test
    public void publishNewAndEditedShow() throws Exception {
        openTab("13700000030");
        tapTemplate("机构风采");
        on("立即定制").performClick();
        idle(100);
        type("请填写联系方式", "13700000030");
        type("请填写标题", "小星星开放日");
        type("请填写详情描述", "欢迎参观");
        main.findViewById(R.id.upload_img).performClick();
        pickPicture();
        until(() -> main.findViewById(R.id.upload_img).getAlpha() == 1f);
        tapMenu(R.id.preview);
        assertTrue(top() instanceof PreviewShowFragment);
        assertTrue(previewPage().contains("小星星开放日"));
        // the system recreates the screen: the preview shows the same show and still publishes it
        recreate();
        assertTrue(top() instanceof PreviewShowFragment);
        assertTrue(previewPage().contains("小星星开放日"));

        // The first upload publishes the show and opens the share sheet, and the second only
        // shares again, so the count below is still 1.
        tapMenu(R.id.upload);
        until(() -> !shows().isEmpty());
        idle(200);
        assertTrue(shareSheet().contains("聊天"));
        dialog().dismiss();
        tapMenu(R.id.upload);
        assertTrue(shareSheet().contains("聊天"));
        dialog().dismiss();
        List<ShowModel> shows = shows();
        assertEquals(1, shows.size());
        assertEquals("小星星开放日", shows.get(0).getTitle());
        // The stored logo is the uploaded picture's server path, not the local file that was
        // picked.
        assertTrue(shows.get(0).getLogo().contains("/files/img/"));
        // back after publishing leaves the whole flow
        back();
        until(() -> top() instanceof ExhibitionMainFragment && "1".equals(historyCount()));

        main.findViewById(R.id.history_layout).performClick();
        until(() -> find(main.getWindow().getDecorView(), "小星星开放日") != null);
        area("小星星开放日", R.id.share_main_layout).performClick();
        idle(500);
        // Editing the saved show and uploading updates the first entry's title; the count staying
        // at 1 shows the edit replaced the show rather than adding another.
        assertTrue(top() instanceof EditShowInfoFragment);
        type("请填写标题", "小星星开放周");
        tapMenu(R.id.preview);
        assertTrue(previewPage().contains("小星星开放周"));
        tapMenu(R.id.upload);
        until(() -> "小星星开放周".equals(shows().get(0).getTitle()));
        assertEquals(1, shows().size());
        idle(200);
        assertTrue(shareSheet().contains("聊天"));
    }
}
