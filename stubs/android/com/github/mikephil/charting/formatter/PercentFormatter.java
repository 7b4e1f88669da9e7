// Stands in for MPAndroidChart's percent formatter (com.github.mikephil.charting.formatter.PercentFormatter),
// which the pie chart stand-in takes and does not use.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
