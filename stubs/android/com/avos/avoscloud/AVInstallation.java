// Stands in for the LeanCloud push installation (com.avos.avoscloud.AVInstallation): a random
// installation id made once per device and kept in SharedPreferences.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AVInstallation {

    private static final String PREFS = "com.avos.avoscloud.installation";
    private static final String KEY_INSTALLATION_ID = "installationId";

    private static AVInstallation sCurrent;

    private final String installationId;

    private AVInstallation(String installationId) {
        this.installationId = installationId;
    }

    /**
     * Needs AVOSCloud.initialize to have run.
     */
    public static synchronized AVInstallation getCurrentInstallation() {
        if (AVOSCloud.applicationContext == null) {
            throw new IllegalStateException("AVOSCloud.initialize was not called");
        }
        if (sCurrent == null) {
            SharedPreferences sp = AVOSCloud.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = sp.getString(KEY_INSTALLATION_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_INSTALLATION_ID, id).apply();
            }
            sCurrent = new AVInstallation(id);
        }
        return sCurrent;
    }

    public String getInstallationId() {
        return installationId;
    }
}
