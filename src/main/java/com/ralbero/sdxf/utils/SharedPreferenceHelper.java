package com.ralbero.sdxf.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralbero.sdxf.engine.HuApplication;

/**
 * Reads and writes the app's own settings (account details, flags) in one preferences file of
 * the running application.
 */
public class SharedPreferenceHelper {

    private static final String PREFERENCE_NAME = "sdxf_preference";

    private SharedPreferenceHelper() {
    }

    private static SharedPreferences getPreferences() {
        return HuApplication.sharedInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }
}
