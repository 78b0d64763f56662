// Stand-in for com.erongdu.wireless (tools: application context holder): written from this app's callers, not the real library.
package com.erongdu.wireless.tools.utils;

import android.content.Context;

/**
 * Holds the application context set once by the Application (init) for code without a context.
 */
public class ContextHolder {
    private static Context context;

    public static void init(Context context) {
        ContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
