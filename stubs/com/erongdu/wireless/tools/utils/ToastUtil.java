// Stand-in for com.erongdu.wireless (tools: toast helper): written from this app's callers, not the real library.
package com.erongdu.wireless.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short Toast with the ContextHolder context, on the main thread.
 */
public class ToastUtil {

    public static void toast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
