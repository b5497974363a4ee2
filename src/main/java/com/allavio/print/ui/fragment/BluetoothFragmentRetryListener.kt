/*
 * Handles retry taps on a StatusLayout shown by a BluetoothFragment by opening the Bluetooth list
 * page, choosing the navigation route from openType.
 */
package com.allavio.print.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.widget.StatusLayout
import com.allavio.print.utils.ConnectManager

class BluetoothFragmentRetryListener(
    private val openType: Int?,
    private val fragment: BluetoothFragment
) : StatusLayout.OnRetryListener {
    override fun onRetry(layout: StatusLayout) {
        // Only an openType of exactly 1 takes the uni-app path with openType passed along; null or
        // any other value falls through to the ARouter route.
        if (null != openType && openType==1){
            val context = fragment.getContext()
            // A null context skips navigation entirely.
            if (context != null) {
                ConnectManager.startUniAppActivity(
                    context, "", "/PrintModule/BlueToothListActivity", mutableMapOf<String, String>().apply {
                        put("openType", "1")
                        put("enterFrom", "GConnectActivity")
                    })
            }
        }else {
            ARouter.getInstance().build("/PrintModule/BlueToothListActivity")
                .withString("enterFrom", "GConnectActivity")
                .navigation()
        }

    }
}
