/*
 * Adds click helpers to any View that can dim it while pressed and drop clicks that come too soon
 * after the previous one. The last click time and the minimum gap are stored on the view itself
 * under two fixed tag keys, so each view keeps its own throttle state. The delay must be written
 * before clickEnable is checked.
 */
package com.evbelor.lib.mvvm.ktx

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/**
 * 视图点击按下时透明度变化
 */
const val VIEW_PRESS_ALPHA = 0.8f

/**
 * 设置控件点击
 */
fun <T : View> T.clickWithAlpha(block: (T) -> Unit) {
    ClickUtils.applyPressedViewAlpha(this, VIEW_PRESS_ALPHA)
    this.setOnClickListener { block(it as T) }
}

/**
 * 执行带时间间隔限制的操作
 */
fun <T : View> T.actionWithTrigger(time: Long = 300, block: () -> Unit) {
    // The delay is rewritten on every call, so the latest time argument is the one this view uses.
    setTriggerDelay(time)
    if (clickEnable()) block()
}

/**
 * 给View设置控制点击事件
 *  @param delay 两次点击之间的最小时间间隔
 */
fun <T : View> T.clickWithTrigger(delay: Long = 300, withAlpha: Boolean = true, block: (T) -> Unit) {
    if (withAlpha) ClickUtils.applyPressedViewAlpha(this, VIEW_PRESS_ALPHA)
    setTriggerDelay(delay)
    this.setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * 设置触发点击事件的最后一次的时间
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    set(value) {
        setTag(1123460103, value)
    }

/**
 * 设置触发的时间间隔
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1
    set(value) {
        setTag(1123461123, value)
    }

@JvmName("applyTriggerDelay")
private fun <T : View> T.setTriggerDelay(value: Long) {
    triggerDelay = value
}

/**
 * 判断是否可以触发点击
 */
private fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // An unset delay reads as -1, so the check always passes. For example, with a delay of 300, a
    // last time of 1000 and a current time of 1250, the gap of 250 is below 300 and the click is
    // dropped.
    val flag = currentTime - triggerLastTime >= triggerDelay
    // The time is stored even when the click is refused, so taps closer together than the delay
    // keep moving the window forward.
    triggerLastTime = currentTime
    return flag
}
