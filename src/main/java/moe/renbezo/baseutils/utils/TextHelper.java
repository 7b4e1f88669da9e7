/*
 * Decides whether a string should be shown: false for null or empty text.
 */
package moe.renbezo.baseutils.utils;

import android.text.TextUtils;

/**
 * 文本相关的工具
 */
public class TextHelper {
    //文本不为 null 且不为空时才需要显示
    public static boolean isVisible(String text) {
        return !TextUtils.isEmpty(text);
    }
}
