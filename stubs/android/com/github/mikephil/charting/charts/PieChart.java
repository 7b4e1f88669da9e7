// Stands in for MPAndroidChart 3.0.0-beta's pie chart (com.github.mikephil.charting.charts.PieChart):
// a plain view that draws its slices as arcs in their colours. The other settings its caller makes
// are taken and not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    private PieData mData;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /**
     * This and the next six setters are ignored, so unlike MPAndroidChart no centre text,
     * description, percentages, hole or transparent circle are drawn.
     */
    public void setCenterText(CharSequence text) {
    }

    public void setDescription(String description) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    /** Slices start at the top and run clockwise. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart shows its no-data text.
        if (mData == null) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mOval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        List<PieEntry> entries = mData.getDataSet().getEntries();
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += entry.getValue();
        }
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum == 0f ? 0f : entries.get(i).getValue() / sum * 360f;
            mSlicePaint.setColor(mData.getDataSet().getColor(i));
            canvas.drawArc(mOval, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }
    }
}
