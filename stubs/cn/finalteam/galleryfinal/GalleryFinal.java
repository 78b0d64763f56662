// Stand-in for GalleryFinal (cn.finalteam.galleryfinal, entry points): written from this app's callers, not the real library. Picks through the system picker; the camera opens the same picker (no camera here).
package cn.finalteam.galleryfinal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Opens PhotoPickActivity, which asks the system picker for one image, copies it to a cache file
 * and hands that file's path to the callback. One pick runs at a time; a new one replaces it.
 */
public final class GalleryFinal {
    static int requestCode;
    static FunctionConfig config;
    static OnHanlderResultCallback callback;

    private GalleryFinal() {
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback);
    }

    private static void open(int code, FunctionConfig functionConfig, OnHanlderResultCallback resultCallback) {
        requestCode = code;
        config = functionConfig;
        callback = resultCallback;
        Context context = currentApplication();
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The running application (the callers give no Context and call no init). */
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
