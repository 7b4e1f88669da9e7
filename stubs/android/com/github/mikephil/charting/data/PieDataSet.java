// Stands in for MPAndroidChart's pie data set (com.github.mikephil.charting.data.PieDataSet): the
// slices and the colours they are drawn in, repeated when there are fewer colours than slices.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private int[] colors = {Color.rgb(140, 234, 255)};

    /**
     * The label names the set in a legend, which this chart does not draw.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public List<PieEntry> getEntries() {
        return entries;
    }
}
