package com.allavio.base.utils

import android.content.Context
import android.widget.ImageView
import com.allavio.provider.utils.ImageLoaderUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey

/**
 * Loads pictures (addresses or file paths) into image views with Glide, unless the screen is
 * already closing. [displayImageDefault] always reads the picture again (template previews are
 * rewritten under the same name); the "WithCaches" forms use Glide's caches, the "Sign" form
 * keyed by [sign].
 */
object ImageLoader {
    @JvmStatic
    fun displayImageDefault(context: Context?, imageView: ImageView, url: Any?) {
        if (context == null || !ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context).load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    @JvmStatic
    fun displayImageDefaultWithCaches(context: Context?, imageView: ImageView, url: Any?) {
        if (context == null || !ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    @JvmStatic
    fun displayImageDefaultWithCachesAndSign(context: Context?, imageView: ImageView, url: Any?, sign: String) {
        if (context == null || !ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context).load(url).signature(ObjectKey(sign)).into(imageView)
    }
}
