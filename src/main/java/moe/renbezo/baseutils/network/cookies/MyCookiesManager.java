/*
 * Keeps OkHttp cookies in a static map keyed by domain, path and name, mirrored in the "cookies"
 * SharedPreferences file. The map is loaded from preferences on first use. Every save, load or
 * clear changes map and preferences together while holding the class lock, so all instances share
 * one store. Expired cookies are dropped both when a response sends them and when a request load
 * finds them.
 */
package moe.renbezo.baseutils.network.cookies;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moe.renbezo.baseutils.Init;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 保存在 SharedPreferences 中的 Cookie，应用重启后登录状态仍在
 */
public class MyCookiesManager implements CookieJar {
    private static final String COOKIES = "cookies";

    private static Map<String, Cookie> sCookies;

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (MyCookiesManager.class) {
            Map<String, Cookie> store = getCookies();
            SharedPreferences.Editor editor = getPreferences().edit();
            for (Cookie cookie : cookies) {
                // E.g. domain "d", path "/", name "n" gives "d|/|n"; a later cookie with the same
                // key replaces the earlier one.
                String key = getKey(cookie);
                // 已过期的 Cookie 是服务器要求删除的
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    store.remove(key);
                    editor.remove(key);
                } else {
                    store.put(key, cookie);
                    editor.putString(key, encode(cookie));
                }
            }
            // apply writes the file in the background; the map already holds the change.
            editor.apply();
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        synchronized (MyCookiesManager.class) {
            SharedPreferences.Editor editor = getPreferences().edit();
            Iterator<Map.Entry<String, Cookie>> iterator = getCookies().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Cookie> entry = iterator.next();
                if (entry.getValue().expiresAt() < System.currentTimeMillis()) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the map.
                    iterator.remove();
                    editor.remove(entry.getKey());
                } else if (entry.getValue().matches(url)) {
                    result.add(entry.getValue());
                }
            }
            editor.apply();
        }
        return result;
    }

    /**
     * 清除全部 Cookie（退出登录）
     */
    public static void clearAllCookies() {
        synchronized (MyCookiesManager.class) {
            getCookies().clear();
            getPreferences().edit().clear().apply();
        }
    }

    private static SharedPreferences getPreferences() {
        // Init.init must have run, or getApplication is null and this throws.
        return Init.getApplication().getSharedPreferences(COOKIES, Context.MODE_PRIVATE);
    }

    private static Map<String, Cookie> getCookies() {
        if (sCookies == null) {
            sCookies = new HashMap<>();
            for (Map.Entry<String, ?> entry : getPreferences().getAll().entrySet()) {
                // Values are cast to String, and entries that decode to null are skipped rather
                // than stored.
                Cookie cookie = decode((String) entry.getValue());
                if (cookie != null) {
                    sCookies.put(entry.getKey(), cookie);
                }
            }
        }
        return sCookies;
    }

    private static String getKey(Cookie cookie) {
        return cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
    }

    // 保存为 "来源地址\nSet-Cookie 形式的文本"，读取时用同一地址解析回来
    private static String encode(Cookie cookie) {
        // The origin is the scheme chosen by the secure flag, then domain and path, so
        // Cookie.parse later gets a url the cookie can belong to.
        String origin = (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path();
        return origin + "\n" + cookie.toString();
    }

    private static Cookie decode(String saved) {
        int split = saved.indexOf('\n');
        HttpUrl origin = HttpUrl.parse(saved.substring(0, split));
        return Cookie.parse(origin, saved.substring(split + 1));
    }
}
