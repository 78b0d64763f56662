// Stand-in for MPAndroidChart 3.0.0-3.0.2 (com.github.mikephil.charting.formatter, axis label formatter): written from this app's callers, not the real library.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);

    int getDecimalDigits();
}
