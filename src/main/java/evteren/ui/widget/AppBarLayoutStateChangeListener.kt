/*
 * Maps each AppBarLayout offset to one of three states and calls onStateChanged only when the
 * state differs from the last one seen.
 */
package evteren.ui.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns AppBarLayout offsets into expanded / collapsed / in-between states; onStateChanged is
 * called only when the state changes.
 */
abstract class AppBarLayoutStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED, COLLAPSED, INTERMEDIATE
    }

    /**
     * Starts at INTERMEDIATE, so a first callback in mid-scroll reports nothing.
     */
    private var mCurrentState = State.INTERMEDIATE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // With totalScrollRange 300, offset -300 is COLLAPSED and -150 is INTERMEDIATE. A null
            // layout never counts as collapsed.
            appBarLayout != null && abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.INTERMEDIATE
        }
        if (state != mCurrentState) {
            mCurrentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
