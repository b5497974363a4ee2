package com.allavio.print.ui.model

import androidx.databinding.BaseObservable
import com.allavio.base.utils.FormatUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App

/**
 * A label size (mm) offered for document printing; select marks the chosen one.
 */
class LabelModel(var width: Float, var height: Float) : BaseObservable() {
    var select = false

    /** The size as the list shows it, e.g. "76x100mm", or in inches when the app uses inches. */
    val textMerge: String
        get() = if (App.isInchUnit()) {
            with(UnitConvertUtils) { "${width.convertMmToInch(true)}x${height.convertMmToInch(true)}in" }
        } else {
            "${FormatUtils.formatFloatStr(width)}x${FormatUtils.formatFloatStr(height)}mm"
        }
}
