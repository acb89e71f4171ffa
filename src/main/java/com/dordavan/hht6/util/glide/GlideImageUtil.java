package com.dordavan.hht6.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads images through Glide with a transform. The placeholder stands in while loading and on error.
 */
public class GlideImageUtil {
    /**
     * The same resource shows while loading and when the load fails.
     */
    public static void setPhotoFast(Context context, BitmapTransformation transform, String url, ImageView view, int placeholderRes) {
        Glide.with(context).load(url).transform(transform).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    public static void setPhotoResourceId(Context context, BitmapTransformation transform, int resId, ImageView view) {
        // The resource is also its own placeholder, shown until the transformed image is ready.
        Glide.with(context).load(resId).transform(transform).placeholder(resId).into(view);
    }
}
