/*
 * Data-binding adapters that set a span on a TextView and fill ImageViews from a Coil URL, a Glide
 * source or a drawable resource id. The Glide path rejects ids of zero or below and null sources,
 * then skips loading when the view's Activity is finishing or destroyed. It can bypass the cache
 * with a time-based signature. With fitWH it sizes the view to the loaded image's aspect ratio,
 * provided the view sits inside a ConstraintLayout.
 */
package evteren.mine.ui.product

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import hprt.com.evteren.R

@BindingAdapter("textExt")
fun TextView.textExt(span: SpannableStringBuilder?) {
    setText(span)
}

@BindingAdapter("loadImage")
fun ImageView.loadImage(url: String?) {
    // A null URL starts no request and leaves the current image as it is; Coil loads
    // asynchronously and shows base_app_icon_round on failure.
    url?.let {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(it)
            .target(this)
            .apply {
                error(R.drawable.base_app_icon_round)
            }
            .build()
        imageLoader.enqueue(request)
    }
}

@BindingAdapter(
    value = ["loadImageByGlide", "defaultImage", "refresh", "fitWH"],
    requireAll = false
)
fun ImageView.loadImageByGlide(
    url: Any?,
    defaultImage: Drawable? = null,
    refresh: Boolean = false,
    fitWH: Boolean = false
) {
    // Resource ids of zero or below are rejected before anything else, even when a default image
    // is given; for example, url = 0 leaves the view untouched.
    if (url is Int && (url <= 0)) {
        // 如果 url 不合法，则不加载图片
        return
    }
    if (url == null) {
        // 不加载图片，如果传递了默认图
        defaultImage?.apply(::setImageDrawable)
        return
    }
    // When the Activity is gone, the default image is shown instead of starting a Glide load.
    val glide = safeGlideRequestManager()
    if (glide == null) {
        defaultImage?.apply(::setImageDrawable)
        return
    }
    // glide 加载链
    val requestBuilder =
        (if (defaultImage == null) {
            glide.load(url)
        } else glide.load(url).placeholder(defaultImage))
            // 根据 refresh 设置缓存签名
            .signature(ObjectKey(if (refresh) System.currentTimeMillis() else 0L))
    if (fitWH) {
        requestBuilder.into(
            object : CustomViewTarget<ImageView, Drawable>(this) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    setImageDrawable(resource)
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight
                    // Drawables without an intrinsic size report -1, so the ratio is applied only
                    // when both dimensions are positive.
                    if (imageWidth > 0 && imageHeight > 0) {
                        setImageViewLayoutParams(imageWidth, imageHeight)
                    }
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    setImageDrawable(placeholder)
                }

                // A failed load leaves the view showing whatever drawable it already had.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            }
        )
    } else {
        requestBuilder.into(this)
    }

}

private fun ImageView.setImageViewLayoutParams(imageWidth: Int, imageHeight: Int) {
    // Views whose parent is not a ConstraintLayout keep their layout unchanged.
    val parent = parent as? ConstraintLayout ?: return
    // 根据图片宽高比设置 dimensionRatio
    val isWidthSide = imageWidth / imageHeight.toFloat() > 0
    val newLayoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
        if (isWidthSide) {
            // A 400×200 image gives "W,400:200", so ConstraintLayout derives the width from the
            // height at 2:1.
            dimensionRatio = "W,$imageWidth:$imageHeight"
        } else {
            dimensionRatio = null
        }
    }
    layoutParams = newLayoutParams
    // Asks the parent to lay out again so that the new ratio takes effect.
    parent.requestLayout()
}

// return null if the activity is destroyed or finishing
private fun ImageView.safeGlideRequestManager(): RequestManager? {
    return if (context.isValidForGlide()) {
        Glide.with(this)
    } else null
}

// Unwrap ContextWrapper layers to reach the Activity, if any
private fun Context.isValidForGlide(): Boolean {
    var context = this
    // Unwraps wrappers until an Activity or a plain Context is reached; a non-Activity context
    // such as the application counts as valid.
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    // Activity isn't available
    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) return false
    }
    return true
}

@BindingAdapter("loadDrawable")
fun ImageView.loadDrawable(drawable: Int?) {
    // A null id leaves the current image in place.
    drawable?.apply {
        setImageDrawable(ContextCompat.getDrawable(context, this))
    }
}
