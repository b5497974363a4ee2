/*
 * Shows a centered popup that presents one AppItem's icon, name and description with a download
 * button and a close icon. The binding is created in onCreate, and beforeShow fills the views and
 * routes each tap to the current clickBlock or cancelBlock. Set those callbacks through the
 * chainable setters before showDialog. Neither tap dismisses the popup here, so any callback that
 * should close it must do so itself.
 */
package com.allavio.provider.widget

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.loadRoundImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.base.data.bean.AppItem
import hprt.com.evteren.R
import hprt.com.evteren.databinding.BaseDialogDownloadAppBinding

class AppDownLoadDialog(mContext: Context,private val appItem: AppItem) : CenterPopupView(mContext) {

    private lateinit var binding: BaseDialogDownloadAppBinding
    var clickBlock: () -> Unit = {}
    var cancelBlock: () -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        binding = BaseDialogDownloadAppBinding.bind(popupImplView)
    }

    override fun beforeShow() {
        super.beforeShow()
        binding.ivIconApp.loadRoundImage(appItem.appUrl)
        binding.tvAppName.text = appItem.appName
        binding.tvAppContent.text = appItem.description
        binding.btnDownloadApp.clickWithTrigger {
            clickBlock()
        }
        binding.ivClose.clickWithTrigger {
            cancelBlock()
        }
    }
    override fun getImplLayoutId(): Int = R.layout.base_dialog_download_app

    fun setClickBlock(block : () -> Unit) = apply { clickBlock = block }

    fun setCancelBlock(block : () -> Unit) = apply { cancelBlock = block }

    /**
     * This reads the lateinit binding, so it only works once onCreate has bound the layout; called
     * earlier, it throws UninitializedPropertyAccessException.
     */
    fun hideCloseBtn() = apply { binding.ivClose.visibility = View.GONE }

    fun showDialog() {
        XPopup.Builder(context)
            .borderRadius(ConvertUtils.dp2px(10f))
            .asCustom(this)
            .show()
    }
}
