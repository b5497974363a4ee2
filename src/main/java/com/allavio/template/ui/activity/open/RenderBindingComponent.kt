/*
 * Data binding adapters for the textColorRes, newBackground and imageRes attributes. Each one
 * applies a resource id to its view.
 */
package com.allavio.template.ui.activity.open

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

/**
 * Binding adapters that take resource ids: a text colour, a background and an image.
 */
object RenderBindingComponent {
    @JvmStatic
    @BindingAdapter("textColorRes")
    fun setTextColor(view: TextView, colorRes: Int) {
        // An id of 0 leaves the colour unchanged. Any other id is resolved through the view's own
        // context, so the colour follows that context's theme.
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    @BindingAdapter("newBackground")
    fun setNewBackground(view: View, backgroundRes: Int) {
        // With 0 the current background stays. Otherwise setBackgroundResource accepts drawable or
        // colour ids.
        if (backgroundRes != 0) view.setBackgroundResource(backgroundRes)
    }

    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageRes(view: ImageView, imageRes: Int) {
        // With 0 the current image stays instead of the id being passed to setImageResource.
        if (imageRes != 0) view.setImageResource(imageRes)
    }
}
