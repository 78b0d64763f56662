/*
 * Annotated app module that makes Glide provide the GlideApp API used by ImageLoader.
 */
package com.ralbero.sdxf.common.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomGlideModule extends AppGlideModule {
}
