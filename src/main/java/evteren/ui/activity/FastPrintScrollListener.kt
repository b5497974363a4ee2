/*
 * Shows the top divider only while the list is scrolled away from its top, and hides it once the
 * list can't scroll further up.
 */
package evteren.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FastPrintScrollListener(private val topDivider: View?) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A null divider throws NullPointerException on the first scroll.
        topDivider!!.visibility =
            if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}
