/*
 * Gives display values for a template's width and height based on App.isInchUnit(); a stored value
 * below 10 takes a different conversion call than one of 10 or more.
 */
package com.allavio.template.data.bean

import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App

/**
 * Description: 尺寸
 */

data class TemplateSize(var width: Float, var height: Float) {

    /**
     * In inch mode, a value under 10 goes through checkOffset and any other through
     * convertMmToInch; otherwise, under 10 goes through convertInchToMmRound and any other is
     * returned raw, hence the Any type.
     */
    val showWidth: Any
        get() {
            return if (App.isInchUnit()) {
                if (width < 10) {
                    UnitConvertUtils.checkOffset(width.toString()).toFloat()
                } else {
                    UnitConvertUtils.convertMmToInch(width, true)
                }
            } else {
                if (width < 10) {
                    UnitConvertUtils.convertInchToMmRound(width)
                } else {
                    width
                }
            }
        }

    /**
     * Mirrors showWidth, using height.
     */
    val showHeight: Any
        get() {
            return if (App.isInchUnit()) {
                if (height < 10) {
                    UnitConvertUtils.checkOffset(height.toString()).toFloat()
                } else {
                    UnitConvertUtils.convertMmToInch(height, true)
                }
            } else {
                if (height < 10) {
                    UnitConvertUtils.convertInchToMmRound(height)
                } else {
                    height
                }
            }
        }
}
