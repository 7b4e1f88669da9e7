// Stands in for SimpleSlider's image slide (net.cpacm.library.slider.ImageSliderView): a page that
// is one full-size image.
package net.cpacm.library.slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageSliderView extends BaseSliderView {

    private final ImageView mImageView;

    public ImageSliderView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    @Override
    public View getView() {
        return mImageView;
    }
}
