/*
 * Tests EditShowInfoFragment, the editor used for lesson and branch shows. One test edits a new
 * show: it adds and deletes lesson rows, checks the character counters, then picks a picture and
 * waits for the upload to set the model's logo. Another test opens a saved show from the history
 * list and empties every field. It then walks through preview's validation, which reports one
 * missing field at a time in a fixed order. The last test checks that a ShowModel survives a Java
 * serialization round trip and can still be edited.
 */
package com.quataro.zaoshengbao.completeInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.google.gson.Gson;
import com.quataro.zaoshengbao.bean.LessonModel;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.exhibition.ShowTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop reads the picked file's real bytes
public class EditShowInfoTest extends ShowTestBase {

    @Before
    public void setUp() {
        branchCompleted();
    }

    private void openEditor(String template) {
        tapTemplate(template);
        on("立即定制").performClick();
        idle(100);
        assertTrue(top() instanceof EditShowInfoFragment);
    }

    /** A lesson show: counters, lessons added and removed, a picture picked, cropped and uploaded. */
    @Test
    public void editShowLessonsAndPicture() throws Exception {
        openTab("13700000010");
        openEditor("课程招生");
        RecyclerView lessons = main.findViewById(R.id.lessons_recycler_view);
        // A new lesson show starts with one lesson row; adding makes two, and deleting the second
        // returns to one.
        assertEquals(1, lessons.getAdapter().getItemCount());
        on("+添加课程").performClick();
        idle(100);
        assertEquals(2, lessons.getAdapter().getItemCount());
        lessons.getChildAt(1).findViewById(R.id.delete).performClick();
        idle(100);
        assertEquals(1, lessons.getAdapter().getItemCount());

        type("请填写联系方式", "13700000010");
        type("请填写标题", "暑期美术班");
        type("请填写详情描述", "小班教学");
        idle(50);
        // The counters show character counts: 暑期美术班 has 5 characters and 小班教学 has 4. The short
        // idle lets the text watchers update them first.
        assertEquals("5", text(R.id.title_count_txt));
        assertEquals("4", text(R.id.desc_count_txt));
        type("请填写课程详情", "水彩入门");
        type("请填写开课时间", "2024-07-01");
        type("请填写原价", "800");
        type("请填写折扣价", "600");

        main.findViewById(R.id.upload_img).performClick();
        pickPicture();
        // upload_img returning to alpha 1 marks the upload as finished; only after that does the
        // model hold the picture's server path.
        until(() -> main.findViewById(R.id.upload_img).getAlpha() == 1f);
        // The fragment edits the ShowModel held in its arguments, so reading it from there shows
        // the uploaded logo.
        ShowModel model = (ShowModel) top().getArguments().getSerializable(EditShowInfoFragment.ARGS_SHOW_MODEL);
        assertTrue(model.getLogo(), model.getLogo().contains("/files/img/"));
    }

    /** Preview checks the fields in the code's order; the picture can be removed. */
    @Test
    public void previewChecksFieldsInOrder() {
        TestUtil.session("13700000011");
        LessonModel lesson = new LessonModel();
        lesson.setLessonName("水彩入门");
        lesson.setStartDate("2024-07-01");
        lesson.setOriginalPrice("800");
        lesson.setNowPrice("600");
        // Saves a show through the exhibition API before the page opens, using the first
        // template's picture as logo and one lesson serialised to JSON by Gson;
        // toBlocking().first() waits for the call to finish.
        api(RetrofitApi.exhibition.class).addShow("1", "暑期美术班", home().getShowTempletLists().get(0).getPic(),
                "13700000011", "小班教学", new Gson().toJson(Collections.singletonList(lesson))).toBlocking().first();
        // the saved show, opened from the history list
        openTab("13700000011");
        // A history count of 1 confirms the show added above is visible before the test opens it.
        until(() -> "1".equals(historyCount()));
        main.findViewById(R.id.history_layout).performClick();
        until(() -> find(main.getWindow().getDecorView(), "暑期美术班") != null);
        area("暑期美术班", R.id.share_main_layout).performClick();
        idle(500);
        assertTrue(top() instanceof EditShowInfoFragment);

        // Each pair holds a field hint and the value to restore it with, listed in the order
        // preview reports them once contact, title and picture are present.
        String[][] steps = {
                {"请填写详情描述", "小班教学"}, {"请填写课程详情", "水彩入门"}, {"请填写原价", "800"},
                {"请填写折扣价", "600"}, {"请填写开课时间", "2024-07-01"}};
        for (String[] step : steps) {
            type(step[0], "");
        }
        // Every field is now empty and the picture is removed, so each preview tap below stops at
        // the next missing item.
        main.findViewById(R.id.delete_img).performClick();
        type("请填写联系方式", "");
        type("请填写标题", "");
        tapMenu(R.id.preview);
        assertEquals("请填写联系方式", message());
        type("请填写联系方式", "13700000011");
        tapMenu(R.id.preview);
        assertEquals("请填写标题", message());
        type("请填写标题", "暑期美术班");
        tapMenu(R.id.preview);
        // the removed picture is asked for again
        assertEquals("请选择图片", message());
        ShowModel model = (ShowModel) top().getArguments().getSerializable(EditShowInfoFragment.ARGS_SHOW_MODEL);
        assertEquals("", model.getLogo());
        // Deleting the picture emptied the model's logo; setting it directly in the model avoids a
        // second pick.
        model.setLogo(home().getShowTempletLists().get(0).getPic());
        // Each preview tap reports the next empty field from steps, and filling it moves the check
        // on to the following one.
        for (String[] step : steps) {
            tapMenu(R.id.preview);
            assertEquals(step[0], message());
            type(step[0], step[1]);
        }
        tapMenu(R.id.preview);
        // With every field filled, preview opens PreviewShowFragment.
        assertTrue(top() instanceof PreviewShowFragment);
    }

    /** A show read back from Java serialization (as fragment arguments are after process death) can be edited. */
    @Test
    public void editAfterDeserialization() throws Exception {
        // Writes a ShowModel with one lesson through object streams and reads it back. The
        // restored copy must still let its lesson be renamed, its title be set and a lesson be
        // added, giving 2 lessons with the first name kept.
        ShowModel show = new ShowModel();
        show.addALesson();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(show);
        }
        ShowModel restored = (ShowModel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        restored.getLesson().get(0).setLessonName("水彩入门");
        restored.setTitle("暑期美术班");
        restored.addALesson();
        assertEquals(2, restored.getLesson().size());
        assertEquals("水彩入门", restored.getLesson().get(0).getLessonName());
    }

    /**
     * Reads the current text of a TextView found by id in the main activity.
     */
    private String text(int id) {
        return ((android.widget.TextView) main.findViewById(id)).getText().toString();
    }
}
