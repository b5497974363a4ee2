/*
 * Shows a bottom sheet whose operation grid is rebuilt from the names and icons lists each time it
 * is about to show, with an optional header for a template preview. The setters only store values
 * and beforeShow reads them, so they must be called before showDialog. Both listeners are read at
 * tap time.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import hprt.com.evteren.R

/**
 * Bottom sheet of operations (icon and name each) for a template, a device or a file; it can show
 * the template's picture, name, size and date above them. A tap closes the sheet and reports the
 * operation's index ([setOnOperationListener]) or name ([setOnOperationNameListener]).
 */
class KAlertView(
    context: Context,
    private val names: List<String>,
    private val icons: List<Int>,
    private val dismissOnTouchOutside: Boolean
) : BottomPopupView(context) {

    private var onOperation: ((Int) -> Unit)? = null
    private var onOperationName: ((String) -> Unit)? = null
    private var showImage = false
    private var imageUrl: Any? = null
    private var imageKey: String? = null
    private var templateInfo: Triple<String?, String?, String?>? = null
    /**
     * Columns of the operation grid, four unless setItemCount changes it.
     */
    private var columns = 4
    /**
     * Drawable resource id of the platform icon; 0 clears the icon.
     */
    private var platform = 0

    override fun getImplLayoutId(): Int = R.layout.base_dialog_k_alert_view

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.base_tv_cancel).setOnClickListener { dismiss() }
    }

    /**
     * Runs before each showing, so the header's visibility and the grid follow the latest setter
     * values.
     */
    override fun beforeShow() {
        super.beforeShow()
        findViewById<LinearLayout>(R.id.base_ll_template_info).visibility = if (showImage) View.VISIBLE else View.GONE
        if (showImage) {
            val image = findViewById<ImageView>(R.id.base_iv_template_image)
            val request = Glide.with(image).load(imageUrl)
            (if (imageKey != null) request.signature(ObjectKey(imageKey!!)) else request).into(image)
            // Without setTemplateInfo the three texts keep what the layout holds.
            templateInfo?.let {
                findViewById<TextView>(R.id.base_tv_template_name).text = it.first
                findViewById<TextView>(R.id.base_tv_template_size).text = it.second
                findViewById<TextView>(R.id.base_tv_template_date).text = it.third
            }
            findViewById<ImageView>(R.id.base_iv_platform).apply {
                if (platform != 0) setImageResource(platform) else setImageDrawable(null)
            }
        }
        val grid = findViewById<GridLayout>(R.id.base_gl_operation)
        // Cleared first so a second showing does not append a second set of items.
        grid.removeAllViews()
        grid.columnCount = columns
        for (i in names.indices) {
            val item = LayoutInflater.from(context).inflate(R.layout.base_dialog_item_k_alert_view, grid, false)
            item.findViewById<TextView>(R.id.base_tv_operation_name).text = names[i]
            // Icons pair with names by index; a name past the end of icons gets an item without an
            // icon.
            icons.getOrNull(i)?.let { item.findViewById<ImageView>(R.id.base_iv_operation_icon).setImageResource(it) }
            item.setOnClickListener {
                // The sheet closes first, then the index listener and the name listener both run
                // if set: for names Copy and Delete, a tap on the second reports 1 and Delete.
                dismiss()
                onOperation?.invoke(i)
                onOperationName?.invoke(names[i])
            }
            // Zero width with column weight 1 shares the row width evenly among the columns.
            grid.addView(item, GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)
            ).apply { width = 0 })
        }
    }

    fun setOnOperationListener(listener: (Int) -> Unit): KAlertView {
        onOperation = listener
        return this
    }

    fun setOnOperationNameListener(listener: (String) -> Unit): KAlertView {
        onOperationName = listener
        return this
    }

    fun showImage(show: Boolean) {
        showImage = show
    }

    /** Preview picture; [key] tells apart pictures saved again under the same address. */
    @JvmOverloads
    fun setImage(url: Any?, key: String? = null) {
        imageUrl = url
        imageKey = key
    }

    fun setTemplateInfo(name: String?, size: String?, date: String?) {
        templateInfo = Triple(name, size, date)
    }

    /** Operations per row. */
    fun setItemCount(count: Int) {
        columns = count
    }

    /** Icon of the platform the template was made on. */
    fun setPlatform(resId: Int) {
        platform = resId
    }

    /**
     * Whether a tap outside closes the sheet comes from the constructor and stays fixed for this
     * sheet.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .asCustom(this)
            .show()
    }
}
