/*
 * Popup whose content comes from setAppUpdateInfo or setFirmwareUpdateInfo and is copied into the
 * views in beforeShow on every showing, so a setter must run before showDialog. Confirm and cancel
 * each dismiss first and then call three listener methods in turn. When force is set, the cancel
 * button is hidden and back does not dismiss. Touching outside never dismisses.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allavio.print.data.bean.FirmwareInfo
import com.allavio.provider.data.bean.AppUpdateInfo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R

/**
 * Update prompt for a new app version (its title and change list) or printer firmware. Confirm
 * and cancel close it and tell the [OnClickListener]; a forced app update has no cancel.
 */
class BaseAppUploadDialog(context: Context) : CenterPopupView(context) {

    /** The screens listen under different names; each method defaults to nothing. */
    interface OnClickListener {
        fun onConfirm() {}
        fun submit() {}
        fun onUpgradeClick() {}
        fun onCancel() {}
        fun cancel() {}
        fun onBackClick() {}
    }

    private var title: String? = null
    private var messages: List<String> = emptyList()
    private var force = false
    private var listener: OnClickListener? = null

    override fun getImplLayoutId(): Int = R.layout.base_dialog_upload_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.base_tv_confirm).apply {
            setText(R.string.base_go_to_upgrade)
            setOnClickListener {
                dismiss()
                // All three confirm methods run in this order, so a listener that overrides more
                // than one has each of them called.
                listener?.run { onConfirm(); submit(); onUpgradeClick() }
            }
        }
        findViewById<TextView>(R.id.base_tv_cancel).setOnClickListener {
            dismiss()
            // Same pattern as confirm: onCancel, cancel and onBackClick all run after the dismiss.
            listener?.run { onCancel(); cancel(); onBackClick() }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        findViewById<TextView>(R.id.base_tv_upload_title).text = title
        findViewById<TextView>(R.id.base_tv_cancel).visibility = if (force) View.GONE else View.VISIBLE
        val content = findViewById<LinearLayout>(R.id.base_ll_upload_content)
        // Removes the rows of an earlier showing so that showing the dialog again does not repeat
        // its messages.
        content.removeAllViews()
        for (message in messages) {
            val item = LayoutInflater.from(context).inflate(R.layout.base_dialog_update_item, content, false)
            item.findViewById<TextView>(R.id.base_upload_tip_content).text = message
            content.addView(item)
        }
    }

    fun setAppUpdateInfo(info: AppUpdateInfo): BaseAppUploadDialog {
        // A null title falls back to the generic update-version string.
        title = info.title ?: context.getString(R.string.base_update_version)
        messages = info.updateMsgList
        force = info.isForce
        return this
    }

    /**
     * The firmware info is not read: the title and the single message are fixed, and the prompt
     * can always be cancelled.
     */
    fun setFirmwareUpdateInfo(info: FirmwareInfo): BaseAppUploadDialog {
        title = context.getString(R.string.base_update_version)
        messages = listOf(context.getString(R.string.print_firmware_need_update))
        force = false
        return this
    }

    fun setOnClickListener(listener: OnClickListener): BaseAppUploadDialog {
        this.listener = listener
        return this
    }

    fun showDialog() {
        // Back dismisses only when the update is not forced, so force must be set before this
        // call.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(!force)
            .asCustom(this)
            .show()
    }
}
