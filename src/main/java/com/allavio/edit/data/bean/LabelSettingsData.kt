package com.allavio.edit.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The label's settings as the editor hands them to the settings screen and back: name, size in
 * mm, background picture and its image type, printed background, canvas pictures, type, shape,
 * columns, column padding and canvas rotation.
 */
@Parcelize
data class LabelSettingsData(
    var name: String?,
    var width: Float,
    var height: Float,
    var backgroundPath: String?,
    var imageType: Int,
    var printBackground: Boolean,
    var canvasUrls: List<String>?,
    var labelType: Int,
    var shapeType: Int,
    var columnCount: Int,
    var columnPadding: Int,
    var canvasRotate: Int
) : Parcelable
