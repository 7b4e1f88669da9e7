package com.quataro.zaoshengbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quataro.zaoshengbao.login.LoginActivity;
import com.quataro.zaoshengbao.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start (README): the host's part. Starts the backend replacement, launches SplashActivity with
 * ApplicationEx under Robolectric, follows the activities that open, prints the screen it ends on and
 * writes target/start.png. With -Dzsb.phone=NUMBER it signs in on the login screen with the code the
 * backend replacement prints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestUtil.server();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity = TestUtil.follow(activity, 10000);
        String phone = System.getProperty("zsb.phone");
        if (activity instanceof LoginActivity && phone != null && !phone.isEmpty()) {
            activity = TestUtil.signIn(activity, phone);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestUtil.idleUntil(() -> true, 0);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getName() + " ==");
        System.out.println(TestUtil.screenText(activity.getWindow().getDecorView()));
        System.out.println("screenshot: " + TestUtil.screenshot(activity, "start"));
    }
}
