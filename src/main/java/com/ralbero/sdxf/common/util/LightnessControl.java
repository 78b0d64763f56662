package com.ralbero.sdxf.common.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness (0..255) of an activity's window.
 */
public class LightnessControl {

    /**
     * The brightness the window was last given, or the system brightness while the window follows
     * the system setting.
     */
    public static int GetLightness(Activity act) {
        float windowBrightness = act.getWindow().getAttributes().screenBrightness;
        if (windowBrightness >= 0) {
            return Math.round(windowBrightness * 255);
        }
        return Settings.System.getInt(act.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * Sets the window's brightness; the system setting is left alone.
     */
    public static void SetLightness(Activity act, int value) {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.screenBrightness = value / 255f;
        act.getWindow().setAttributes(lp);
    }
}
