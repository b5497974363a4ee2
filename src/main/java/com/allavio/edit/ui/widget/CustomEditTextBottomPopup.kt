/*
 * Shows a bottom sheet with one text field for editing arbitrary text and passes the typed text to
 * callbacks. A hint or content set before the view exists is held in fields and applied in
 * onCreate. After that, setHint and setContent write straight to the EditText. Both the finish
 * button and the input area report the current text to the confirm listener. Edits are forwarded
 * through a shared watcher, and a check listener can veto dismiss.
 */
package com.allavio.edit.ui.widget

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.allavio.base.utils.CommonTextWatcher
import com.allavio.base.utils.KLogger
import hprt.com.evteren.R

/**
 * 修改任意内容弹窗
 *
 */
class CustomEditTextBottomPopup(context: Context) : BottomPopupView(context) {
    /**
     * Null until onCreate finds the view; getComment and dismiss dereference it, so they need the
     * popup to have been created.
     */
    private var et: EditText? = null

    //点击完成回调
    private var onConfirmListener: ((CustomEditTextBottomPopup,String) -> Unit)? = null

    //dismiss监听
    private var onDismissListener: ((String) -> Boolean)? = null

    //hint
    var hint: String? = null

    //content
    var content: String? = null

    /**
     * Fired for user edits only, because the watcher is attached after the initial text is set and
     * is detached while setContent writes text.
     */
    private var onTextChangedListener: ((CharSequence) -> Unit)? = null
    fun getComment():String{
        return et!!.text.toString()
    }
    fun setOnTextChangedListener(onTextChangedListener: (CharSequence) -> Unit) {
        this.onTextChangedListener = onTextChangedListener
    }
    fun setOnConfirmListener(onConfirmListener: ((CustomEditTextBottomPopup,String) -> Unit)): CustomEditTextBottomPopup{
        this.onConfirmListener = onConfirmListener
        return this
    }

    fun setOnDismissCheckListener(onDismissListener: (String) -> Boolean): CustomEditTextBottomPopup {
        this.onDismissListener = onDismissListener
        return this
    }

    //拓展自定义布局
    override fun getImplLayoutId(): Int {
        return R.layout.edit_dialog_modify_content
    }

    override fun onCreate() {
        super.onCreate()
        //修改完成
        findViewById<View>(R.id.edit_iv_finish).clickWithTrigger {
            // Confirm does not dismiss on its own; the listener receives the popup so it can
            // decide whether to dismiss.
            onConfirmListener?.invoke(this@CustomEditTextBottomPopup,et!!.text.toString())
        }
        et = findViewById(R.id.edit_et_input_content)
        if (!TextUtils.isEmpty(hint)) {
            et?.setHint(hint)
        }
        if (!TextUtils.isEmpty(content)) {
            et?.setText(content)
            try {
                // Places the cursor after the text; a failure is only logged, so the popup still
                // opens.
                et?.setSelection(content!!.length)
            } catch (e: Exception) {
                KLogger.e(e.message)
            }
            // When the content equals the default text element string, the field is cleared after
            // the cursor was placed, so the user starts from an empty field instead of the
            // placeholder.
            if (content == context.getString(R.string.edit_default_text_element_content)){
                et?.setText("")
            }
        }
        et?.addTextChangedListener(watcher)
        findViewById<LinearLayout>(R.id.edit_ll_input_area).clickWithTrigger {
            onConfirmListener?.invoke(this@CustomEditTextBottomPopup,et!!.text.toString())
        }
    }

    /**
     * Created at construction, before onCreate runs, so the same instance can be added in onCreate
     * and removed and re-added in setContent.
     */
    private val watcher: CommonTextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChangedListener?.invoke(s)
        }

    }

    override fun dismiss() {
        // With a check listener, the popup closes only if the listener returns true for the
        // current text; without one, dismiss always goes through.
        onDismissListener?.let {
            if (it(et!!.text.toString())) {
                super.dismiss()
            }
        } ?: run { super.dismiss() }
    }

    fun setHint(strId: Int): CustomEditTextBottomPopup {
        // Before onCreate this returns without storing the resource id, unlike setHint(String),
        // which keeps the value for onCreate.
        et?:return this
        et
            ?.setHint(strId)
        return this
    }

    fun setHint(hint: String?): CustomEditTextBottomPopup {
        if (et == null) {
            this.hint = hint
        } else {
            et!!.setHint(hint)
        }
        return this
    }

    fun setContent(content: String): CustomEditTextBottomPopup {
        if (et == null) {
            this.content = content
        } else {
            // The watcher is removed during the programmatic update so onTextChangedListener is
            // not fired for it, then added back afterwards.
            et!!.removeTextChangedListener(watcher)
            et!!.setText(content)
            if (!TextUtils.isEmpty(content)) {
                try {
                    et!!.setSelection(content.length)
                } catch (e: Exception) {
                    KLogger.e(e.message)
                }
                if (content == context.getString(R.string.edit_default_text_element_content)) {
                    et!!.setText("")
                }
            }
            et!!.addTextChangedListener(watcher)
        }
        return this
    }

    fun showDialog() {
        val isLightStatusBar = true
        val hasShadowBg = false
        // isDestroyOnDismiss(false) keeps the view and its EditText after dismiss, so the same
        // instance can be shown again. The navigation bar flag is read from the stored
        // KEY_NAV_BAR_VISIBLE boolean, which defaults to false.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .isDestroyOnDismiss(false)
            .dismissOnBackPressed(false) // 按返回键是否关闭弹窗，默认为true
            .isLightStatusBar(isLightStatusBar)
            .hasNavigationBar(SPUtils.getInstance().getBoolean("KEY_NAV_BAR_VISIBLE",false))
            .hasShadowBg(hasShadowBg) // 去掉半透明背景
            .asCustom(this)
            .show()
    }

}
