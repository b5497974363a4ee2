/*
 * Shows a tip as a TextView added straight onto the activity's decor view, centred at the top and
 * pushed down by offset dp, and posts a runnable that removes it after DURATION. The view is built
 * once and kept, so calling show again while a tip is visible swaps the text and restarts the
 * timer instead of stacking a second tip.
 */
package com.allavio.base.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ConvertUtils

/**
 * Short tip that appears over the screen, [offset] dp from its top, and goes away by itself.
 */
class KTipDialog private constructor(private val activity: Activity, private val offset: Int) {
    private var tipView: TextView? = null
    /**
     * Removes the tip from whatever parent holds it, and does nothing if it is already gone.
     */
    private val hide = Runnable { tipView?.let { (it.parent as? ViewGroup)?.removeView(it) } }

    fun show(@StringRes strId: Int) {
        // The TextView is built on the first show and cached in tipView for later calls.
        val view = tipView ?: TextView(activity).apply {
            setTextColor(Color.WHITE)
            setPadding(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(8f), ConvertUtils.dp2px(16f), ConvertUtils.dp2px(8f))
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = ConvertUtils.dp2px(6f).toFloat()
            }
            tipView = this
        }
        view.setText(strId)
        // Cancels any pending hide so that every show gets the full DURATION from now.
        view.removeCallbacks(hide)
        // The view is only added while detached, because adding a view that already has a parent
        // throws.
        if (view.parent == null) {
            // -2 is WRAP_CONTENT for both width and height.
            val params = FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            params.topMargin = ConvertUtils.dp2px(offset.toFloat())
            (activity.window.decorView as ViewGroup).addView(view, params)
        }
        view.postDelayed(hide, DURATION)
    }

    companion object {
        private const val DURATION = 2000L

        /**
         * The context is cast to Activity, so any other context throws here; offset is truncated
         * to whole dp, for example 48.7 becomes 48.
         */
        @JvmStatic
        fun create(context: Context, offset: Number): KTipDialog = KTipDialog(context as Activity, offset.toInt())
    }
}
