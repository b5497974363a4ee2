/*
 * Activity base that hides the soft keyboard when the user taps outside the focused field, and
 * offers a helper that scrolls a layout above the keyboard. dispatchTouchEvent first passes each
 * event on and then tracks the gesture. A DOWN records its y, a MOVE of more than 10 px marks a
 * drag, and an UP without a drag calls hideKeyboard on the focused view.
 * setAutoHideKeyboard(false) turns this tracking off. onDestroy calls
 * KeyboardUtils.fixSoftInputLeaks.
 */
package com.evbelor.lib.mvvm.base

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.KeyboardUtils

import kotlin.math.abs

open class KeyboardActivity : AppCompatActivity() {

    private var autoHideKeyboard = true
    /**
     * Gesture state kept between dispatchTouchEvent calls; DOWN and UP both reset isMoved.
     */
    private var lastY = 0f
    private var isMoved = false

    /**
     * 自动点击外部隐藏键盘
     */
    fun setAutoHideKeyboard(enable: Boolean) {
        this.autoHideKeyboard = enable
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Views receive the event first, so focus may already have changed by the time
        // currentFocus is read on UP.
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        if (!autoHideKeyboard) return dispatchTouchEvent
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                isMoved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, DOWN at y=100 followed by a MOVE to y=112 is a drag (12 > 10), and
                // the next UP keeps the keyboard. A MOVE to y=108 still counts as a tap.
                if (abs(ev.y - lastY) > 10) {
                    isMoved = true
                }
            }
            MotionEvent.ACTION_UP -> {
                val v = currentFocus
                if (v != null && !isMoved) {
                    hideKeyboard(ev, v, this)
                }
                isMoved = false
            }
        }
        return dispatchTouchEvent
    }

    /**
     * 点击EditText外部时隐藏键盘
     * @param event
     */
    private fun hideKeyboard(event: MotionEvent, view: View, activity: Activity) {
        try {
            // Edges count as inside the field. A focused view that is not an EditText hides the
            // keyboard on any tap.
            if (view is EditText) {
                val location = intArrayOf(0, 0)
                view.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val right = left + view.getWidth()
                val bottom = top + view.getHeight()
                if (!(event.rawX < left || event.rawX > right || event.rawY < top || event.rawY > bottom)) {
                    //  当手指的点在EditText上时,不隐藏键盘,焦点仍然在EditText上
                    return
                }
                hideSoftInput(view, activity)
            } else {
                hideSoftInput(view, activity)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 监听键盘的显示隐藏，调整view的位置
     */
    fun bindKeyboardListener(parentView: View, bottomView: View) {
        // Runs on every global layout pass. For example, with a root height of 2000 and a visible
        // bottom of 1200, the difference of 800 exceeds 500, so the keyboard counts as open.
        // parentView then scrolls by bottomView's bottom in the window minus 1200. A difference of
        // 100 scrolls back to 0. Each call adds another listener.
        parentView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取界面可视部分的位置矩形
            val rect = Rect()
            parentView.getWindowVisibleDisplayFrame(rect)
            //获取主布局的高度
            val rootViewHeight = parentView.rootView.height
            //计算主布局的高度与矩形底部的差值
            val heightDiff = rootViewHeight - rect.bottom
            //若差值大于主布局的1/4，则视为软键盘弹起
            //把主布局向上滚动，被软键盘盖住的部分显示出来
            if (heightDiff > rootViewHeight / 4) {
                //获取需要在软键盘上边显示的view的location,实时获取
                val location = IntArray(2)
                bottomView.getLocationInWindow(location)
                parentView.scrollTo(0, location[1] + bottomView.height - rect.bottom)
            } else {
                //键盘隐藏
                parentView.scrollTo(0, 0)
            }
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view     a [View] object
     * @param activity a [Activity] object
     */
    private fun hideSoftInput(view: View, activity: Activity) {
        // HIDE_NOT_ALWAYS hides only a keyboard that was not shown explicitly; focus is cleared
        // from the view afterwards.
        val token = view.windowToken
        val inputMethodMgr =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodMgr.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        view.clearFocus()
    }
}
