// Stand-in for com.infrastructure (utils: start an activity by class): written from this app's callers, not the real library.
package com.infrastructure.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityJumpHelper {

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
