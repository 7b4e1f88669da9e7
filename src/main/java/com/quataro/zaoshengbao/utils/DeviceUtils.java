/*
 * Adds a LeanCloud installation ID lookup to the base device utilities, caching the ID in the
 * "user_info" preferences under the key lcid3.
 */
package com.quataro.zaoshengbao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.avos.avoscloud.AVInstallation;
import com.quataro.zaoshengbao.ApplicationEx;

import moe.renbezo.baseutils.utils.LogHelper;

public class DeviceUtils extends moe.renbezo.baseutils.utils.DeviceUtils {
    private static final String LCID = "lcid3";

    /**
     * 获取LeanCloud 安装 ID
     * @return LCID
     */
    public static String getLeanCloudID() {
        SharedPreferences sp = ApplicationEx.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // A cached non-empty ID is returned without contacting the SDK.
        String lcid = sp.getString(LCID, "");
        if (TextUtils.isEmpty(lcid)) {
            try {
                lcid = AVInstallation.getCurrentInstallation().getInstallationId();
            } catch (Exception e) {
                LogHelper.e(e);
                lcid = "";
            }
            // The result is written even when it is empty, so the next call tries the SDK again.
            sp.edit().putString(LCID, lcid).apply();
        }
        if(TextUtils.isEmpty(lcid)) {
            lcid = "";
            // 10 秒后重试
            new CountDownTimer(10 * 1000, 10 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    getLeanCloudID();
                }
            }.start();
        }
        LogHelper.i("leancloud ID = " + lcid);
        // The caller may get "" on the first call while the retry is still pending.
        return lcid;
    }
}
