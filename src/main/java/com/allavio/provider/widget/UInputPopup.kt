package com.allavio.provider.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import hprt.com.evteren.R
import razerdp.basepopup.BasePopupWindow

/**
 * A title, one input line and two buttons, in the middle of the screen. The setters return the
 * popup so calls can be chained and the popup reused; the right button hands on the trimmed input.
 * Both buttons close the popup before running their action.
 */
class UInputPopup(context: Context) : BasePopupWindow(context) {

    private var tvTitle: TextView? = null
    private var etInput: EditText? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var onLeft: (() -> Unit)? = null
    private var onRight: ((String) -> Unit)? = null

    init {
        setContentView(R.layout.provider_popup_u_input)
        popupGravity = Gravity.CENTER
        setKeyboardAdaptive(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvTitle = contentView.findViewById(R.id.tv_title)
        etInput = contentView.findViewById(R.id.et_input)
        tvLeft = contentView.findViewById(R.id.tv_operation_l)
        tvRight = contentView.findViewById(R.id.tv_operation_r)
        tvLeft?.setOnClickListener {
            dismiss()
            onLeft?.invoke()
        }
        tvRight?.setOnClickListener {
            val text = etInput?.text?.toString()?.trim().orEmpty()
            dismiss()
            onRight?.invoke(text)
        }
    }

    fun titleMsg(resId: Int) = apply { tvTitle?.setText(resId) }

    fun hintMsg(resId: Int) = apply { etInput?.setHint(resId) }

    fun hintMsg(text: String?) = apply { etInput?.hint = text }

    /** Fills the input with [text], or empties it for null. */
    fun inputMsg(text: String?) = apply {
        etInput?.setText(text)
        etInput?.setSelection(etInput?.text?.length ?: 0)
    }

    fun operationL(resId: Int, action: (() -> Unit)? = null) = apply {
        tvLeft?.setText(resId)
        onLeft = action
    }

    fun operationR(resId: Int, action: ((String) -> Unit)? = null) = apply {
        tvRight?.setText(resId)
        onRight = action
    }

    fun show() = showPopupWindow()
}
