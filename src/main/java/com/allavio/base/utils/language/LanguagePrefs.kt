package com.allavio.base.utils.language

import com.allavio.base.common.BaseConstant
import com.blankj.utilcode.util.SPUtils

/**
 * The language the user chose for the app (a language code such as "en").
 */
object LanguagePrefs {
    @JvmStatic
    fun saveSelectLanguage(language: String) {
        SPUtils.getInstance().put(BaseConstant.SP_SELECT_LANGUAGE, language)
    }

    @JvmStatic
    fun getSelectLanguage(): String = SPUtils.getInstance().getString(BaseConstant.SP_SELECT_LANGUAGE, "")
}
