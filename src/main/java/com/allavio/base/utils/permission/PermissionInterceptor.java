/*
 * Intercepts XXPermissions requests so the user sees why permissions are needed and what to do
 * after a denial. Normally the request starts at once and, after 300 ms, a top popup with the
 * explanation is shown if the request is still pending. If an ungranted special permission is
 * involved, or popups are turned off, a GTipDialog asks first and the request starts only on
 * confirm. Results go to the callback. Denials then get a toast, or a dialog leading to the app's
 * permission settings. mRequestFlag is shared between launch and finish so a request that ends
 * early cancels the delayed popup.
 */
package com.allavio.base.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.allavio.provider.widget.GTipDialog;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 *    desc   : 权限请求拦截器
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * Main-thread handler, static and shared by all instances, used to delay the explanation
     * popup.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Custom message that replaces the default explanation; when targetId is also set, targetId is
     * applied later and wins.
     */
    private String targetMsg;

    /**
     * String resource id for the message; 0 means unset.
     */
    private int targetId;

    // 权限说明浮窗
    private PopupWindow mPermissionPopup;

    // 是否有请求权限的标记
    private boolean mRequestFlag;

    /**
     * Chooses between the popup path and the dialog path. launchPermissionRequest may set it to
     * false, and it then stays false for later requests on this instance and for
     * showPermissionSettingDialog.
     */
    private boolean showPopupWindow = true;

    public PermissionInterceptor() {

    }

    public PermissionInterceptor(String targetMsg) {
        this.targetMsg = targetMsg;
    }

    public PermissionInterceptor(String targetMsg, boolean showPopupWindow) {
        this.targetMsg = targetMsg;
        this.showPopupWindow = showPopupWindow;
    }

    public PermissionInterceptor(int targetId) {
        this.targetId = targetId;
    }

    public PermissionInterceptor(int targetId, boolean showPopupWindow) {
        this.targetId = targetId;
        this.showPopupWindow = showPopupWindow;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        // Set before the delayed popup is scheduled; finishPermissionRequest clears it, which
        // stops the popup if the request ends within the delay.
        mRequestFlag = true;

        // The denied subset feeds both the default message and the onDenied call made when the
        // dialog is cancelled.
        List<String> deniedPermissions = XXPermissions.getDenied(activity, allPermissions);
        String message = activity.getString(R.string.common_permission_message,
                PermissionNameConvert.getPermissionString(activity, deniedPermissions));

        for (String permission : allPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                // Below API 30, MANAGE_EXTERNAL_STORAGE does not force the dialog. On Android 10
                // requesting it keeps the popup path, but on Android 12 the same ungranted
                // permission switches to the dialog.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission)) {
                    // Android 11 以下的 MANAGE_EXTERNAL_STORAGE 不影响浮窗显示
                } else {
                    // 有未授予的特殊权限时改用对话框提示
                    showPopupWindow = false;
                    break;
                }
            }
        }

        if (targetMsg != null) {
            message = targetMsg;
        }

        // Checked after targetMsg, so a resource id overrides a custom string if both were given.
        if (targetId != 0) {
            message = activity.getString(targetId);
        }

        // 获取 Activity 中的根布局
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // The request starts immediately and the popup waits 300 ms. It appears only if the
        // request is still running and the activity is alive, so quickly answered requests never
        // show it. finalMessage exists because the lambda needs an effectively final value.
        if (showPopupWindow) {
            PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
            String finalMessage = message;
            HANDLER.postDelayed(() -> {
                if (mRequestFlag && !activity.isFinishing() && !activity.isDestroyed()) {
                    showPopupWindow(activity, decorView, finalMessage);
                }
            }, 300);
        } else {
            // Nothing is requested until the user confirms. Cancelling reports the denied
            // permissions with doNotAskAgain false, and only when a callback exists.
            new GTipDialog(activity)
                    .tipTitle(R.string.common_permission_alert)
                    .tipMsg(message)
                    .cancelClick(() -> {
                        if (callback == null) {
                            return true;
                        }
                        callback.onDenied(deniedPermissions, false);
                        return true;
                    })
                    .confirmText(R.string.common_permission_granted)
                    .confirmClick(dialog -> {
                        dialog.dismiss();
                        PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
                        return null;
                    }).show();
        }
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                         boolean allGranted, OnPermissionCallback callback) {

        // With no callback there is nothing to report, so the grant is dropped.
        if (callback == null) {
            return;
        }

        callback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                        List<String> deniedPermissions, boolean doNotAskAgain,
                                        OnPermissionCallback callback) {

        // The callback hears about the denial first; the UI shown below does not change what it
        // received.
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }

        if (doNotAskAgain) {
            // The HashSet makes containsAll a set check. For example, requesting CAMERA and
            // RECORD_AUDIO with only CAMERA permanently denied skips this branch and shows the
            // settings prompt for CAMERA alone.
            if (new HashSet<>(deniedPermissions).containsAll(allPermissions)) {
                // 如果当前请求的所有权限都被永久拒绝了
                new GTipDialog(activity)
                        .tipTitle(R.string.common_permission_alert)
                        .tipMsg(R.string.common_permission_manual_fail_hint)
                        .cancelClick(() -> true)
                        .confirmText(R.string.common_permission_goto_setting_page)
                        .confirmClick(dialog -> {
                            dialog.dismiss();
                            // Opens the settings page with no result callback, since onDenied was
                            // already sent above.
                            XXPermissions.startPermissionActivity(activity, deniedPermissions);
                            return null;
                        }).show();
                return;
            }

            // 只要还有一个权限被拒绝，就只提示用户被拒绝的权限即可
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback);
            return;
        }

        // A lone background location or background sensors denial gets its own toast text instead
        // of the generic list.
        if (deniedPermissions.size() == 1) {
            String permission = deniedPermissions.get(0);
            getBackgroundPermissionOptionLabel(activity);
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                Toaster.showShort(activity.getString(R.string.common_permission_background_location_fail_hint));
                return;
            }

            if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
                Toaster.showShort(activity.getString(R.string.common_permission_background_sensors_fail_hint));
                return;
            }
        }

        // Permission names are turned into readable names. If none can be named, a generic hint
        // without names is shown.
        List<String> deniedNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
        if (!deniedNames.isEmpty()) {
            Toaster.showShort(activity.getString(R.string.common_permission_fail_assign_hint, PermissionNameConvert.listToString(activity, deniedNames)));
        } else {
            Toaster.showShort(activity.getString(R.string.common_permission_fail_hint));
        }
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        // Cleared for every finished request, whether skipped or not, before the popup is
        // dismissed.
        mRequestFlag = false;
        dismissPopupWindow();
    }

    /**
     * 显示权限说明浮窗
     */
    private void showPopupWindow(Activity activity, ViewGroup decorView, String message) {
        // The popup is built once per instance and reused. Only its message text changes on later
        // calls.
        if (mPermissionPopup == null) {
            // 加载浮窗布局
            View view = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, decorView, false);
            mPermissionPopup = new PopupWindow(activity);
            mPermissionPopup.setContentView(view);
            mPermissionPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mPermissionPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPermissionPopup.setTouchable(true);
            mPermissionPopup.setOutsideTouchable(true);
        }

        // 设置提示文本
        TextView messageView = mPermissionPopup.getContentView().findViewById(R.id.tv_permission_description_message);
        messageView.setText(message);

        // Shown full-width at the top of the window; outside touches are allowed, as set above.
        mPermissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    // 关闭权限说明浮窗
    private void dismissPopupWindow() {
        // Nothing to do if the popup was never created or is already hidden.
        if (mPermissionPopup == null || !mPermissionPopup.isShowing()) {
            return;
        }
        mPermissionPopup.dismiss();
    }

    /**
     * 显示授权对话框
     */
    private void showPermissionSettingDialog(Activity activity, List<String> allPermissions,
                                             List<String> deniedPermissions, OnPermissionCallback callback) {

        // Called after an asynchronous result, so the activity may be gone by then; showing a
        // dialog on it would fail.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        String content;
        List<String> deniedNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
        if (!deniedNames.isEmpty()) {
            content = null;
            // A single background permission gets its specific hint. Any other denied set falls
            // through to the hint listing the denied names.
            if (deniedPermissions.size() == 1) {
                String permission = deniedPermissions.get(0);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                    content = activity.getString(R.string.common_permission_background_location_fail_hint);
                } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
                    content = activity.getString(R.string.common_permission_background_sensors_fail_hint);
                }
            }

            if (TextUtils.isEmpty(content)) {
                content = activity.getString(R.string.common_permission_manual_assign_fail_hint, PermissionNameConvert.listToString(activity, deniedNames));
            }

        } else {
            content = activity.getString(R.string.common_permission_manual_fail_hint);
        }

        // On the popup path only the explanation popup is shown, with no button to open settings.
        if (showPopupWindow) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            showPopupWindow(activity, decorView, content);
            return;
        }

        new GTipDialog(activity)
                .tipTitle(R.string.common_permission_alert)
                .tipMsg(content)
                // Cancel here calls nothing, because onDenied was already sent.
                .cancelClick(() -> true)
                .confirmText(R.string.common_permission_goto_setting_page)
                .confirmClick(dialog -> {
                    dialog.dismiss();
                    // If the user grants access in settings, every requested permission is
                    // reported as granted with allGranted true.
                    XXPermissions.startPermissionActivity(activity, deniedPermissions, new OnPermissionPageCallback() {

                        @Override
                        public void onGranted() {
                            if (callback == null) {
                                return;
                            }
                            callback.onGranted(allPermissions, true);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                    return null;
                }).show();
    }

    /**
     * 获取后台权限选项的名称
     */
    private String getBackgroundPermissionOptionLabel(Context context) {
        // Only API 30 and above expose the label, so older versions keep the empty string.
        String label = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            label = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }

        if (TextUtils.isEmpty(label)) {
            return "";
        }

        return label;
    }
}
