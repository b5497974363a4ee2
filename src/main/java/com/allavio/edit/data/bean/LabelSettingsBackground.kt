package com.allavio.edit.data.bean

/**
 * The background picture picked in the label settings: its source file or URL.
 */
data class LabelSettingsBackground(var sourcePath: String?)
