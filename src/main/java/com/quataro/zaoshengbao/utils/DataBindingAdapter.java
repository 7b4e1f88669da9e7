/*
 * Holds static binding adapters: levelID colors a TextView by its level string, and img forwards
 * image loading to the network library's adapter.
 */
package com.quataro.zaoshengbao.utils;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding adapters of the app's layouts.
 */
public class DataBindingAdapter {

    /**
     * 按线索等级给等级标签上色: "0", "1", "2", "100"
     */
    @BindingAdapter("levelID")
    public static void setLevelID(TextView view, String levelId) {
        int color;
        // Comparing from the literal side lets a null levelId fall through to the last color
        // instead of throwing.
        if ("0".equals(levelId)) {
            color = Color.parseColor("#9e9e9e");
        } else if ("1".equals(levelId)) {
            color = Color.parseColor("#2196f3");
        } else if ("2".equals(levelId)) {
            color = Color.parseColor("#ff9800");
        } else if ("100".equals(levelId)) {
            color = Color.parseColor("#2ccfbd");
        } else {
            color = Color.parseColor("#757575");
        }
        view.setTextColor(color);
    }

    @BindingAdapter("img")
    public static void loadImage(ImageView view, String url) {
        // The view and url go to the delegate unchanged.
        moe.renbezo.network.DataBindingAdapter.loadImage(view, url);
    }
}
