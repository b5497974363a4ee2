package com.allavio.provider.utils

import com.allavio.base.utils.SPreferencesUtils

/**
 * The name of the variable (goods) template last downloaded for editing; "" until one is saved.
 */
object TemplateInfoPrefs {

    private const val KEY_VARIABLE_TEMPLATE_NAME = "variableTemplateName"

    fun saveVariableTemplateName(name: String?) {
        SPreferencesUtils.getInstance().putString(KEY_VARIABLE_TEMPLATE_NAME, name)
    }

    fun readVariableTemplateName(): String? =
        SPreferencesUtils.getInstance().getString(KEY_VARIABLE_TEMPLATE_NAME)
}
