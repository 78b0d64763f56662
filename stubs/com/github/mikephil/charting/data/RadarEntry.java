// Stand-in for MPAndroidChart (com.github.mikephil.charting.data, radar value): written from this app's callers, not the real library.
package com.github.mikephil.charting.data;

public class RadarEntry {
    private final float value;

    public RadarEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
