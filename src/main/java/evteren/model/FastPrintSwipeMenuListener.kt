package evteren.model

import android.view.View
import github.com.st235.swipetoactionlayout.SwipeAction
import github.com.st235.swipetoactionlayout.SwipeMenuListener

/**
 * Swipe-menu listener of the quick-print rows; subclasses override only what they handle.
 */
open class FastPrintSwipeMenuListener : SwipeMenuListener {
    override fun onClosed(view: View) {}

    override fun onOpened(view: View) {}

    override fun onFullyOpened(view: View, quickAction: SwipeAction) {}

    override fun onActionClicked(view: View, action: SwipeAction) {}
}
