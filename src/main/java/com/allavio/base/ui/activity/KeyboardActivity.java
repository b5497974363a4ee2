/*
 * Hides the soft keyboard when the user taps away from the focused input without dragging.
 * dispatchTouchEvent first lets normal dispatch run, then follows the gesture: DOWN saves the Y
 * position and MOVE marks a drag once vertical travel passes 10 px. On UP it calls hideKeyboard
 * only if there was no drag, so scrolling never closes the keyboard. hideKeyboard keeps the
 * keyboard for taps inside a focused EditText and otherwise calls hideSoftInput, which hides it
 * and clears focus.
 */
package com.allavio.base.ui.activity;

import android.app.Activity;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * 监听点击空隙处收起键盘
 */
class KeyboardActivity extends RxAppCompatActivity {
    private boolean isMoved = false;
    private float lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Views handle the touch first, and their result is returned unchanged, so this tracking
        // never takes events away from them.
        boolean handleReturn = super.dispatchTouchEvent(ev);
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                isMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only vertical travel counts: after DOWN at y=300, a move to 308 is still a tap,
                // while a move to 312 (12 > 10) marks a drag.
                if (Math.abs(ev.getY() - lastY) > 10) {
                    isMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                View view = getCurrentFocus();
                // Focus is read after dispatch, so a tap on another EditText has already moved
                // focus there and falls inside its bounds, which keeps the keyboard open.
                if (view != null && !isMoved) {
                    hideKeyboard(ev, view, KeyboardActivity.this);
                }
                isMoved = false;
                break;
        }
        return handleReturn;
    }

    /**
     * @param ev       手指事件
     * @param view     当前控件
     * @param activity 当前活动
     */
    public void hideKeyboard(MotionEvent ev, View view, Activity activity) {
        try {
            if (view instanceof EditText) {
                //定义一个存储当前位置信息
                int[] leftTop = {0, 0};
                //获得视图当前位置
                view.getLocationOnScreen(leftTop);
                //计算相对应 View 0,0点坐标，距离
                int left = leftTop[0],
                        top = leftTop[1],
                        right = left + view.getWidth(),
                        bottom = top + view.getHeight();
                // A tap inside the focused EditText's on-screen bounds keeps the keyboard open.
                // Both sides use raw screen coordinates.
                if (ev.getRawX() < left
                        || ev.getRawX() > right
                        || ev.getRawY() < top
                        || ev.getRawY() > bottom) {
                    this.hideSoftInput(view, activity);
                }
            } else {
                // A focused view that is not an EditText always hides the keyboard on a tap.
                this.hideSoftInput(view, activity);
            }
        } catch (Exception e) {
        }
    }

    private void hideSoftInput(View view, Activity activity) {
        IBinder token = view.getWindowToken();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS does not close a keyboard that was shown with the forced flag.
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        view.clearFocus();
    }

}
