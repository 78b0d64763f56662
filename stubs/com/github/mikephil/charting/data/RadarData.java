// Stand-in for MPAndroidChart (com.github.mikephil.charting.data, radar chart data): written from this app's callers, not the real library.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData {
    private final List<IRadarDataSet> dataSets;

    public RadarData(List<IRadarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IRadarDataSet> getDataSets() {
        return dataSets;
    }

    /** Sets the value text size of every data set. */
    public void setValueTextSize(float size) {
        for (IRadarDataSet set : dataSets) {
            set.setValueTextSize(size);
        }
    }
}
