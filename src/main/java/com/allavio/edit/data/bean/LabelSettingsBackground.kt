package com.allavio.edit.data.bean

/**
 * The background picture picked in the label settings: the source and its grayscale and
 * black-and-white copies.
 */
data class LabelSettingsBackground(
    var sourcePath: String?,
    var grayPath: String? = null,
    var binaryPath: String? = null
)
