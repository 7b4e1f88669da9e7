package com.quataro.zaoshengbao;

import android.content.Context;
import android.util.Log;

/**
 * Analytics stand-in: no analytics service is wired in, so each event is written to the log.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void addEvent(String event) {
        Log.i(TAG, event);
    }

    public static void addEvent(Context context, String event) {
        Log.i(TAG, context.getClass().getSimpleName() + ": " + event);
    }
}
