/*
 * Forwards every scroll callback to the optional listener. When the list reaches
 * SCROLL_STATE_IDLE, it asks the SnapHelper for the snapped view and reports that view's adapter
 * position through onPageSelected. It reports only when the position differs from the last one
 * reported, so settling twice on the same page reports nothing the second time.
 */
package evteren.ui.activity.imageprint

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Turns the scrolling of a snapping RecyclerView into page changes: when the list comes to rest,
 * the snapped item's position is reported once per change.
 */
class RecyclerViewPageChangeListenerHelper(
    private val snapHelper: SnapHelper,
    private val listener: OnPageChangeListener?
) : RecyclerView.OnScrollListener() {

    interface OnPageChangeListener {
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onPageSelected(position: Int)
    }

    /**
     * The value -1 means nothing has been reported yet. The first idle state that has a snapped
     * item therefore always reports, even at position 0.
     */
    private var oldPosition = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener?.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        listener?.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        // With no layout manager or no snapped view, as in an empty list, nothing is reported and
        // oldPosition keeps its value.
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        if (position != oldPosition) {
            oldPosition = position
            listener?.onPageSelected(position)
        }
    }
}
