/*
 * Adds a data-binding attribute that, when true, sets the view's top margin to the status bar
 * height, printing any exception.
 */
package evteren.ui.ext

import android.view.View
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.BarUtils

/**
 * 顶部外边距适配状态栏高度
 *
 */
@BindingAdapter("showStateBarHeight")
fun View.showStateBarHeight(set: Boolean) {
    if (set) {
        try {
            BarUtils.addMarginTopEqualStatusBarHeight(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
