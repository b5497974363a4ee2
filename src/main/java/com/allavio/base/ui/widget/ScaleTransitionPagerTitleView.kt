package com.allavio.base.ui.widget

import android.animation.ArgbEvaluator
import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tab title that grows and takes the selected color while its page comes in, and shrinks back to
 * the normal color while it is left.
 */
class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    private val minScale = 0.9f
    private val evaluator = ArgbEvaluator()

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(evaluator.evaluate(enterPercent, normalColor, selectedColor) as Int)
        val scale = minScale + (1f - minScale) * enterPercent
        scaleX = scale
        scaleY = scale
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(evaluator.evaluate(leavePercent, selectedColor, normalColor) as Int)
        val scale = 1f + (minScale - 1f) * leavePercent
        scaleX = scale
        scaleY = scale
    }
}
