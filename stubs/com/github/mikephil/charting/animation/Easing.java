// Stand-in for MPAndroidChart (com.github.mikephil.charting.animation, easing): written from this app's callers, not the real library.
package com.github.mikephil.charting.animation;

public final class Easing {
    private Easing() {
    }

    public enum EasingOption {
        EaseInOutQuad;

        /** Maps animation time 0..1 to progress 0..1. */
        public float getInterpolation(float t) {
            return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
        }
    }
}
