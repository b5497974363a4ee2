/*
 * Wraps the Matisse picker for choosing images from an activity or a fragment, with camera
 * capture, a GIF size filter, Glide thumbnails and an original-image option. Callers build a
 * helper with with(), may register a listener, and call start(). The host must then pass its
 * onActivityResult arguments to the static onActivityResult, which wraps the picked URIs and paths
 * in a MatisseResult for the listener. The listener sits in a static weak reference shared by all
 * instances, so the latest registration wins, and it must still be reachable when the result comes
 * back.
 */
package com.allavio.base.matisse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import hprt.com.evteren.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 图片选取帮助类
 *
 */
public class MatisseHelper {

    /**
     * Called once per accepted pick, with the URIs and file paths taken from the same result
     * intent.
     */
    public interface OnSelectImagesListener {
        void onSelectImages(MatisseResult result);
    }

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_MATISSE_CHOOSE = 123;

    /**
     * 图片最大大小，单位MB
     */
    private static final int MAX_IMAGE_SIZE_UNIT_MB = 5;

    private SelectionCreator selectionCreator;

    /**
     * Because this is static, a listener set on one helper receives results started by any helper;
     * once the weak referent is collected, results are dropped.
     */
    private static WeakReference<OnSelectImagesListener> listenerWeakReference;

    /**
     * Returns this so it chains into start(); the listener only has to be set by the time
     * onActivityResult runs.
     */
    public MatisseHelper setOnSelectImagesListener(OnSelectImagesListener listener) {
        listenerWeakReference = new WeakReference<>(listener);
        return this;
    }

    private MatisseHelper(Activity activity, int maxSelectable) {
        // countable is false only for single selection: maxSelectable 1 gives false, while 9 gives
        // true.
        boolean countable = maxSelectable != 1;
        // The two chains differ only in restrictOrientation: below API 26 the picker is held to
        // portrait, and from 26 on it is not.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The capture authority is the package name plus ".fileProvider", so camera capture
            // needs a FileProvider declared with exactly that authority.
            selectionCreator = Matisse
                    .from(activity)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileProvider"))
                    .countable(countable)
                    .maxSelectable(maxSelectable)
                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.normal_240dp))
                    .theme(R.style.BaseMyMatisse)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .originalEnable(true)
                    .maxOriginalSize(MAX_IMAGE_SIZE_UNIT_MB);
        } else {
            selectionCreator = Matisse
                    .from(activity)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileProvider"))
                    .countable(countable)
                    .maxSelectable(maxSelectable)
                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.normal_240dp))
                    .theme(R.style.BaseMyMatisse)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .originalEnable(true)
                    .maxOriginalSize(MAX_IMAGE_SIZE_UNIT_MB);
        }
    }

    private MatisseHelper(Fragment fragment, int maxSelectable) {
        // Throws unless the fragment is attached, so with(fragment, n) must be called after
        // attachment.
        if (fragment.getActivity() == null || fragment.getContext() == null) {
            throw new NullPointerException("Fragment 无法获取Activity");
        }
        boolean countable = maxSelectable != 1;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            selectionCreator = Matisse
                    .from(fragment)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, fragment.getActivity().getPackageName() + ".fileProvider"))
                    .countable(countable)
                    .maxSelectable(maxSelectable)
                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                    .gridExpectedSize(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.normal_240dp))
                    .theme(R.style.BaseMyMatisse)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .originalEnable(true)
                    .maxOriginalSize(MAX_IMAGE_SIZE_UNIT_MB);
        } else {
            selectionCreator = Matisse
                    .from(fragment)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, fragment.getActivity().getPackageName() + ".fileProvider"))
                    .countable(countable)
                    .maxSelectable(maxSelectable)
                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                    .gridExpectedSize(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.normal_240dp))
                    .theme(R.style.BaseMyMatisse)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .originalEnable(true)
                    .maxOriginalSize(MAX_IMAGE_SIZE_UNIT_MB);
        }
    }

    public static MatisseHelper with(Activity activity, int maxSelectable) {
        return new MatisseHelper(activity, maxSelectable);
    }

    public static MatisseHelper with(Fragment fragment, int maxSelectable) {
        return new MatisseHelper(fragment, maxSelectable);
    }

    public void start() {
        // The result comes back to the host's onActivityResult under request code 123.
        selectionCreator.forResult(REQUEST_CODE_MATISSE_CHOOSE);
    }

    /**
     * Does nothing unless the request code is 123, the result is RESULT_OK and a listener is still
     * reachable; canceled picks therefore never reach the listener.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE_MATISSE_CHOOSE == requestCode && Activity.RESULT_OK == resultCode && listenerWeakReference != null && listenerWeakReference.get() != null) {
            List<Uri> uriList = Matisse.obtainResult(data);
            List<String> pathList = Matisse.obtainPathResult(data);
            MatisseResult matisseResult = new MatisseResult(uriList, pathList);
            listenerWeakReference.get().onSelectImages(matisseResult);
        }
    }
}
