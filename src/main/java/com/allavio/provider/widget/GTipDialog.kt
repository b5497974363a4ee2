/*
 * Builds a tip dialog whose settings live in fields and are copied to the views by refresh, so
 * setters work before the dialog is created and again while it shows. onCreate wires the buttons,
 * sets created and runs the first refresh; refresh does nothing before that. show adds the dialog
 * to the shared dialogConfigs list unless the seven-day check suppresses it, and the dismiss
 * listener removes it again. The list therefore holds only dialogs that are on screen. When either
 * button is pressed, the seven-day choice is stored as a time under a key the caller gives.
 */
package com.allavio.provider.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import hprt.com.evteren.R

/**
 * The app's tip dialog: title, message, cancel and confirm buttons, and optionally a progress
 * row, a top-right icon and a "don't show for seven days" box. The setters return the dialog so
 * calls can be chained; they also work while the dialog is showing.
 */
class GTipDialog(context: Context) : Dialog(context) {

    /** Progress row: left and right texts, the bar's position and the value range. */
    data class ProgressContent(
        val leftText: String?,
        val rightText: String?,
        val currentProgress: Int = 0,
        val maxProgress: Int = 100,
        val currentValue: Float = 0f,
        val minValue: Float = 0f,
        val maxValue: Float = 100f
    )

    companion object {
        /**
         * Seven days in milliseconds: 604,800,000.
         */
        private const val SEVEN_DAYS = 7 * 24 * 60 * 60 * 1000L

        /** The tip dialogs now showing. */
        val dialogConfigs = mutableListOf<GTipDialog>()

        /** The showing dialog with a progress row, if any. */
        val progressDialog: GTipDialog?
            get() = dialogConfigs.lastOrNull { it.progressVisible }

        /**
         * Iterates over a copy, because each dismiss triggers the listener that removes that
         * dialog from the list.
         */
        fun cancelAll() {
            dialogConfigs.toList().forEach { it.dismiss() }
        }
    }

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var cancelLabel: CharSequence? = null
    private var confirmLabel: CharSequence? = null
    private var cancelVisible = true
    private var contentVisible = true
    /**
     * Read by progressDialog to find a showing dialog with a progress row.
     */
    private var progressVisible = false
    private var progressRightVisible = false
    private var progress: ProgressContent? = null
    private var topRightVisible = false
    private var topRightRes = 0
    private var sevenDayVisible = false
    /**
     * Preference key holding the time the box was ticked; without a key the box neither suppresses
     * show nor gets saved.
     */
    private var sevenDayKey: String? = null
    private var onConfirm: ((GTipDialog) -> Unit)? = null
    /** Answers whether the dialog closes; every caller answers true. */
    private var onCancel: (() -> Boolean)? = null
    private var onTopRight: ((GTipDialog) -> Unit)? = null
    private var onSevenDay: ((Boolean) -> Unit)? = null
    /**
     * Guards refresh, since the views exist only after onCreate has set the content view.
     */
    private var created = false

    init {
        // Keeps dialogConfigs in step whatever closes the dialog: a button, a back press or
        // cancelAll.
        setOnDismissListener { dialogConfigs.remove(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or the window refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.provider_dialog_tip)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Saves the seven-day choice before the caller's action, so it is stored whichever
            // button closes the dialog.
            saveSevenDay()
            // Closes unless the cancel callback returns false; with no callback the dialog closes.
            if (onCancel?.invoke() != false) dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            saveSevenDay()
            // With a confirm callback, the dialog stays open and the callback decides whether to
            // dismiss; with none, the dialog closes.
            onConfirm?.invoke(this) ?: dismiss()
        }
        findViewById<ImageView>(R.id.iv_top_right).setOnClickListener { onTopRight?.invoke(this) }
        findViewById<CheckBox>(R.id.cb_seven_day).setOnCheckedChangeListener { _, checked ->
            onSevenDay?.invoke(checked)
        }
        created = true
        // Applies every setting made before the dialog was first shown.
        refresh()
    }

