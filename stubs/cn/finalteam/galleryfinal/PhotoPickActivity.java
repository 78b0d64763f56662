// Stand-in for GalleryFinal (cn.finalteam.galleryfinal, picker screen): written from this app's callers, not the real library.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Invisible screen: starts the system picker (ACTION_GET_CONTENT, image/*), copies the picked
 * image to cacheDir/galleryfinal/ (centre-cropped and scaled when the config forces a crop) and
 * reports the file's path, or a failure, to GalleryFinal's callback.
 */
public class PhotoPickActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(intent, PICK);
            } catch (ActivityNotFoundException e) {
                fail("没有可用的相册");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            fail("取消选择");
            return;
        }
        try {
            File file = save(data.getData());
            List<PhotoInfo> list = new ArrayList<PhotoInfo>();
            list.add(new PhotoInfo(file.getAbsolutePath()));
            GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.callback;
            finish();
            if (callback != null) {
                callback.onHanlderSuccess(GalleryFinal.requestCode, list);
            }
        } catch (IOException e) {
            fail("图片读取失败");
        }
    }

    private void fail(String message) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.callback;
        finish();
        if (callback != null) {
            callback.onHanlderFailure(GalleryFinal.requestCode, message);
        }
    }

    private File save(Uri uri) throws IOException {
        File dir = new File(getCacheDir(), "galleryfinal");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream os = new FileOutputStream(out);
        try {
            FunctionConfig config = GalleryFinal.config;
            if (config != null && config.forceCrop) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image: " + uri);
                }
                crop(bitmap, config).compress(Bitmap.CompressFormat.JPEG, 90, os);
            } else {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
        } finally {
            in.close();
            os.close();
        }
        return out;
    }

    /** Centre crop to the crop ratio (1:1 when square), then scale to the crop size if given. */
    private static Bitmap crop(Bitmap bitmap, FunctionConfig config) {
        int width = config.cropWidth;
        int height = config.cropSquare ? config.cropWidth : config.cropHeight;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float ratio = width > 0 && height > 0 ? (float) width / height : config.cropSquare ? 1f : (float) w / h;
        int cw = w;
        int ch = Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (width > 0 && height > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
        }
        return cropped;
    }
}
