package com.allavio.provider.utils

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import com.evbelor.ucrop.UCrop
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Crops the picture selector's chosen image with the app's crop screen. [freeStyleCrop] lets the
 * user resize the frame; a ratio is applied only when both of its parts are above 0.
 */
class ImageFileCropEngine(
    private val freeStyleCrop: Boolean = false,
    private val aspectRatioX: Int = 0,
    private val aspectRatioY: Int = 0
) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int
    ) {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setFreeStyleCropEnabled(freeStyleCrop)
        val crop = UCrop.of(srcUri, destinationUri).withOptions(options)
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            crop.withAspectRatio(aspectRatioX.toFloat(), aspectRatioY.toFloat())
        }
        crop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
