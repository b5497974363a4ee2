package com.allavio.print.data.bean

import androidx.databinding.BaseObservable
import com.allavio.base.ui.widget.KButtonGroupNew

/**
 * One row of the printer details and parameter lists: a title, texts left and right, and for a
 * printer parameter the parameter with its value as read (defaultValue) and as edited
 * (currentValue).
 */
class SettingData : BaseObservable() {
    var title: String? = null
    var left1Text: String? = null
    var showLeft1Text = false
    var right1Text: String? = null
    var showRight1Text = false
    var right2Text: String? = null
    var showRight2Text = false
    var showRightArrow = false
    var showRightImage1 = false
    var imageLevel: Int = 0
    var background: Int = 0
    var param: Param? = null
    var defaultValue: String? = null
    var currentValue: String? = null
    var selectPos: Int = 0
    var selectItems: List<String>? = null
}
