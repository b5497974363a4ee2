// Stand-in for the XXPermissions library (com.hjq.permissions): told what the user did on the app's settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
