package com.allavio.edit.ui.widget

import android.content.Context
import com.lxj.xpopupext.popup.CommonPickerPopup

/**
 * The app's one-wheel picker (barcode and 2D code types, error correction levels, printer
 * parameters, template groups).
 */
class GCommonPickerPopup(context: Context) : CommonPickerPopup(context)
