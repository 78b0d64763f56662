// Stand-in for MPAndroidChart (com.github.mikephil.charting.interfaces.datasets, radar data set): written from this app's callers, not the real library.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

/** What the chart reads from a data set. Sizes are in dp. */
public interface IRadarDataSet {
    String getLabel();

    int getEntryCount();

    RadarEntry getEntryForIndex(int index);

    int getColor();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawFilledEnabled();

    float getLineWidth();

    float getValueTextSize();

    void setValueTextSize(float size);
}
