package com.allavio.provider.utils

import com.allavio.base.utils.SPreferencesUtils
import com.allavio.provider.common.ProviderConstant

/**
 * The stored md5 data of the system fonts; "" when none is stored.
 */
object FontInfoPrefs {

    @JvmStatic
    fun readFontMD5Data(): String =
        SPreferencesUtils.getInstance().getString(ProviderConstant.FontData.FONT_MD5_DATA)
}
