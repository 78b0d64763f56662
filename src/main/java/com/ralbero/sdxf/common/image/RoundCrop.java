/*
 * Glide bitmap transformation that rounds an image's corners by a radius given in dp and converted
 * to pixels once at construction; the radius also feeds the disk-cache key and equality, so
 * different radii get different cache keys.
 */
package com.ralbero.sdxf.common.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

class RoundCrop extends BitmapTransformation {

    private static final int VERSION = 1;
    private static final String ID = RoundCrop.class.getName() + "." + VERSION;
    /**
     * Encoded with the CHARSET constant from Glide's Key interface; hashing these bytes ties cache
     * entries to this class and VERSION.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private int radius = 0;

    public RoundCrop(int dp) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. density 1.75 and 2 dp
        // give 3.5 + 0.5 = 4 px.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    public RoundCrop() {
        this(2);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; only the corners change and the bitmap keeps its
        // size.
        return TransformationUtils.roundedCorners(bitmapPool, bitmap, radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes after the ID.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public int hashCode() {
        // The hash combines ID and radius, matching equals, which compares the radius.
        return ID.hashCode() + radius * 31;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoundCrop && ((RoundCrop) obj).radius == radius;
    }
}
