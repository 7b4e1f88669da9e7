/*
 * Keeps the running Application in a static field, set in onCreate before the renbezo utilities
 * and AVOSCloud are initialised, so getInstance works for everything started afterwards.
 */
package com.quataro.zaoshengbao;

import android.app.Application;

import com.avos.avoscloud.AVOSCloud;

import moe.renbezo.baseutils.Init;

public class ApplicationEx extends Application {
    private static ApplicationEx instance;

    public static ApplicationEx getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Init.init(this);
        // 推送安装 ID 需要
        AVOSCloud.initialize(this);
    }
}
