/*
 * Converts a dp count to pixels by multiplying it by the pixel size of the app's dp dimension
 * resource; e.g. 4 with a 3 px resource gives 12.
 */
package com.quataro.zaoshengbao.utils;

import android.content.res.Resources;

import com.quataro.zaoshengbao.ApplicationEx;
import com.quataro.zaoshengbao.R;

public class PXUtils {
    public static int dpToPx(int dpValue) {
        Resources resources = ApplicationEx.getInstance().getResources();
        return dpValue * resources.getDimensionPixelSize(R.dimen.dp);

    }

}
