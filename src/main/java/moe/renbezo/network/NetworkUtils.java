/*
 * Checks through ConnectivityManager whether the device currently has an active network that
 * reports itself as available.
 */
package moe.renbezo.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import moe.renbezo.baseutils.Init;

/**
 * 设置网络有关的工具
 */
public class NetworkUtils {
    /**
     * 检测网络是否可达
     *
     * @return true 为可达
     */
    public static Boolean isNetworkReachable() {
        ConnectivityManager cm = (ConnectivityManager) Init.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo current = cm.getActiveNetworkInfo();
        // Having no active network, so a null value, counts as unreachable and gives false.
        return current != null && current.isAvailable();
    }
}
