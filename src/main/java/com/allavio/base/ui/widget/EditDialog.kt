/*
 * Builder-style popup: the setters only store values, and beforeShow copies them into the title,
 * the unit and the input field on each showing, so they take effect only when set before
 * showDialog. Cancel dismisses first and then calls its callback. Confirm runs its checks before
 * any dismiss.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R

/**
 * Dialog with one input field (title, hint, unit, input type and filters). Confirm first asks
 * [setBeforeCompleteListener] (false keeps the dialog open), refuses an empty input when a tip
 * for it is set ([setTipType]), then closes and hands the text to [setOnCompleteListener]; cancel
 * closes it and tells [setOnCancelListener].
 */
class EditDialog(context: Context) : CenterPopupView(context) {
    private var title: String? = null
    private var hint: String? = null
    private var unit: String? = null
    private var content: String? = null
    private var tipType: String? = null
    /**
     * Plain text unless setInputType changes it.
     */
    private var inputType = InputType.TYPE_CLASS_TEXT
    private var filters: Array<out InputFilter>? = null
    private var beforeComplete: ((String) -> Boolean)? = null
    private var onComplete: ((String) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.base_dialog_edit

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.base_tv_cancel).setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
        findViewById<TextView>(R.id.base_tv_confirm).setOnClickListener {
            val text = findViewById<EditText>(R.id.base_et_input).text.toString()
            // Only an explicit false stops here; with no before-check set, the input passes. The
            // check runs before the empty-input tip and can receive an empty string.
            if (beforeComplete?.invoke(text) == false) return@setOnClickListener
            // With no tip set, an empty string is accepted and handed to the complete listener.
            if (text.isEmpty() && !tipType.isNullOrEmpty()) {
                Toaster.showShort(tipType)
                return@setOnClickListener
            }
            dismiss()
            onComplete?.invoke(text)
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        findViewById<TextView>(R.id.base_tv_dialog_title).text = title
        findViewById<TextView>(R.id.base_tv_unit).text = unit
        findViewById<EditText>(R.id.base_et_input).apply {
            inputType = this@EditDialog.inputType
            // Null filters become an empty array, so filters left from an earlier showing are
            // removed.
            filters = this@EditDialog.filters ?: arrayOf()
            hint = this@EditDialog.hint
            setText(content)
            // Puts the cursor after the preset text, or at 0 when there is none.
            setSelection(text.length)
        }
    }

    fun setDialogTitle(@StringRes strId: Int): EditDialog = setDialogTitle(context.getString(strId))

    fun setDialogTitle(title: String?): EditDialog {
        this.title = title
        return this
    }

    /**
     * Unlike the title and the unit, the hint has only a resource-id setter.
     */
    fun setInputHint(@StringRes strId: Int): EditDialog {
        hint = context.getString(strId)
        return this
    }

    fun setUnit(@StringRes strId: Int): EditDialog = setUnit(context.getString(strId))

    fun setUnit(unit: String?): EditDialog {
        this.unit = unit
        return this
    }

    fun setInputContent(@StringRes strId: Int): EditDialog = setInputContent(context.getString(strId))

    fun setInputContent(content: String?): EditDialog {
        this.content = content
        return this
    }

    /** Message shown when confirm is pressed with an empty input; empty allows it. */
    fun setTipType(tip: String?): EditDialog {
        tipType = tip
        return this
    }

    /**
     * Input type and filters are stored together; passing null filters clears any earlier ones at
     * the next showing.
     */
    fun setInputType(type: Int, filters: Array<out InputFilter>?): EditDialog {
        inputType = type
        this.filters = filters
        return this
    }

    fun setInputType(type: Int, filter: InputFilter): EditDialog = setInputType(type, arrayOf(filter))

    fun setBeforeCompleteListener(listener: (String) -> Boolean): EditDialog {
        beforeComplete = listener
        return this
    }

    fun setOnCompleteListener(listener: (String) -> Unit): EditDialog {
        onComplete = listener
        return this
    }

    fun setOnCancelListener(listener: () -> Unit): EditDialog {
        onCancel = listener
        return this
    }

    fun showDialog() {
        if (isShow) return
        // Opens the soft keyboard together with the popup.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asCustom(this)
            .show()
    }
}
