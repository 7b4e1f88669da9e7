package com.quataro.zaoshengbao.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;

import com.quataro.zaoshengbao.bean.ExhibitionMainBean;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.soundcloud.android.crop.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Drives the exhibition tab of MainActivity the way a user does. */
public abstract class ShowTestBase {

    protected MainActivity main;
    private ActivityController<MainActivity> controller;

    /** Signs in as that phone, starts MainActivity and taps the exhibition tab. */
    protected void openTab(String phone) {
        TestUtil.server();
        TestUtil.session(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // a picture picker and an app that takes shared links, as on a phone
        addApp(new Intent(Intent.ACTION_PICK).setType("image/*"), "相册");
        addApp(new Intent(Intent.ACTION_SEND).setType("text/plain"), "聊天");
        main.findViewById(R.id.nav_exhibition).performClick();
        idle(300);
        until(() -> find(main.getWindow().getDecorView(), "课程招生") != null);
    }

    /** The system recreates the activity (a rotation); main is the new one. */
    protected void recreate() {
        controller.recreate();
        main = controller.get();
        idle(300);
    }

    private void addApp(Intent intent, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "app." + label.hashCode();
        info.activityInfo.name = "app.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** The branch info the editors ask for, as stored after it was once completed. */
    protected static void branchCompleted() {
        TestUtil.server();
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("branch_name", "小星星艺术").putString("location", "中山路1号").commit();
    }

    protected static <T> T api(Class<T> service) {
        return RetrofitNetwork.getInstance().retrofit.create(service);
    }

    /** The signed-in teacher's shows, as the server lists them. */
    protected static List<ShowModel> shows() {
        return api(RetrofitApi.exhibition.class).getShowList().toBlocking().first().getData().getLists();
    }

    protected static ExhibitionMainBean.DataEntity home() {
        return api(RetrofitApi.exhibition.class).getShowHome().toBlocking().first().getData();
    }

    /** The show count shown on the history row of the branch page. */
    protected String historyCount() {
        ViewGroup history = main.findViewById(R.id.history_layout);
        return history == null ? null : ((TextView) history.getChildAt(1)).getText().toString();
    }

    /** Taps the template row with that title on the branch page. */
    protected void tapTemplate(String title) {
        ((View) on(title).getParent()).performClick();
        idle(100);
    }

    /** The enclosing view with that id of the view showing that text (a row's tap area). */
    protected View area(String text, int id) {
        View v = on(text);
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected void back() {
        main.onBackPressed();
        idle(100);
    }

    /**
     * Answers the editor's pick request with a picture file as the picker app would, then runs
     * the crop in android-crop's CropImageActivity and hands its result back.
     */
    protected void pickPicture() throws IOException {
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(main.getCacheDir(), "IMG_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 136, 229));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent[] crop = new Intent[1];
        until(() -> (crop[0] = nextForResult()) != null);
        assertEquals(CropImageActivity.class.getName(), crop[0].getComponent().getClassName());
        ActivityController<CropImageActivity> controller = Robolectric.buildActivity(CropImageActivity.class, crop[0]).setup();
        CropImageActivity cropper = controller.get();
        idle(500);
        cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        until(cropper::isFinishing);
        shadow.receiveResult(crop[0], shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private Intent nextForResult() {
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    /** The app names listed by the share sheet now shown. */
    protected String shareSheet() {
        idle(100);
        Dialog d = dialog();
        assertTrue("share sheet shown", d instanceof BottomSheetDialog && d.isShowing());
        return TestUtil.screenText(d.getWindow().getDecorView());
    }

    /** Whether a shown dialog contains that text. */
    protected static boolean dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    protected static View inDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog with \"" + text + "\"");
    }

    /** Idles the main looper (and real time, for network and Rx delays) for about ms. */
    protected void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestUtil.idleUntil(() -> System.currentTimeMillis() >= end, ms + 5000);
    }

    protected void until(java.util.function.BooleanSupplier cond) {
        TestUtil.idleUntil(cond, 8000);
    }

    protected Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_exhibition);
    }

    protected String screen() {
        return TestUtil.screenText(main.getWindow().getDecorView());
    }

    /** The visible view whose text or hint is that text, searched from root. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            if (text.contentEquals(t.getText()) || (t.getHint() != null && text.contentEquals(t.getHint()))) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected View on(String text) {
        View v = find(main.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + screen());
        }
        return v;
    }

    protected void type(String hint, String value) {
        ((TextView) on(hint)).setText(value);
    }

    /** The text of the snackbar now shown (after its animation has run), or null. */
    protected String message() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        java.util.List<View> bars = new java.util.ArrayList<>();
        collect(main.getWindow().getDecorView(), android.support.design.R.id.snackbar_text, bars);
        return bars.isEmpty() ? null : ((TextView) bars.get(bars.size() - 1)).getText().toString();
    }

    private static void collect(View v, int id, java.util.List<View> into) {
        if (v.getId() == id && v.isShown()) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, into);
            }
        }
    }

    protected void tapMenu(int id) {
        shadowOf(main).clickMenuItem(id);
        idle(100);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
