/*
 * Same handling as ScanModelPrintPermissionCallback, except that a full grant opens
 * /EvteRen/ScanCode with scanCodeType 22.
 */
package evteren.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import hprt.com.evteren.R

class ScanPrintPermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // A partial grant (all false) counts as a failure and shows a toast instead of navigating.
        if (all) {
            ARouter.getInstance()
                .build("/EvteRen/ScanCode")
                .withInt("scanCodeType", 22)
                .navigation()
        } else {
            Toaster.showShort(R.string.base_permission_request_fail)
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // Whether or not the denial is permanent, any non-empty list sets refuseCamera.
        if (permissions.isNotEmpty()) {
            // 记录用户拒绝了相机权限
            SPUtils.getInstance().put("refuseCamera",true)
        }
    }
}
