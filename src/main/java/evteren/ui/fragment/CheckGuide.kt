/*
 * Waits 200 ms in the fragment's lifecycle scope, which drops the work if the lifecycle ends
 * first, then calls ConnectManager.open only when App.isCn() is true and saves the home guide
 * status as true.
 */
package evteren.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.allavio.edit.utils.EditorPrefs
import com.allavio.print.utils.ConnectManager
import com.allavio.provider.common.App
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun HomeFragment.checkGuideAfterDelay() {
    lifecycleScope.launch {
        delay(200)
        if (App.isCn()) {
            ConnectManager.open(this@checkGuideAfterDelay.requireActivity())
        }
        EditorPrefs.saveHomeGuideStatus(true)
    }
}
