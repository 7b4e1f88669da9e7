/*
 * Keeps the Application in a static field; getApplication returns null until init has been called.
 */
package moe.renbezo.baseutils;

import android.app.Application;

/**
 * 保存 Application，供各工具类取 Context。由 Application.onCreate 调用 init。
 */
public class Init {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
