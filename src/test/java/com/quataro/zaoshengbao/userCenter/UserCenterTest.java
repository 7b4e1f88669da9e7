/*
 * Robolectric tests that drive MainActivity's user tab against the test server from
 * TestUtil.server(), checking what the screens show and what reaches the server. Each test seeds a
 * signed-in session and profile through openTab, which writes the profile with blocking Retrofit
 * calls before the activity is built, then waits until the tab has bound the loaded user. The
 * helpers re-read the fragment in container_user_center whenever a page changes and gather
 * EditTexts by walking the view tree. updates() filters the recorded requests down to profile and
 * branch saves. Results are checked by asking the server again (serverProfile, signedIn) instead
 * of trusting the UI.
 */
package com.quataro.zaoshengbao.userCenter;

import static com.quataro.zaoshengbao.TestUtil.idleForUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.customtabs.CustomTabsService;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;
import com.quataro.zaoshengbao.bean.UserInfoModel;
import com.quataro.zaoshengbao.container.ContainerActivity;
import com.quataro.zaoshengbao.databinding.FragmentSlaveQrcodeBinding;
import com.quataro.zaoshengbao.databinding.FragmentUserCenterBinding;
import com.quataro.zaoshengbao.login.LoginActivity;
import com.quataro.zaoshengbao.myPromoList.MyPromoListFragment;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.qr.SlaveQRCodeFragment;
import com.quataro.zaoshengbao.slaveList.SlaveListFragment;
import com.quataro.zaoshengbao.webview.WebViewActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The user tab: profile card, profile editing with avatar, sign-out, QR, promos, helpers, about, feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCenterTest {

    private MainActivity main;
    private ActivityController<MainActivity> controller;
    /**
     * The request list from TestUtil, taken in openTab once seeding is done; updates() reads it
     * for the profile saves the UI sent.
     */
    private List<String> requests;

    @Before
    public void setUp() {
        // Runs before every test so the server is up; the tests call the same method again later
        // only to build file URLs from its baseUrl().
        TestUtil.server();
    }

    /** Signed in as phone with that profile (logo null: none sent), on the user tab. */
    private View openTab(String phone, String name, String position, String branch, String addr, String logo) {
        // The session is set first so the seeding calls below are made as this phone's user.
        TestUtil.session(phone);
        RetrofitApi.userInfo api = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class);
        // A null name skips seeding, so the user has no profile or branch data; the elevation test
        // needs nothing more.
        if (name != null) {
            (logo == null ? api.updateUserInfo(branch, name, position) : api.updateUserInfo(branch, name, position, logo))
                    .toBlocking().first();
            // The branch name and address go in a separate call from the teacher fields, which is
            // why a full save is later expected to send two update requests.
            api.updateBranchInfo(branch, addr, null).toBlocking().first();
        }
        // Taken after seeding: the unchanged-profile test expects updates() to be empty straight
        // after openTab, so the seeding saves must not count.
        requests = TestUtil.requests();
        // setup() runs create, start and resume, so the activity is visible before the tab is
        // tapped.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.nav_user_center).performClick();
        // The fragment existing is not enough: the wait ends only once the binding holds a user,
        // that is, once the profile request has answered.
        idleForUntil(() -> top() instanceof UserCenterFragment && top().getView() != null
                && ((FragmentUserCenterBinding) DataBindingUtil.findBinding(top().getView())).getUser() != null, 5000);
        return top().getView();
    }

    /**
     * Looked up on each call because the container swaps fragments (profile, QR, lists); a stored
     * reference would go stale after each navigation.
     */
    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_user_center);
    }

    private View openProfile() {
        top().getView().findViewById(R.id.user_info_layout).performClick();
        // Waits for all four fields and for the name field to have text, so the loaded profile is
        // in the form before a test reads or changes it.
        idleForUntil(() -> top() instanceof UserInfoFragment && fields().size() == 4
                && fields().get(0).getText().length() > 0, 3000);
        return top().getView();
    }

    private List<EditText> fields() {
        List<EditText> edits = new ArrayList<>();
        collect(top().getView(), EditText.class, edits);
        return edits;
    }

    /**
     * Depth-first and parent-first, so views come in layout order; the tests rely on the fields
     * arriving as name, position, branch title, branch address (indices 0 to 3).
     */
    private static <T> void collect(View v, Class<T> type, List<T> into) {
        if (type.isInstance(v)) {
            into.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, into);
            }
        }
    }

    /**
     * Asks the server directly, blocking, so assertions see what was stored rather than what the
     * screen shows.
     */
    private static UserInfoModel serverProfile() {
        return RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class).getUserInfo()
                .toBlocking().first().getData().getUserinfo();
    }

    private List<String> updates() {
        List<String> sent = new ArrayList<>();
        // Iterates over a copy so requests recorded while the loop runs don't disturb it.
        for (String r : new ArrayList<>(requests)) {
            // Only the two profile save paths count; a save with changes is expected to add one of
            // each, so the tests wait for exactly two.
            if (r.startsWith("teacher_up/") || r.startsWith("branch_up/")) {
                sent.add(r);
            }
        }
        return sent;
    }

    @Test
    public void userCentreShowsProfileAvatarOrNameAndCounts() {
        View card = openTab("13500000011", "周老师", "校长", "小天才艺术", "中山路1号", null).findViewById(R.id.user_info_layout);
        // Without a logo the card text starts with an extra name line. The logo case below starts
        // straight at "name / position", so that line is absent there. The two "2" lines are the
        // counts shown above 地推点 and 兼职.
        assertEquals("周老师\n周老师 / 校长\n机构名称：小天才艺术\n机构地址：中山路1号\n>\n2\n地推点\n2\n兼职",
                TestUtil.screenText(card));
        // The card holds two RoundedImageViews in layout order. Without a logo the first is hidden
        // and the second shown, and setting a logo flips them.
        List<RoundedImageView> avatars = new ArrayList<>();
        collect(card, RoundedImageView.class, avatars);
        assertEquals(View.GONE, avatars.get(0).getVisibility());
        assertEquals(View.VISIBLE, avatars.get(1).getVisibility());

        // A picture already on the test server, used as the teacher's logo.
        String logo = TestUtil.server().baseUrl() + "/files/art/advert.png";
        card = openTab("13500000012", "吴老师", "主管", "小天才艺术", "中山路2号", logo).findViewById(R.id.user_info_layout);
        assertTrue(TestUtil.screenText(card).startsWith("吴老师 / 主管\n"));
        avatars.clear();
        collect(card, RoundedImageView.class, avatars);
        assertEquals(View.VISIBLE, avatars.get(0).getVisibility());
        assertEquals(View.GONE, avatars.get(1).getVisibility());
        RoundedImageView avatar = avatars.get(0);
        // The avatar loads asynchronously from the logo URL, so the test waits for a drawable to
        // appear.
        idleForUntil(() -> avatar.getDrawable() != null, 5000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the native mode has no region decoder, which the crop uses
    public void profileEditWithCroppedAvatarIsSaved() throws Exception {
        openTab("13500000013", "郑老师", "老师", "旧机构", "旧地址", null);
        View page = openProfile();
        // without an avatar the 头像 row keeps its placeholder circle
        assertNotNull(((ImageView) ((ViewGroup) page.findViewById(R.id.user_face_layout)).getChildAt(1)).getDrawable());
        // Returns the crop screen's start intent once the gallery result has been handled.
        ShadowActivity.IntentForResult crop = pickPhoto(page);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Robolectric doesn't launch started activities, so the test builds the crop activity
        // itself from the intent the app sent.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The crop screen shows a loading dialog while it reads the photo; Done is tapped only
        // after it closes.
        idleForUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        cropper.findViewById(R.id.btn_done).performClick();
        idleForUntil(cropper::isFinishing, 5000);
        // Passes the cropper's result code and data back to MainActivity, as the system would
        // after the crop screen finishes.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload shows a ProgressDialog; waiting for it to close means the avatar upload has
        // finished before the form is saved.
        idleForUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing(), 10000);

        // Fields in layout order: name, position, branch title, branch address.
        List<EditText> edits = fields();
        edits.get(0).setText("郑小芳");
        edits.get(1).setText("教务");
        edits.get(2).setText("新机构");
        edits.get(3).setText("新地址");
        page.findViewById(R.id.save_btn).performClick();
        // Two update requests mean the teacher save and the branch save have both been sent.
        idleForUntil(() -> top() instanceof UserCenterFragment && updates().size() == 2, 5000);
        // Gives the server a moment after the requests were seen before the profile is read back.
        Thread.sleep(500);
        UserInfoModel saved = serverProfile();
        assertEquals("郑小芳 教务 新机构 新地址", saved.getTeacherTitle() + " " + saved.getPosition() + " "
                + saved.getBranchTitle() + " " + saved.getBranchAddr());
        // The logo is passed as the failure message so a wrong URL shows up in the report; it must
        // now point at the uploaded image folder, not the old one.
        assertTrue(saved.getTeacherLogo(), saved.getTeacherLogo().startsWith(TestUtil.server().baseUrl() + "/files/img/"));
        BufferedImage avatar = ImageIO.read(new URL(saved.getTeacherLogo()));
        // The 300x200 photo from pickPhoto must have been cropped to a square.
        assertEquals(avatar.getWidth(), avatar.getHeight());
    }

    /** Picks a 300x200 photo in the gallery; returns the crop screen's start, which the test answers. */
    private ShadowActivity.IntentForResult pickPhoto(View page) throws Exception {
        // Registers a fake gallery for image ACTION_PICK so the package manager can resolve the
        // app's pick intent.
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "gallery";
        picker.activityInfo.name = "gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, picker);
        page.findViewById(R.id.user_face_layout).performClick();
        // The app starts the picker for a result; the checks confirm it asks for any image type.
        ShadowActivity.IntentForResult picked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picked.intent.getAction());
        assertEquals("image/*", picked.intent.getType());
        // A blank 300x200 JPEG in the app's cache, returned as a file Uri the way a gallery would
        // return its pick.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        shadowOf(main).receiveResult(picked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A one-element array, because the lambda below cannot assign a local variable.
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        // The crop screen is started only after the app has handled the picked photo, so the test
        // polls for it.
        idleForUntil(() -> (crop[0] = shadowOf(main).getNextStartedActivityForResult()) != null, 5000);
        return crop[0];
    }

    @Test
    public void aFailedAvatarUploadKeepsTheEarlierLogo() throws Exception {
        String logo = TestUtil.server().baseUrl() + "/files/art/advert.png";
        openTab("13500000019", "冯老师", "老师", "机构", "地址", logo);
        View page = openProfile();
        // The crop screen reports success but left its file empty, so the server refuses the upload.
        shadowOf(main).receiveResult(pickPhoto(page).intent, Activity.RESULT_OK, new Intent());
        // The app answers the empty crop result with this message instead of uploading.
        idleForUntil(() -> "请选择图片".equals(TestUtil.snackbar(main)), 5000);
        fields().get(0).setText("冯小芳");
        page.findViewById(R.id.save_btn).performClick();
        idleForUntil(() -> top() instanceof UserCenterFragment && updates().size() == 2, 5000);
        Thread.sleep(500);
        // Runs callbacks still queued on the main looper, so any preference write from the save
        // response has happened before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Both the server copy and the locally cached "face" entry must still hold the original
        // logo after the failed upload and a later save.
        assertEquals(logo, serverProfile().getTeacherLogo());
        assertEquals(logo, main.getSharedPreferences("user_info", 0).getString("face", null));
    }

    @Test
    public void aPhotoPickedWhenTheProfileNeverArrivedIsDropped() throws Exception {
        // No session, so the profile request fails and the tab shows 请先登录 instead of a user.
        TestUtil.session(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_user_center).performClick();
        idleForUntil(() -> top() instanceof UserCenterFragment && "请先登录".equals(TestUtil.snackbar(main)), 5000);
        top().getView().findViewById(R.id.user_info_layout).performClick();
        idleForUntil(() -> top() instanceof UserInfoFragment && top().getView() != null, 3000);
        settle();
        // A crop result arriving while the profile page has no data must leave the user on that
        // page.
        shadowOf(main).receiveResult(pickPhoto(top().getView()).intent, Activity.RESULT_OK, new Intent());
        settle();
        assertTrue(top() instanceof UserInfoFragment);
    }

    @Test
    @Config(qualifiers = "+hdpi")
    public void leavingTheUserCentrePutsBackAFourDpBarShadow() {
        openTab("13500000020", null, null, null, null, null);
        // On the user centre the action bar is flat.
        assertEquals(0f, main.getSupportActionBar().getElevation(), 0f);
        // Pausing and stopping stands in for leaving the tab; the bar's elevation must be restored
        // then.
        controller.pause().stop();
        assertEquals(6f, main.getSupportActionBar().getElevation(), 0f);
    }

    @Test
    public void profileChecksInOrderAndSendsNothingUnchanged() throws Exception {
        openTab("13500000014", "王老师", "老师", "机构", "地址", null);
        openProfile();
        // Backing out of an untouched profile must send no update.
        main.onBackPressed();
        idleForUntil(() -> top() instanceof UserCenterFragment && top().getView() != null, 3000);
        settle();
        assertEquals(List.of(), updates());

        View page = openProfile();
        for (EditText edit : fields()) {
            edit.setText("");
        }
        // Messages in field order: each tap on save reports the first field that is still blank.
        int[] checks = {R.string.pls_input_name, R.string.pls_input_position, R.string.pls_input_branch_title,
                R.string.pls_input_address};
        // Each pass taps save, expects the message for field i while the page stays open, then
        // fills field i so the next tap moves on. The last pass fills the address without tapping
        // again, so no save is ever sent.
        for (int i = 0; i < checks.length; i++) {
            page.findViewById(R.id.save_btn).performClick();
            String expected = main.getString(checks[i]);
            idleForUntil(() -> expected.equals(TestUtil.snackbar(main)), 3000);
            assertTrue(top() instanceof UserInfoFragment);
            fields().get(i).setText("值" + i);
            Thread.sleep(1100); // the save button takes one tap a second
        }
        settle();
        assertEquals(List.of(), updates());
    }

    /** Gives a request that should not happen time to arrive. */
    private static void settle() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs anything the late request posted to the main thread, so its effect is visible to
        // the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean signedIn() {
        // A status of 1 from the profile call is taken as a live session on the server.
        return RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class).getUserInfo()
                .toBlocking().first().getStatus() == 1;
    }

    @Test
    public void signOutOnlyAfterConfirmationClearsTheSessionAndLeavesOnlyLogin() {
        openTab("13500000015", "钱老师", "老师", "机构", "地址", null);
        openProfile();
        shadowOf(main).clickMenuItem(R.id.logout);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestUtil.screenText(ask.getWindow().getDecorView()).startsWith("确定要退出么？"));
        // Cancelling must neither start another screen nor end the server session.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(signedIn());

        shadowOf(main).clickMenuItem(R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Both flags must be set, so the login screen starts a fresh task that replaces
        // MainActivity's.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The server session is gone, not just the local one.
        assertFalse(signedIn());
    }

    @Test
    public void myQrMyPromosAndMyHelpersOpenFromTheUserCentre() {
        openTab("13500000016", "孙老师", "老师", "机构", "地址", null);
        top().getView().findViewById(R.id.my_qr_code).performClick();
        idleForUntil(() -> top() instanceof SlaveQRCodeFragment && top().getView() != null, 5000);
        // The expected QR content is the invite URL as the server gives it, fetched the same way.
        String invite = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class).getInviteUrl()
                .toBlocking().first().getData().getUrl();
        assertEquals(invite, ((FragmentSlaveQrcodeBinding) DataBindingUtil.findBinding(top().getView())).getImg());
        assertEquals("我的二维码", String.valueOf(main.getSupportActionBar().getTitle()));

        main.onBackPressed();
        idleForUntil(() -> top() instanceof UserCenterFragment && top().getView() != null, 3000);
        top().getView().findViewById(R.id.my_promo).performClick();
        // The promo list is complete once both server-side entries are on screen.
        idleForUntil(() -> top() instanceof MyPromoListFragment && top().getView() != null
                && TestUtil.screenText(top().getView()).contains("新街口广场")
                && TestUtil.screenText(top().getView()).contains("河西万达"), 5000);

        main.onBackPressed();
        idleForUntil(() -> top() instanceof UserCenterFragment && top().getView() != null, 3000);
        top().getView().findViewById(R.id.my_slave).performClick();
        // The helpers' sign-ins of the last days all count: the range starts on the first day.
        idleForUntil(() -> top() instanceof SlaveListFragment && top().getView() != null
                && TestUtil.screenText(top().getView()).contains("王小明")
                && TestUtil.screenText(top().getView()).contains("李晓红"), 5000);
    }

    @Test
    public void aboutOpensTheLicencePagesFromTheAssets() throws Exception {
        openTab("13500000017", "李老师", "老师", "机构", "地址", null);
        top().getView().findViewById(R.id.about).performClick();
        // About opens a separate ContainerActivity, which the test has to build itself.
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), about.getComponent().getClassName());
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, about).setup();
        ContainerActivity container = controller.get();
        // Asset names paired by index with the rows that open them.
        String[] rows = {"service_license", "license"};
        int[] ids = {R.id.service_license, R.id.open_source_license};
        for (int i = 0; i < ids.length; i++) {
            container.findViewById(ids[i]).performClick();
            Activity page = TestUtil.follow(container, 3000);
            assertTrue(page instanceof WebViewActivity);
            WebView web = page.findViewById(R.id.web_view);
            // Each licence page loads its HTML from the app's assets.
            assertEquals("file:///android_asset/" + rows[i] + ".html", shadowOf(web).getLastLoadedUrl());
            // Opening the asset proves the file exists; a missing file throws and fails the test.
            page.getAssets().open(rows[i] + ".html").close();
        }
        // Back from a licence page, the same about page shows again.
        Fragment shown = container.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Pausing and resuming the container stands in for coming back from the licence page.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(shown, container.getSupportFragmentManager().findFragmentById(R.id.fragment));
    }

    @Test
    public void feedbackOpensInACustomTabWhereThereIsOneElseInTheBrowser() throws Exception {
        openTab("13500000018", "赵老师", "老师", "机构", "地址", null);
        Uri feedback = Uri.parse("http://feedback.example/feed_back/?from=2");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // A browser that handles VIEW for the feedback URL, but at first no Custom Tabs service.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, feedback), browser);

        top().getView().findViewById(R.id.feedback).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(feedback, opened.getData());
        // With no Custom Tabs service the link opens as a plain VIEW intent with no session extra.
        assertFalse(opened.hasExtra("android.support.customtabs.extra.SESSION"));

        ComponentName tabs = new ComponentName("browser", "browser.Tabs");
        // Adds a service in the same browser package that answers the Custom Tabs connection
        // action, so the next tap can use a tab.
        shadowOf(main.getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(main.getPackageManager()).addIntentFilterForService(tabs,
                new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        // Spaces the second tap on the same button more than a second after the first, like the
        // save test does.
        Thread.sleep(1100);
        top().getView().findViewById(R.id.feedback).performClick();
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(feedback, tab.getData());
        // The tab intent is aimed at the browser package that offers the service, and carries the
        // session extra.
        assertEquals("browser", tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}
