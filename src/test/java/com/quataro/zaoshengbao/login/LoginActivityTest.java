/*
 * Tests LoginActivity against the test server. Each test starts signed out. open() builds the
 * activity with a phone number and a code already typed, and shows() checks the screen text. The
 * tests cover requesting a code and its countdown, requests refused on the device or by the
 * server, and a sign-in that starts MainActivity in a cleared task and registers the device. They
 * also cover a wrong code submitted from the keyboard's done action.
 */
package com.quataro.zaoshengbao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.quataro.zaoshengbao.MainActivity;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.TestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // A null session signs out, so each test starts with no user.
        TestUtil.session(null);
    }

    @Test
    public void signCodeStartsCountdownThatEndsEnabled() {
        Activity login = open("13900000021", "");
        Button button = login.findViewById(R.id.get_sign_code_button);
        button.performClick();
        // The button turns off when the countdown starts, after the server has sent a code.
        TestUtil.idleUntil(() -> !button.isEnabled(), 5000);
        assertTrue(TestUtil.server().lastCode("13900000021") != null);
        assertTrue(shows(login, login.getString(R.string.sign_code_send)));
        // During the countdown the label reads seconds, for example "59s".
        assertTrue(button.getText().toString().matches("\\d+s"));
        // Advancing the main looper by 61 seconds of fake time runs the countdown out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals(login.getString(R.string.get_sign_code), button.getText().toString());
    }

    @Test
    public void signCodeRefusedLocallyOrByServer() {
        Activity login = open("1390000", "");
        login.findViewById(R.id.get_sign_code_button).performClick();
        // A seven-digit number is refused with phone_number_error.
        TestUtil.idleUntil(() -> shows(login, login.getString(R.string.phone_number_error)), 5000);

        Activity refused = open("1390000abc", "");
        Button button = refused.findViewById(R.id.get_sign_code_button);
        button.performClick();
        // This number is answered with "手机号码不正确", and the button stays enabled because no
        // countdown starts.
        TestUtil.idleUntil(() -> shows(refused, "手机号码不正确"), 5000);
        assertTrue(button.isEnabled());
    }

    @Test
    public void signInOpensMainAndSendsStart() {
        Activity login = open("13900000022", "");
        login.findViewById(R.id.get_sign_code_button).performClick();
        TestUtil.idleUntil(() -> TestUtil.server().lastCode("13900000022") != null, 5000);
        ((EditText) login.findViewById(R.id.sign_code_txt)).setText(TestUtil.server().lastCode("13900000022"));
        // Counting devices before sign-in gives the index where the new registration will appear.
        int devices = TestUtil.server().devices().size();
        login.findViewById(R.id.login_button).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog shows at once on the click, before the reply arrives.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        Intent next = waitForStart(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masks only the two flags, so other flags on the intent do not matter.
        assertEquals(flags, next.getFlags() & flags);
        assertFalse(progress.isShowing());
        TestUtil.idleUntil(() -> TestUtil.server().devices().size() > devices, 5000);
        // The new registration's third field must be filled.
        assertTrue(TestUtil.server().devices().get(devices)[2] != null);
    }

    @Test
    public void signInRefusedLocallyOrWithWrongCodeOnDone() {
        Activity shortCode = open("13900000023", "123");
        shortCode.findViewById(R.id.login_button).performClick();
        // A three-digit code is refused with phone_number_or_sign_code_error.
        TestUtil.idleUntil(() -> shows(shortCode, shortCode.getString(R.string.phone_number_or_sign_code_error)), 5000);

        Activity wrong = open("13900000023", "0000");
        ((EditText) wrong.findViewById(R.id.sign_code_txt)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestUtil.idleUntil(() -> shows(wrong, "验证码错误"), 5000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A refused code dismisses the progress dialog and starts no activity.
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    private static Activity open(String phone, String code) {
        // setup() runs the activity's lifecycle through resume before the fields are filled.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.sign_code_txt)).setText(code);
        return login;
    }

    private static boolean shows(Activity activity, String text) {
        return TestUtil.screenText(activity.getWindow().getDecorView()).contains(text);
    }

    private static Intent waitForStart(Activity from) {
        Intent[] next = new Intent[1];
        // The one-element array carries the result out of the lambda, which cannot assign a local
        // variable.
        TestUtil.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 5000);
        return next[0];
    }
}
