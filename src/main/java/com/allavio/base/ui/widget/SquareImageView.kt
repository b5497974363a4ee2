/*
 * Makes the image view square by measuring it with the width spec for both dimensions.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view as high as it is wide.
 */
class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is dropped, so the height is measured under the width's constraint: an
        // exact width of 120 px gives an exact height of 120 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
