// Stand-in for MPAndroidChart (com.github.mikephil.charting.components, x axis = the radar's spokes): written from this app's callers, not the real library.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
