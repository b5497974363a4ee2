/*
 * Handles the picture selector's result for TakePicActivity: the first chosen media is decoded
 * from its real path, stored on the activity and sent to cropPreview under a loading overlay.
 * Cancel does nothing; an empty list or an undecodable file shows an error toast.
 */
package com.allavio.edit.ui.activity.ocr

import android.graphics.BitmapFactory
import com.hjq.toast.Toaster
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R

class OpenPhotoAlbumResultCallback(private val activity: TakePicActivity) :
    OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isNotEmpty()) {
            // Only the first item is used, even if several were picked.
            val bitmap = BitmapFactory.decodeFile(result.first().realPath)
            if (bitmap == null) {
                Toaster.showShort(activity.getString(R.string.edit_get_img_error))
                return
            }
            ActivityUtils.showHmLoading(activity)
            activity.bitmap = bitmap
            activity.cropPreview(bitmap)
            // For every type except ai_scan, posts true to tpViewModel's result; postValue also
            // works off the main thread.
            if (activity.type != "ai_scan") {
                activity.tpViewModel.result.postValue(true)
            }
        } else {
            Toaster.showShort(activity.getString(R.string.edit_get_img_error))
        }
    }
}
