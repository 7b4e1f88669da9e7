/*
 * Reports whether the device has an active network that is also available, asking the system
 * ConnectivityManager through the application instance; it returns false when no network is
 * active.
 */
package com.quataro.zaoshengbao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quataro.zaoshengbao.ApplicationEx;

public class NetworkUtils {
    public static Boolean isNetworkReachable() {
        ConnectivityManager cm = (ConnectivityManager) (ApplicationEx.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo current = cm.getActiveNetworkInfo();

        return current != null && current.isAvailable();

    }
}
