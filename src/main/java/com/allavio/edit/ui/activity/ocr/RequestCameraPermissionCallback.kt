/*
 * Callback for the camera permission request: a partial grant shows a toast with the storage
 * permission string, and a denial defers to the library's default handling.
 */
package com.allavio.edit.ui.activity.ocr

import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import hprt.com.evteren.R

class RequestCameraPermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // all is false when only some requested permissions were granted.
        if (!all) {
            Toaster.showShort(R.string.base_request_permission_storage_fair)
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        super.onDenied(permissions, never)
    }
}
