// Stands in for the LeanCloud SDK's set-up class (com.avos.avoscloud.AVOSCloud): keeps the
// application Context the installation record is stored with.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
