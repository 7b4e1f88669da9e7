// Stands in for Crashlytics (com.crashlytics.android.Crashlytics): keeps the user id that crash
// reports would be tagged with and logs it.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static String sUserIdentifier;

    public static void setUserIdentifier(String identifier) {
        sUserIdentifier = identifier;
        Log.i(TAG, "user identifier: " + identifier);
    }
}
