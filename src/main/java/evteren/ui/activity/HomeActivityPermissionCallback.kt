/*
 * Handles the permission result: a full grant opens the scan route with scanCodeType 11, and a
 * partial grant shows a failure toast. Any denial stores refuseCamera as true in shared
 * preferences.
 */
package evteren.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import hprt.com.evteren.R

class HomeActivityPermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) {
            ARouter.getInstance().build("/EvteRen/ScanCode")
                .withInt("scanCodeType", 11)
                .navigation()
        } else {
            Toaster.showShort(R.string.base_permission_request_fail)
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (permissions.isNotEmpty()) {
            SPUtils.getInstance().put("refuseCamera", true)
        }
    }
}
