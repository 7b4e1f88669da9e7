package moe.renbezo.baseutils.utils;

import moe.renbezo.baseutils.Init;
import moe.renbezo.baseutils.R;

/**
 * dp sp 等值转换为 px 的工具
 */
public class PXUtils {
    /**
     * The resource is rounded to whole pixels before multiplying, so the rounding error grows with
     * dp.
     */
    public static int dpToPx(int dp) {
        return Init.getApplication().getResources().getDimensionPixelSize(R.dimen.dp) * dp;
    }

    public static int spToPx(int sp) {
        return Init.getApplication().getResources().getDimensionPixelSize(R.dimen.sp) * sp;
    }
}
