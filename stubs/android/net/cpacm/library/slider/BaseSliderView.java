// Stands in for SimpleSlider's slide (net.cpacm.library.slider.BaseSliderView): one page of a
// SimpleSliderLayout.
package net.cpacm.library.slider;

import android.content.Context;
import android.view.View;

public abstract class BaseSliderView {

    protected final Context mContext;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    /**
     * The view shown as this slide's page.
     */
    public abstract View getView();
}
