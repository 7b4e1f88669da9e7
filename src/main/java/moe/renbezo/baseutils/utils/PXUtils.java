package moe.renbezo.baseutils.utils;

import moe.renbezo.baseutils.Init;
import moe.renbezo.baseutils.R;

/**
 * dp sp 等值转换为 px 的工具
 */
public class PXUtils {
    /**
     * The product is rounded to whole pixels once, so the result is within half a pixel.
     */
    public static int dpToPx(int dp) {
        return Math.round(Init.getApplication().getResources().getDimension(R.dimen.dp) * dp);
    }

    public static int spToPx(int sp) {
        return Math.round(Init.getApplication().getResources().getDimension(R.dimen.sp) * sp);
    }
}
