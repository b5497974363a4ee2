// Stand-in for the StateLayout library (com.drake.statelayout.StateConfig): the app-wide empty/error/loading layouts.
package com.drake.statelayout

import android.view.View

object StateConfig {
    var emptyLayout: Int = View.NO_ID
    var errorLayout: Int = View.NO_ID
    var loadingLayout: Int = View.NO_ID

    internal var onLoading: (View.(tag: Any?) -> Unit)? = null

    /** runs on the loading view each time it is shown */
    fun onLoading(block: View.(tag: Any?) -> Unit) {
        onLoading = block
    }
}
