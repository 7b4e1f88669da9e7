package com.quataro.zaoshengbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import moe.renbezo.baseutils.network.cookies.MyCookiesManager;

/** Runs the backend replacement once per Robolectric sandbox and drives screens the way a user does. */
public final class TestUtil {

    private static BackendServer server;

    private TestUtil() {
    }

    /**
     * Starts the backend replacement and points the app at it (before RetrofitNetwork is built).
     * Each sandbox (e.g. another graphics mode) has its own classes and so its own server, while the
     * system property is shared by the JVM: it is set again on every call.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("zsb.server", server.baseUrl());
        return server;
    }

    /** Idles the main looper until cond holds (network answers post back to it). */
    public static void idleUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and starts it, as the system would. */
    public static Activity follow(Activity from, long timeoutMs) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        return start(next[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts each test signed in as that phone (through the app's own client and cookie jar) or,
     * with null, signed out. Cookies are cached in a static field that outlives a test.
     */
    public static void session(String phone) {
        server();
        MyCookiesManager.clearAllCookies();
        if (phone != null) {
            RetrofitNetwork.getInstance().getSignCode(phone).toBlocking().first();
            RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class)
                    .login(phone, server().lastCode(phone)).toBlocking().first();
        }
    }

    /** Signs in through the login screen with the code the backend replacement printed. */
    public static Activity signIn(Activity login, String phone) {
        EditText phoneView = login.findViewById(R.id.phone_number);
        phoneView.setText(phone);
        login.findViewById(R.id.get_sign_code_button).performClick();
        idleUntil(() -> server().lastCode(phone) != null, 5000);
        ((EditText) login.findViewById(R.id.sign_code_txt)).setText(server().lastCode(phone));
        login.findViewById(R.id.login_button).performClick();
        return follow(login, 5000);
    }

    /** The texts a user sees on the screen, in layout order. */
    public static String screenText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Draws the window into target/NAME.png (needs native graphics mode). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("zsb.outputDir", "target"), name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static boolean recording;

    /**
     * The app's API requests from now on, as "name/?decoded form" (e.g. "news_list/?page=2"),
     * recorded by an interceptor added to its own client. Each call clears the list.
     */
    public static synchronized List<String> requests() {
        if (!recording) {
            RetrofitNetwork network = RetrofitNetwork.getInstance();
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) network.retrofit.callFactory();
            network.retrofit = network.retrofit.newBuilder().client(client.newBuilder().addInterceptor(chain -> {
                okhttp3.Request request = chain.request();
                String path = request.url().encodedPath();
                okio.Buffer body = new okio.Buffer();
                if (request.body() instanceof okhttp3.FormBody) {
                    request.body().writeTo(body);
                }
                REQUESTS.add(path.substring(path.indexOf("/api/") + 5) + "?"
                        + java.net.URLDecoder.decode(body.readUtf8(), "UTF-8"));
                return chain.proceed(request);
            }).build()).build();
            recording = true;
        }
        REQUESTS.clear();
        return REQUESTS;
    }

    /** Like idleUntil, but moves the looper clock on (delayed posts, frames, animations run). */
    public static void idleForUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the Snackbar on the screen, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
