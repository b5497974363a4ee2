/*
 * Bottom sheet showing share-channel icons in a four-column grid. Each grid model is a drawable id
 * from mChannels, bound straight into the item's icon. Tapping an item closes the sheet and then
 * passes that drawable id to the listener, so callers tell channels apart by resource id. Cancel
 * only closes the sheet.
 */
package com.allavio.template.ui.widget

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import hprt.com.evteren.R

/**
 * Share-the-app sheet: one icon per channel; a tap reports the channel's icon id and closes the
 * sheet.
 */
class AppShareDialog(private val mActivity: Activity) : BottomPopupView(mActivity) {

    /**
     * The order here is the grid order, and these ids are the values the listener receives.
     */
    private val mChannels = listOf(
        R.drawable.base_svg_wechat,
        R.drawable.base_svg_wechat_intro,
        R.drawable.base_svg_qq,
        R.drawable.base_svg_dingding,
        R.drawable.base_svg_facebook,
        R.drawable.base_svg_line,
        R.drawable.base_svg_whatsapp,
        R.drawable.base_svg_copy_text
    )
    private var mListener: ((Int) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.base_dialog_app_share

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv_share).grid(4).setup {
            addType<Int>(R.layout.base_dialog_item_app_share)
            onBind {
                findView<ImageView>(R.id.iv_share_icon).setImageResource(getModel<Int>())
            }
            onClick(R.id.item) {
                dismiss()
                // The listener is read at tap time, so one set after showDialog still gets the
                // tap. With no listener, a tap only closes the sheet.
                mListener?.invoke(getModel<Int>())
            }
        }.models = mChannels
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    fun setOnOperationListener(listener: (Int) -> Unit) {
        mListener = listener
    }

    fun showDialog() {
        XPopup.Builder(mActivity).asCustom(this).show()
    }
}
