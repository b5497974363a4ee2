/*
 * Returns false only when a Context is, or directly wraps, an Activity that is finishing or
 * destroyed. Every other context counts as valid.
 */
package com.allavio.provider.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 判断请求是否有效，所属activity已结束或销毁时返回false
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity)
            return isDestroy((Activity) context);
        else if (context instanceof ContextWrapper)
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                // Only one wrapper layer is looked through; a wrapper around another wrapper
                // returns true.
                Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
                return isDestroy(activity);
            }
        return true;
    }


    /**
     * Despite its name, returns true only for a non-null activity that is neither finishing nor
     * destroyed.
     */
    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return false;
        } else if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
