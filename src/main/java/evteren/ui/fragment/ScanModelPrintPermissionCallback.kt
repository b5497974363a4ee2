/*
 * Acts on a permission request result. If every requested permission is granted, it routes to
 * /EvteRen/ScanCode with scanCodeType 11. Otherwise it shows a failure toast.
 */
package evteren.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import hprt.com.evteren.R

class ScanModelPrintPermissionCallback:OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            if (all) {
                ARouter.getInstance()
                    .build("/EvteRen/ScanCode")
                    .withInt("scanCodeType", 11)
                    .navigation()
            } else {
                Toaster.showShort(R.string.base_permission_request_fail)
            }
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            // The never flag is ignored, so any non-empty denial stores refuseCamera as true in
            // shared preferences. Nothing here clears it.
            if (permissions.isNotEmpty()) {
                // 记录用户拒绝了相机权限
                SPUtils.getInstance().put("refuseCamera",true)
            }
        }
    }