    fun tipTitle(resId: Int) = tipTitle(context.getString(resId))
    fun tipTitle(text: CharSequence?) = apply { title = text; refresh() }
    fun tipMsg(resId: Int) = tipMsg(context.getString(resId))
    fun tipMsg(text: CharSequence?) = apply { message = text; refresh() }
    fun cancelText(resId: Int) = cancelText(context.getString(resId))
    fun cancelText(text: CharSequence?) = apply { cancelLabel = text; refresh() }
    fun confirmText(resId: Int) = confirmText(context.getString(resId))
    fun confirmText(text: CharSequence?) = apply { confirmLabel = text; refresh() }
    fun confirmClick(listener: (GTipDialog) -> Unit) = apply { onConfirm = listener }
    fun getConfirmView(): TextView? = findViewById(R.id.tv_confirm)
    fun cancelClick(listener: () -> Boolean) = apply { onCancel = listener }
    fun hideCancel() = apply { cancelVisible = false; refresh() }
    fun showContent() = apply { contentVisible = true; refresh() }
    fun hideContent() = apply { contentVisible = false; refresh() }
    fun showProgress() = apply { progressVisible = true; refresh() }
    fun showProgressRight() = apply { progressRightVisible = true; refresh() }
    fun updateProgress(content: ProgressContent): GTipDialog? = apply { progress = content; refresh() }
    fun showTopRight(show: Boolean) = apply { topRightVisible = show; refresh() }
    fun topRightImage(resId: Int) = apply { topRightRes = resId; refresh() }
    fun topRightClick(listener: (GTipDialog) -> Unit) = apply { onTopRight = listener }
    fun canceledOnTouchOutside(cancel: Boolean) = apply { setCanceledOnTouchOutside(cancel) }
    fun setShowSevenDayTip(show: Boolean) = apply { sevenDayVisible = show; refresh() }
    fun setSevenDayKey(key: String) = apply { sevenDayKey = key }
    fun sevenDayClick(listener: (Boolean) -> Unit) = apply { onSevenDay = listener }

    /**
     * Shows the dialog, unless the user ticked "don't show for seven days" for its key less than
     * seven days ago.
     */
    override fun show() {
        val key = sevenDayKey
        // Example: a box ticked three days ago gives a difference under SEVEN_DAYS, so show
        // returns without showing or registering. With no stored time, the default 0 makes the
        // difference huge and the dialog shows.
        if (sevenDayVisible && key != null &&
            System.currentTimeMillis() - SPUtils.getInstance().getLong(key, 0L) < SEVEN_DAYS
        ) return
        super.show()
        // The contains check stops a dialog shown twice from being listed twice.
        if (!dialogConfigs.contains(this)) dialogConfigs.add(this)
    }

    /** Puts the current texts and settings on the views. */
    fun refresh(): GTipDialog {
        if (!created) return this
        findViewById<TextView>(R.id.tv_tip_title).apply {
            text = title
            // Hidden when the title is null or empty, so a dialog without tipTitle shows no title
            // row.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_content).apply {
            text = message
            visibility = if (contentVisible && !message.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            // Falls back to the default cancel text when none was set; the confirm text below does
            // the same.
            text = cancelLabel ?: context.getString(R.string.base_cancel)
            visibility = if (cancelVisible) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.tv_confirm).text = confirmLabel ?: context.getString(R.string.base_confirm)
        findViewById<ImageView>(R.id.iv_top_right).apply {
            // A 0 resource keeps the layout's own image.
            if (topRightRes != 0) setImageResource(topRightRes)
            visibility = if (topRightVisible) View.VISIBLE else View.GONE
        }
        findViewById<CheckBox>(R.id.cb_seven_day).visibility = if (sevenDayVisible) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_progress).visibility = if (progressVisible) View.VISIBLE else View.GONE
        // The progress texts and bar change only once updateProgress has supplied content.
        progress?.let {
            findViewById<TextView>(R.id.tv_progress_left).text = it.leftText
            findViewById<TextView>(R.id.tv_progress_right).apply {
                text = it.rightText
                visibility = if (progressRightVisible) View.VISIBLE else View.GONE
            }
            findViewById<ProgressBar>(R.id.pb_progress).apply {
                // max is set before the progress, so a value above the old maximum is not clamped.
                max = it.maxProgress
                setProgress(it.currentProgress)
            }
        }
        return this
    }

    private fun saveSevenDay() {
        val key = sevenDayKey ?: return
        // Records only when the box is visible and ticked; the stored current time is what show
        // later compares against.
        if (sevenDayVisible && findViewById<CheckBox>(R.id.cb_seven_day).isChecked) {
            SPUtils.getInstance().put(key, System.currentTimeMillis())
        }
    }
}
