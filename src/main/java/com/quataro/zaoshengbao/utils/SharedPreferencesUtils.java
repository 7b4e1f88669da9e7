/*
 * Wraps the "user_info" preference file, the same file UserInfoFragment and DeviceUtils write to,
 * with helpers for a dialog flag and the cached teacher profile.
 */
package com.quataro.zaoshengbao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quataro.zaoshengbao.bean.UserInfoModel;

import moe.renbezo.baseutils.Init;

public class SharedPreferencesUtils {
    private static final String USER = "user_info";
    private static final String SHOW_DIALOG_MEMBER = "SHOW_DIALOG_MEMBER";

    /**
     * Each call returns a new editor, so each chained put sequence must end in its own apply.
     */
    public static SharedPreferences.Editor getEditor() {
        return Init.getApplication().getSharedPreferences(USER, Context.MODE_PRIVATE).edit();
    }

    public static SharedPreferences getSharedPreferences() {
        return Init.getApplication().getSharedPreferences(USER, Context.MODE_PRIVATE);
    }

    /**
     * Returns true until setNeedShowDialogMember has stored a value.
     */
    public static boolean needShowDialogMember() {
        return getSharedPreferences().getBoolean(SHOW_DIALOG_MEMBER, true);
    }

    public static void setNeedShowDialogMember(boolean show) {
        getEditor().putBoolean(SHOW_DIALOG_MEMBER, show).apply();
    }

    /**
     * Keeps the teacher's face, branch and name, which the QR page shows.
     */
    public static void saveUser(UserInfoModel userInfoModel) {
        // These keys match the USER_INFO_FACE, USER_INFO_BRANCH and USER_INFO_NAME constants in
        // UserInfoFragment. Position is not stored here.
        getEditor()
                .putString("face", userInfoModel.getTeacherLogo())
                .putString("branch", userInfoModel.getBranchTitle())
                .putString("name", userInfoModel.getTeacherTitle())
                .apply();
    }
}
