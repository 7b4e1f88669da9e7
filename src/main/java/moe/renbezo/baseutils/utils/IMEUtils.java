/*
 * Hides the soft keyboard for the window that the given view is attached to, using the
 * application's InputMethodManager.
 */
package moe.renbezo.baseutils.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import moe.renbezo.baseutils.Init;

/**
 * Input Method 的相关工具
 */
public class IMEUtils {
    //隐藏输入法
    public static void hideIME(View view) {
        InputMethodManager imm = (InputMethodManager) Init.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
