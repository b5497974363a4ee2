package com.allavio.base.ui.activity

import android.content.pm.ActivityInfo
import android.os.Build
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the see-through dialog screens. Android 8.0 throws "Only fullscreen activities can
 * request orientation" when such a screen asks for an orientation, so there it keeps none.
 */
open class BaseCheckOActivity : AppCompatActivity() {
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }
}
