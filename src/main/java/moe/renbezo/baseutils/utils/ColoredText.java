/*
 * Wraps a string in a SpannableStringBuilder with one foreground color span over the whole text.
 * The color comes either from a color resource, resolved against the application context, or from
 * a raw color int.
 */
package moe.renbezo.baseutils.utils;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import moe.renbezo.baseutils.Init;

public class ColoredText {

    //染色，用颜色资源
    public static SpannableStringBuilder getColoredText(@NonNull final String message, @ColorRes int color) {
        return getColoredTextWithRawColor(message, ContextCompat.getColor(Init.getApplication(), color));
    }

    public static SpannableStringBuilder getColoredTextWithRawColor(@NonNull final String message, @ColorInt int color) {
        final SpannableStringBuilder sb;
        // An empty message gets a builder with no span at all.
        if (message.length() == 0) {
            sb = new SpannableStringBuilder();
        } else {
            sb = new SpannableStringBuilder(message);
            final ForegroundColorSpan fcs = new ForegroundColorSpan(color);
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start takes the color, while text
            // appended at the end stays uncolored.
            sb.setSpan(fcs, 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sb;

    }
}
