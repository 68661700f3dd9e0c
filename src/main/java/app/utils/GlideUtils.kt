package app.utils

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.R
import com.bumptech.glide.RequestManager

/**
 * Returns null for a null uri or when loading throws; runCatch logs the error.
 */
fun RequestManager.loadBitmapFromUri(uri: Uri?, size: Int = R.drawable.bitmap_default): Bitmap? {
    return uri?.let {
        runCatch {
            f().load(uri).apply(w2.h_2().h(f2.a_2.e).n(size)).e().O0(200, 200).get()
        }
    }
}

/**
 * Same as loadBitmapFromUri but from a file path; failures yield null.
 */
fun RequestManager.loadBitmapFromPath(path: String, size: Int = R.drawable.bitmap_default): Bitmap? {
    return runCatch {
        f().load(path).apply(w2.h_2().h(f2.a_2.e).n(size)).e().O0(200, 200).get()
    }
}


/**
 * size is passed on as a drawable resource id and defaults to image_default.
 */
fun RequestManager.loadUriInto(uri: Uri, imageView: ImageView, size: Int = R.drawable.image_default) {
    f().load(uri).apply(w2.h_2().h(f2.a_2.e).n(size)).k().P0(0.25f).o().into(imageView)
}

fun RequestManager.loadUriIntoWithPlaceholder(uri: Uri, imageView: ImageView, placeholder: Int) {
    f().load(uri).apply(w2.h_2().h(f2.a_2.e)).k().h0(placeholder).P0(0.25f).e().into(imageView)
}

fun RequestManager.loadPathIntoWithPlaceholder(path: String, imageView: ImageView, placeholder: Int = R.drawable.image_placeholder) {
    f().load(path).apply(w2.h_2().h(f2.a_2.e)).k().h0(placeholder).P0(0.25f).e().into(imageView)
}
