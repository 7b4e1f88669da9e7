/*
 * Draws a non-negative integer as a row of digit images inside a LinearLayout, one ImageView per
 * decimal digit, sized from the layout's height.
 */
package com.quataro.zaoshengbao.utils;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quataro.zaoshengbao.R;

import moe.renbezo.baseutils.utils.PXUtils;

public class DrawNumber {
    /**
     * Removes any earlier digits first, so repeated calls replace the number instead of appending
     * to it.
     */
    public static void doDraw(LinearLayout layout, int number) {
        layout.removeAllViews();
        int[] numbers = getNumberArray(number);
        for (int num : numbers) {
            addNumberView(layout, num);
        }
    }

    /**
     * Splits the decimal string into digits, so 305 becomes "305" and then {3, 0, 5}.
     */
    private static int[] getNumberArray(int number) {
        String temp = Integer.toString(number);
        int[] ans = new int[temp.length()];
        for (int i = 0; i < temp.length(); i++) {
            // -48 值修正
            ans[i] = temp.charAt(i) -48;
        }
        return ans;
    }

    private static void addNumberView(LinearLayout layout, int number) {
        ImageView imageView = new ImageView(layout.getContext());
        int drawable;
        switch(number) {
            case 0:
                drawable = R.drawable.img_home_zero_number;
                break;
            case 1:
                drawable = R.drawable.img_home_one_number;
                break;
            case 2:
                drawable = R.drawable.img_home_two_number;
                break;
            case 3:
                drawable = R.drawable.img_home_three_number;
                break;
            case 4:
                drawable = R.drawable.img_home_four_number;
                break;
            case 5:
                drawable = R.drawable.img_home_five_number;
                break;
            case 6:
                drawable = R.drawable.img_home_six_number;
                break;
            case 7:
                drawable = R.drawable.img_home_seven_number;
                break;
            case 8:
                drawable = R.drawable.img_home_eight_number;
                break;
            case 9:
                drawable = R.drawable.img_home_nine_number;
                break;
            // Any value outside 0 to 9, for example the '-' of a negative number (45 - 48 = -3),
            // is drawn as the zero image.
            default:
                drawable = R.drawable.img_home_zero_number;
                break;
        }
        imageView.setImageResource(drawable);

        // 设置高度及宽度
        int height = layout.getLayoutParams().height;
        // Keeps a width-to-height ratio of 1 : 1.45, so a height of 145 px gives a width of 100
        // px. The int cast truncates.
        int width = (int) (height * 1.0 / 1.45);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        imageView.setLayoutParams(layoutParams);

        // 设置 padding
        imageView.setPadding(PXUtils.dpToPx(1), 0, PXUtils.dpToPx(1), 0);

        layout.addView(imageView);
    }
}
