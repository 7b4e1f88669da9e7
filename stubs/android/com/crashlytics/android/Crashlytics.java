// Stands in for Crashlytics (com.crashlytics.android.Crashlytics): logs the user id that crash
// reports would be tagged with.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void setUserIdentifier(String identifier) {
        Log.i("Crashlytics", "user identifier: " + identifier);
    }
}
