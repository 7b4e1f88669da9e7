/*
 * Starts intents only when some activity resolves them, either from the Application or from a
 * fragment for a result.
 */
package moe.renbezo.baseutils.utils;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import moe.renbezo.baseutils.Init;

/**
 * 启动 Intent 的工具，没有可处理的应用时不启动
 */
public class IntentUtils {

    /**
     * @return 没有应用可以处理时为 false
     */
    public static boolean startIntent(Intent intent) {
        Application application = Init.getApplication();
        if (intent.resolveActivity(application.getPackageManager()) == null) {
            return false;
        }
        // Required because the Application context is not an Activity and has no task to start
        // into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
        return true;
    }

    public static void startIntentForResult(Intent intent, Fragment fragment, int requestCode) {
        // Nothing resolving means nothing happens and the caller is not told.
        if (intent.resolveActivity(Init.getApplication().getPackageManager()) != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
