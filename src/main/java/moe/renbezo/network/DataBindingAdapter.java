/*
 * Data Binding adapter for the "loadImage" attribute that either fills an ImageView with a solid
 * colour or loads a picture into it through Glide.
 */
package moe.renbezo.network;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Data Binding 用的 BindingAdapter
 */
public class DataBindingAdapter {

    /**
     * 加载图片地址；以 # 开头时是颜色，用该颜色填充；为空时保留占位图
     */
    @BindingAdapter("loadImage")
    public static void loadImage(ImageView imageView, String url) {
        if (url != null && url.startsWith("#")) {
            // Clearing first cancels any Glide load still pending on this view, so it can't later
            // overwrite the colour.
            Glide.clear(imageView);
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else.
            imageView.setImageDrawable(new ColorDrawable(Color.parseColor(url)));
        } else if (url != null && !url.isEmpty()) { // an empty link keeps the view's placeholder
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
