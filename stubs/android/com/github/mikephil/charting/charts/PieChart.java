// Stands in for MPAndroidChart 3.0.0-beta's pie chart (com.github.mikephil.charting.charts.PieChart):
// a plain view that draws its slices as arcs in their colours, writes each slice's value and label
// on it, and shows the centre text in the hole and the description in the bottom-right corner.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    /** Slices start at the top and run clockwise. */
    private static final float START_ANGLE = 270f;
    /** Hole size as a percentage of the pie's radius. */
    private static final float HOLE_RADIUS_PERCENT = 50f;

    private PieData mData;
    private CharSequence mCenterText = "";
    private String mDescription;
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;

    private final float mDensity;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDescriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mSlicePaint.setStyle(Paint.Style.FILL);
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelPaint.setColor(Color.WHITE);
        mEntryLabelPaint.setTextSize(13f * mDensity);
        mDescriptionPaint.setTextAlign(Paint.Align.RIGHT);
        mDescriptionPaint.setColor(Color.BLACK);
        mDescriptionPaint.setTextSize(8f * mDensity);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(12f * mDensity);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    /**
     * Drops the data. The centre text and the settings stay.
     */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    /**
     * With percent values each slice shows its share of the total instead of its value.
     */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
        invalidate();
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
        invalidate();
    }

    /**
     * As a percentage of the pie's radius. A radius not larger than the hole's draws no ring.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float holeRadius = radius * HOLE_RADIUS_PERCENT / 100f;

        PieDataSet dataSet = mData.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float sum = mData.getYValueSum();

        float angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum == 0f ? 0f : entries.get(i).getValue() / sum * 360f;
            mSlicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(mOval, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }

        if (mDrawHole) {
            float ringRadius = radius * mTransparentCircleRadiusPercent / 100f;
            if (ringRadius > holeRadius) {
                mTransparentCirclePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, ringRadius, mTransparentCirclePaint);
            }
            canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
        }

        drawValues(canvas, cx, cy, radius, mDrawHole ? holeRadius : 0f, entries, sum);

        if (mDrawHole && mDrawCenterText && mCenterText.length() > 0) {
            int textWidth = (int) (holeRadius * 2f * 0.8f);
            if (textWidth > 0) {
                StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, textWidth,
                        Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                canvas.save();
                canvas.translate(cx - textWidth / 2f, cy - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restore();
            }
        }

        if (!TextUtils.isEmpty(mDescription)) {
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - 5f * mDensity,
                    getHeight() - getPaddingBottom() - 5f * mDensity, mDescriptionPaint);
        }
    }

    /**
     * Writes each slice's value with the entry label under it, halfway between the hole and the
     * rim.
     */
    private void drawValues(Canvas canvas, float cx, float cy, float radius, float innerRadius,
                            List<PieEntry> entries, float sum) {
        mValuePaint.setColor(mData.getValueTextColor());
        mValuePaint.setTextSize(mData.getValueTextSize() * mDensity);
        float labelRadius = innerRadius + (radius - innerRadius) / 2f;
        float lineHeight = mValuePaint.getFontSpacing();

        float angle = START_ANGLE;
        for (PieEntry entry : entries) {
            float sweep = sum == 0f ? 0f : entry.getValue() / sum * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (labelRadius * Math.cos(middle));
            float y = cy + (float) (labelRadius * Math.sin(middle));
            angle += sweep;

            float value = mUsePercentValues && sum != 0f ? entry.getValue() / sum * 100f : entry.getValue();
            String text = mData.getValueFormatter() != null
                    ? mData.getValueFormatter().getFormattedValue(value)
                    : String.valueOf(value);
            canvas.drawText(text, x, y, mValuePaint);
            if (!TextUtils.isEmpty(entry.getLabel())) {
                canvas.drawText(entry.getLabel(), x, y + lineHeight, mEntryLabelPaint);
            }
        }
    }
}
