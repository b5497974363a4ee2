/*
 * Shows the lock tip at most once per second. The last-shown time sits in a one-element array, so
 * any holder of the same array shares the limit.
 */
package com.allavio.edit.ui.activity.edit

import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import hprt.com.evteren.R

class LockChangeListener(private val lastLockTipTime:LongArray,private val activity:EditActivity):EditorPanel.OnLockChangeListener {
    override fun onSelectLockCannotMoveTip() {
        val curr = System.currentTimeMillis()
        // Example: a tip at 0 ms is shown, one at 800 ms is skipped, and one at 1500 ms is shown.
        if (curr-lastLockTipTime[0]>1000){
            Toaster.showShort(activity.getString(R.string.edit_label_local_tip))
            lastLockTipTime[0] = curr
        }
    }

    /**
     * Selecting a locked item triggers nothing here.
     */
    override fun onSelectLock(baseGraphical: BaseGraphical?) {
    }
}
