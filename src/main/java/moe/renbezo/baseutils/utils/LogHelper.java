/*
 * Static helpers that show a short Toast on the application returned by Init and write error or
 * info lines to the log under one fixed tag.
 */
package moe.renbezo.baseutils.utils;

import android.util.Log;

import moe.renbezo.baseutils.Init;

/**
 * Log 与 Toast 的工具
 */
public class LogHelper {
    private static final String TAG = "LogHelper";

    public static void Toast(String message) {
        android.widget.Toast.makeText(Init.getApplication(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void e(Exception e) {
        // The exception itself is passed as well, so its stack trace is logged along with the
        // message.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
