/*
 * The application: keeps the app-wide login flag and the application context that the models
 * and the erongdu tools read, and sets up the video address signing before any screen. It extends
 * the old screens' application, which sets up their HTTP client and image loader.
 */
package com.ralbero.sdxf;

import android.content.Context;

import com.erongdu.wireless.tools.utils.ContextHolder;
import com.nornezo.authentication.WasuAuthController;
import com.ralbero.sdxf.engine.HuApplication;

public class MyApplication extends HuApplication {
    public static boolean isLogin;
    private static MyApplication sInstance;

    public static Context getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ContextHolder.init(this);
        WasuAuthController.initConfig(this);
    }
}
