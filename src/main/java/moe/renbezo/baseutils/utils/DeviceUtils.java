/*
 * Gives a device id made once from a random UUID and kept in the "device_info" preferences.
 */
package moe.renbezo.baseutils.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import moe.renbezo.baseutils.Init;

/**
 * 设备相关的工具
 */
public class DeviceUtils {
    private static final String DEVICE = "device_info";
    private static final String DEVICE_UUID = "uuid";

    /**
     * 获取设备 ID。第一次调用时生成并保存，之后一直返回同一个值。
     *
     * @return UUID
     */
    public static String getUUID() {
        SharedPreferences sp = Init.getApplication().getSharedPreferences(DEVICE, Context.MODE_PRIVATE);
        String uuid = sp.getString(DEVICE_UUID, "");
        // A missing or empty stored value both count as not yet generated, so a fresh id is made
        // and saved.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(DEVICE_UUID, uuid).apply();
        }
        return uuid;
    }
}
