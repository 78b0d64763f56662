// Stand-in for MPAndroidChart (com.github.mikephil.charting.components, description): written from this app's callers, not the real library.
package com.github.mikephil.charting.components;

/** The chart's description; the app sets no text, so only its switch is kept. */
public class Description extends ComponentBase {
}
