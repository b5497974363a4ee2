package com.allavio.provider.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import hprt.com.evteren.R
import razerdp.basepopup.BasePopupWindow

/**
 * A list of choices at the bottom of the screen. Picking one closes the popup and hands its value
 * to [onItemClickListener]; the cancel row only closes it.
 */
class TypeSelectPopup<T>(
    context: Context,
    private val onItemClickListener: (T) -> Unit
) : BasePopupWindow(context) {

    private var llItems: LinearLayout? = null

    init {
        setContentView(R.layout.provider_popup_type_select)
        popupGravity = Gravity.BOTTOM
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        llItems = contentView.findViewById(R.id.ll_items)
        contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    /** Replaces the choices with [items]. */
    fun dataSource(items: List<TypeSelectItem<T>>) = apply {
        val container = llItems ?: return@apply
        container.removeAllViews()
        items.forEach { item ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.provider_item_type_select, container, false) as TextView
            view.text = item.name
            view.setOnClickListener {
                dismiss()
                onItemClickListener(item.value)
            }
            container.addView(view)
        }
    }
}
