/*
 * Wraps Glide in static one-line helpers that load a URL string, drawable resource id or File into
 * an ImageView or a caller-supplied target. Most go through GlideApp so they can chain
 * placeholder, crossfade, disk-cache and size options. Each call starts an asynchronous request
 * tied to the given Context's lifecycle, and a later load into the same ImageView replaces the
 * earlier one. Rounded helpers share RoundCrop; the circle helper uses Glide's CircleCrop.
 */
package com.ralbero.sdxf.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralbero.sdxf.R;

import java.io.File;

/**
 * 图片加载
 */
public class ImageLoader {

    /**
     * Shows the white colour resource while loading, then cross-fades to the image; the int and
     * File overloads below do the same for other sources.
     */
    public static void with(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).placeholder(R.color.white).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    public static void with(@NonNull Context context, int resId, @NonNull ImageView imageView) {
        GlideApp.with(context).load(resId).placeholder(R.color.white).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    public static void with(@NonNull Context context, @NonNull File file, @NonNull ImageView imageView) {
        GlideApp.with(context).load(file).placeholder(R.color.white).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * Same as the URL with(), but the caller picks the placeholder resource instead of white.
     */
    public static void withHolder(@NonNull Context context, @NonNull String url, int resId, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).placeholder(resId).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * Uses RoundCrop's default 2 dp radius; because a transformation is set, Glide skips the crop
     * or fit it would otherwise take from the ImageView's scale type, so only the corners change.
     */
    public static void withRound(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).placeholder(R.color.white)
                .transform(new RoundCrop()).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    //get res id
    public static void withRound(@NonNull Context context, @DrawableRes int res, @NonNull ImageView imageView) {
        // No placeholder is set here or in the File overload, so the view is blank while loading.
        GlideApp.with(context).load(res).transform(new RoundCrop()).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    public static void withRound(@NonNull Context context, @NonNull File file, @NonNull ImageView imageView) {
        GlideApp.with(context).load(file).transform(new RoundCrop()).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * radio is a radius in dp, converted to pixels by RoundCrop; e.g. 8 on a density-2 screen
     * gives 16 px. No placeholder.
     */
    public static void withRound(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, int radio) {
        GlideApp.with(context).load(url).transform(new RoundCrop(radio)).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * Combines a caller-chosen placeholder with the default 2 dp RoundCrop; the next overload does
     * the same for a File.
     */
    public static void withRoundAndHolder(@NonNull Context context, @NonNull String url, int resId, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).placeholder(resId).transform(new RoundCrop()).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    public static void withRoundAndHolder(@NonNull Context context, @NonNull File url, int resId, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).placeholder(resId).transform(new RoundCrop()).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * CircleCrop center-crops to a square and masks it to a circle; no placeholder is set.
     */
    public static void withCircle(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).transform(new CircleCrop()).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * dontAnimate drops the crossfade so the image appears at once, and no placeholder is shown.
     */
    public static void withSimple(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).dontAnimate().into(imageView);
    }

    public static void withSimple(@NonNull Context context, @NonNull File file, @NonNull ImageView imageView) {
        GlideApp.with(context).load(file).dontAnimate().into(imageView);
    }

    /**
     * asBitmap decodes straight to a Bitmap, so a GIF shows only its first frame;
     * DiskCacheStrategy.RESOURCE stores the decoded, transformed result on disk rather than the
     * downloaded bytes, so repeat loads at the same size skip decoding.
     */
    public static void withListOf(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideApp.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(imageView);
    }

    public static void withDiskSource(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Same disk-cache choice as withListOf, but decoded as a Drawable.
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    /**
     * Adds a caller placeholder to the RESOURCE disk caching of withDiskSource.
     */
    public static void withDisk(@NonNull Context context, @NonNull String url, int resId, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).placeholder(resId).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    /**
     * centerCrop scales to fill the view and trims the overflow; the placeholder is caller-chosen
     * and there is no crossfade.
     */
    public static void withCrop(@NonNull Context context, @NonNull String file, int resId, @NonNull ImageView imageView) {
        GlideApp.with(context).load(file).centerCrop().placeholder(resId).into(imageView);
    }

    public static void withCrop(@NonNull Context context, @NonNull File file, int resId, @NonNull ImageView imageView) {
        GlideApp.with(context).load(file).centerCrop().placeholder(resId).into(imageView);
    }

    /**
     * Hands the decoded Bitmap to the caller's target instead of a view; goes through Glide rather
     * than GlideApp, so no placeholder or transition applies.
     */
    public static void withCallback(@NonNull Context context, @NonNull String url, SimpleTarget<Bitmap> target) {
        Glide.with(context).asBitmap().load(url).into(target);
    }

    public static void withCallback(@NonNull Context context, @NonNull String url, BitmapImageViewTarget target) {
        Glide.with(context).asBitmap().load(url).into(target);
    }

    /**
     * Like withCallback but delivers a Drawable, so an animated image reaches the target still
     * animatable.
     */
    public static void withDrawableCallback(@NonNull Context context, @NonNull String url, SimpleTarget<Drawable> target) {
        Glide.with(context).asDrawable().load(url).into(target);
    }

    /**
     * These DrawableImageViewTarget variants go through GlideApp so they can set the caller's
     * placeholder on the target's view.
     */
    public static void withCallback(@NonNull Context context, @NonNull String url, int holderResId, DrawableImageViewTarget target) {
        GlideApp.with(context).asDrawable().load(url).placeholder(holderResId).into(target);
    }

    public static void withCallback(@NonNull Context context, @NonNull File file, int holderResId, DrawableImageViewTarget target) {
        GlideApp.with(context).asDrawable().load(file).placeholder(holderResId).into(target);
    }

    /**
     * override fixes the decoded size in pixels, e.g. 200 by 100, instead of the view's measured
     * size, so the request need not wait for layout.
     */
    public static void withOverride(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, int width, int height) {
        GlideApp.with(context).load(url).override(width, height).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * fitCenter scales the whole image inside the view keeping its aspect ratio, with a caller
     * placeholder and crossfade.
     */
    public static void withFitCenter(@NonNull Context context, @NonNull String url, int resId, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).fitCenter().placeholder(resId).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

}
