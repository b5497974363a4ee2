// Stand-in for the XXPermissions library (com.hjq.permissions): a headless fragment that asks the Activity's
// runtime-permission API and hands the answer to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static int sNextCode = 0x100;

    private ArrayList<String> mPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private int mRequestCode;

    public static void launch(Activity activity, ArrayList<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mInterceptor = interceptor != null ? interceptor : new IPermissionInterceptor() { };
        fragment.mCallback = callback;
        fragment.mRequestCode = sNextCode++ & 0xff;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null) {
            detach();
            return;
        }
        List<String> denied = XXPermissions.getDenied(getActivity(), mPermissions);
        if (denied.isEmpty()) {
            onRequestPermissionsResult(mRequestCode, new String[0], new int[0]);
        } else {
            // Special permissions still in the denied list also go to the runtime dialog here. The
            // public library sends them to their own settings pages instead.
            requestPermissions(denied.toArray(new String[0]), mRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mPermissions == null) return;
        Activity activity = getActivity();
        List<String> granted = XXPermissions.getGranted(activity, mPermissions);
        List<String> denied = XXPermissions.getDenied(activity, mPermissions);
        if (!granted.isEmpty()) {
            mInterceptor.grantedPermissionRequest(activity, mPermissions, granted, denied.isEmpty(), mCallback);
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String p : denied) {
                if (!activity.shouldShowRequestPermissionRationale(p)) {
                    doNotAskAgain = true;
                    break;
                }
            }
            mInterceptor.deniedPermissionRequest(activity, mPermissions, denied, doNotAskAgain, mCallback);
        }
        mInterceptor.finishPermissionRequest(activity, mPermissions, false, mCallback);
        detach();
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
