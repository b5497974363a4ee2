package com.evbelor.lib.mvvm.util

import com.luck.picture.lib.style.PictureSelectorStyle

object PictureSelectorStyleUtils {
    /** Look of the picture picker: the library's own. */
    @JvmStatic
    fun getPictureSelectorStyle(): PictureSelectorStyle = PictureSelectorStyle()
}
