/*
 * Opens a web address in a Custom Tab when a browser that can view the address also offers the
 * Custom Tabs service; otherwise it hands a plain view Intent to IntentUtils.
 */
package moe.renbezo.webviewutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;

import moe.renbezo.baseutils.utils.IntentUtils;

/**
 * 用 Chrome Custom Tab 打开网页
 */
public class ChromeCustomTabHelper {

    /**
     * 有支持 Custom Tab 的浏览器时用 Custom Tab 打开，否则交给其他能打开网页的应用
     */
    public static void openUrlAnyway(Context context, String url) {
        Uri uri = Uri.parse(url);
        String packageName = getCustomTabPackage(context, uri);
        if (packageName != null) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // Setting the package makes the tab open in the browser found below, rather than going
            // through a chooser or the default handler.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        } else {
            IntentUtils.startIntent(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    // 能打开该地址、且提供 Custom Tab 服务的浏览器包名，没有时为 null
    private static String getCustomTabPackage(Context context, Uri uri) {
        PackageManager pm = context.getPackageManager();
        // Browsers are checked in the order queryIntentActivities returns them, and the first one
        // that offers the service is chosen.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0)) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            // A non-null result means this package declares a service for the Custom Tabs
            // connection action.
            if (pm.resolveService(serviceIntent, 0) != null) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }
}
