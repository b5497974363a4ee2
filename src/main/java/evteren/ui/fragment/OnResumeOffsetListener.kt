/*
 * Reacts to app bar scrolling on the home screen. Pull-to-refresh is enabled only at offset zero
 * or above, and the history title background fades as the bar collapses. The top divider is shown
 * only in the collapsed state.
 */
package evteren.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import evteren.ui.widget.AppBarLayoutStateChangeListener
import hprt.com.evteren.databinding.EvterenFragmentHomeNewBinding

class OnResumeOffsetListener constructor(
    private val binding: EvterenFragmentHomeNewBinding,
    private val topHeight: Int,
    private val marginTop: Int,
    private val minMarginTop: Int
) : AppBarLayoutStateChangeListener() {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        binding.homeTemplateRlListRefresh.isEnabled = verticalOffset >= 0
        // Alpha falls linearly with the offset, using topHeight when appBarLayout is null. For
        // example, with height 400 and offset -100, 255 * (1 - 0.25) gives 191.
        val alpha = (255 * (1 - Math.abs(verticalOffset / (appBarLayout?.height ?: topHeight).toFloat()))).toInt()
        // The value is clamped to 0..255 because setAlphaComponent rejects alpha outside that
        // range.
        var endAlpha = if (alpha > 255) 255 else alpha
        endAlpha = if (endAlpha < 0) 0 else endAlpha
        binding.homeLlTitleHistory.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor("#F1F2F7"), endAlpha))
        super.onOffsetChanged(appBarLayout, verticalOffset)
    }

    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        when (state) {
            State.EXPANDED, State.INTERMEDIATE -> binding.topDivider.visibility = View.GONE
            State.COLLAPSED -> binding.topDivider.visibility = View.VISIBLE
            null -> {}
        }
    }
}
