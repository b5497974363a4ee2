/*
 * Centred popup with one text field. The setters only store values, and onCreate copies them into
 * the views, so values set after onCreate has run are not shown. Confirm passes the field's
 * current text to the confirm callback and closes the popup only when autoDismiss is set. Cancel
 * closes the popup first and then calls the cancel callback.
 */
package com.allavio.template.ui.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R

/**
 * A centred dialog asking for one line of text: title, prefilled text or hint, cancel and
 * confirm. Confirm hands the text to the listener; with auto-dismiss the dialog then closes.
 */
class CustomInputPopupView(context: Context) : CenterPopupView(context) {
    private var title: String = ""
    private var inputContent: String = ""
    private var hint: String = ""
    private var outSideDismiss = true
    /**
     * Off by default, so confirm leaves the popup open unless the caller dismisses it.
     */
    private var autoDismiss = false
    /**
     * Both callbacks default to no-ops, so without setListener the cancel button only closes the
     * popup and confirm does nothing visible.
     */
    private var confirm: (String) -> Unit = {}
    private var cancel: () -> Unit = {}

    fun setTitle(title: String) {
        this.title = title
    }

    fun setInputContent(inputContent: String) {
        this.inputContent = inputContent
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    fun setOutSideDismiss(outSideDismiss: Boolean) {
        this.outSideDismiss = outSideDismiss
    }

    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }

    fun setListener(confirm: (String) -> Unit, cancel: () -> Unit) {
        this.confirm = confirm
        this.cancel = cancel
    }

    override fun getImplLayoutId(): Int = R.layout.template_popup_custom_input

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        val input = findViewById<EditText>(R.id.etInput)
        input.setText(inputContent)
        input.hint = hint
        // Puts the cursor at the end of the prefilled text.
        input.setSelection(input.text.length)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            cancel()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            confirm(input.text.toString())
            if (autoDismiss) dismiss()
        }
    }

    fun showDialog() {
        // outSideDismiss is read only here, so setOutSideDismiss takes effect only if called
        // before showDialog. The soft keyboard opens together with the popup.
        XPopup.Builder(context)
            .dismissOnTouchOutside(outSideDismiss)
            .autoOpenSoftInput(true)
            .asCustom(this)
            .show()
    }
}
