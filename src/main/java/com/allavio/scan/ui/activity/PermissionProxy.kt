package com.allavio.scan.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * A pending permission request shown behind a rationale: go on with it, or give it up.
 */
interface PermissionRequest {
    fun proceed()
    fun cancel()
}

/**
 * Asks for [permissions] on [launch]: runs [requiresPermission] once they are all granted, shows
 * [onShowRationale] first where the system asks for one, and reports a refusal through
 * [onPermissionDenied], or [onNeverAskAgain] when the system no longer shows the request.
 * Must be built while the activity is being created.
 */
class PermissionsRequester(
    private val activity: ComponentActivity,
    private val permissions: Array<String>,
    private val onPermissionDenied: () -> Unit,
    private val onNeverAskAgain: () -> Unit,
    private val onShowRationale: (Array<String>, PermissionRequest) -> Unit,
    private val requiresPermission: () -> Unit
) {
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        when {
            result.values.all { it } -> requiresPermission()
            showRationale() -> onPermissionDenied()
            else -> onNeverAskAgain()
        }
    }

    private fun showRationale() = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    fun launch() {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            requiresPermission()
        } else if (showRationale()) {
            onShowRationale(permissions, object : PermissionRequest {
                override fun proceed() = launcher.launch(permissions)
                override fun cancel() = onPermissionDenied()
            })
        } else {
            launcher.launch(permissions)
        }
    }
}

fun constructPermissionsRequest(
    activity: ComponentActivity,
    permissions: Array<String>,
    onPermissionDenied: () -> Unit,
    onNeverAskAgain: () -> Unit,
    onShowRationale: (Array<String>, PermissionRequest) -> Unit,
    requiresPermission: () -> Unit
) = PermissionsRequester(activity, permissions, onPermissionDenied, onNeverAskAgain, onShowRationale, requiresPermission)

object PermissionProxy {
    /**
     * Closes the asking [dialog] and opens the app's system settings page, where refused
     * permissions can be granted.
     */
    fun settingsView(activity: Activity, dialog: Dialog) {
        dialog.dismiss()
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
