// Stand-in for MPAndroidChart (com.github.mikephil.charting.components, y axis = the radar's scale): written from this app's callers, not the real library.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean startAtZero;

    public boolean isStartAtZero() {
        return startAtZero;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
