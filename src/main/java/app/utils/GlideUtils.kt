/*
 * Wraps Glide requests that either return 200x200 center-cropped bitmaps or load into image views,
 * all with automatic disk caching.
 */
package app.utils

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.elrero.videoplayer.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Blocks the calling thread on get() until the bitmap is ready. A null uri, or any failure caught
 * by runCatch, yields null.
 */
fun RequestManager.loadBitmapFromUri(uri: Uri?, errorDrawable: Int = R.drawable.bitmap_default): Bitmap? {
    return uri?.let {
        runCatch {
            asBitmap().load(uri).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(errorDrawable)).centerCrop().submit(200, 200).get()
        }
    }
}

/**
 * Same as the uri variant, but loads from a path string and has no null check on the input.
 */
fun RequestManager.loadBitmapFromPath(path: String, errorDrawable: Int = R.drawable.bitmap_default): Bitmap? {
    return runCatch {
        asBitmap().load(path).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(errorDrawable)).centerCrop().submit(200, 200).get()
    }
}


/**
 * errorDrawable is passed on as a drawable resource id and defaults to image_default.
 */
fun RequestManager.loadUriInto(uri: Uri, imageView: ImageView, errorDrawable: Int = R.drawable.image_default) {
    // A quarter-size thumbnail loads first, and the image is fit inside the view without cropping
    // or a crossfade.
    asBitmap().load(uri).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(errorDrawable)).dontAnimate().thumbnail(0.25f).fitCenter().into(imageView)
}

fun RequestManager.loadUriIntoWithPlaceholder(uri: Uri, imageView: ImageView, placeholder: Int) {
    // Shows the placeholder while loading and crops the image to fill the view; no error drawable
    // is set here.
    asBitmap().load(uri).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).dontAnimate().placeholder(placeholder).thumbnail(0.25f).centerCrop().into(imageView)
}

/**
 * Path counterpart of the uri loader above, with a default placeholder.
 */
fun RequestManager.loadPathIntoWithPlaceholder(path: String, imageView: ImageView, placeholder: Int = R.drawable.image_placeholder) {
    asBitmap().load(path).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).dontAnimate().placeholder(placeholder).thumbnail(0.25f).centerCrop().into(imageView)
}
