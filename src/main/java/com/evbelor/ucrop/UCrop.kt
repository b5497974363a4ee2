package com.evbelor.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment

/**
 * Opens the app's crop screen ([UCropActivity]) for the picture at the source; the cropped picture
 * is written to the destination, whose Uri comes back in the result ([getOutput]).
 */
class UCrop private constructor(source: Uri, destination: Uri) {

    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    /** The crop frame starts at this width-to-height ratio. */
    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withOptions(options: Options): UCrop = apply { extras.putAll(options.bundle) }

    fun start(activity: Activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP)
    }

    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(getIntent(context), requestCode)
    }

    private fun getIntent(context: Context): Intent =
        Intent(context, UCropActivity::class.java).putExtras(extras)

    class Options {
        internal val bundle = Bundle()

        /** Format of the written picture; PNG when not set. */
        fun setCompressionFormat(format: Bitmap.CompressFormat) {
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name)
        }

        fun setRootViewBackgroundColor(color: Int) {
            bundle.putInt(EXTRA_ROOT_BACKGROUND_COLOR, color)
        }

        /** Whether the user may move and resize the crop frame; when not, it stays as it starts. */
        fun setFreeStyleCropEnabled(enabled: Boolean) {
            bundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled)
        }
    }

    companion object {
        const val REQUEST_CROP = 69

        internal const val EXTRA_INPUT_URI = "com.evbelor.ucrop.InputUri"
        /** The result's key is the one picture pickers read for a crop's output. */
        internal const val EXTRA_OUTPUT_URI = MediaStore.EXTRA_OUTPUT
        internal const val EXTRA_ASPECT_RATIO_X = "com.evbelor.ucrop.AspectRatioX"
        internal const val EXTRA_ASPECT_RATIO_Y = "com.evbelor.ucrop.AspectRatioY"
        internal const val EXTRA_COMPRESSION_FORMAT = "com.evbelor.ucrop.CompressionFormat"
        internal const val EXTRA_ROOT_BACKGROUND_COLOR = "com.evbelor.ucrop.RootBackgroundColor"
        internal const val EXTRA_FREE_STYLE_CROP = "com.evbelor.ucrop.FreeStyleCrop"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        /** The cropped picture's Uri, or null when the crop was not done. */
        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
