package evteren.ui.ext

import android.view.View
import android.view.animation.TranslateAnimation

/**
 * Slides the view in from below when show is true.
 */
fun showAnimFromBottom(view: View, show: Boolean?) {
    if (show != true || view.visibility == View.VISIBLE) return
    view.visibility = View.VISIBLE
    view.startAnimation(TranslateAnimation(0f, 0f, view.height.toFloat().coerceAtLeast(1f), 0f).apply { duration = 300 })
}

/**
 * Slides the view out downwards and hides it when hide is true.
 */
fun hideAnimFromBottom(view: View, hide: Boolean?) {
    if (hide != true || view.visibility != View.VISIBLE) return
    view.startAnimation(TranslateAnimation(0f, 0f, 0f, view.height.toFloat().coerceAtLeast(1f)).apply { duration = 300 })
    view.visibility = View.GONE
}
