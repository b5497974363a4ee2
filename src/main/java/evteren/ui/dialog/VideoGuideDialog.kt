/*
 * Shows a video tutorial popup for the current printer, with a detail button and a close button.
 * onCreate fills a binding model from the device info, and the detail button dispatches the first
 * entry of any attached ad. beforeShow records in SPUtils that the guide was shown for this
 * printer.
 */
package evteren.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SPUtils
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.AdData
import com.allavio.provider.utils.AdDispatchHelper
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogVideoGuideBinding

/**
 * 视频教程弹框
 */
class VideoGuideDialog(mContext: Context) : CenterPopupView(mContext) {

    private lateinit var binding: DialogVideoGuideBinding

    private var adData: AdData? = null

    override fun getImplLayoutId() = R.layout.dialog_video_guide

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)!!

        // The model fields stay null when no device info is available.
        binding.model = Model().apply {
            App.deviceInfo.value?.apply {
                deviceName = effectName
                deviceUrl = printerBean?.printerPreview
            }
        }

        binding.tvFirstDetail.clickWithTrigger {
            // Does nothing until addAdData has supplied data. Only the first entry of dataList is
            // dispatched, together with the ad's name.
            adData?.run {
                AdDispatchHelper.dispatch(App.userEntity.value?.userId ?: "", dataList[0], name)
            }
        }

        binding.ivClose.clickWithTrigger {
            dismiss()
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        App.deviceInfo.value?.run {
            // The key includes printerName, so the flag is kept per printer. It is written on
            // every show.
            SPUtils.getInstance().put("show_VideoGuide_${printerName}", true)
        }
    }

    fun addAdData(adData: AdData?): VideoGuideDialog {
        this.adData = adData
        return this
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(this)
            .show()
    }

    /**
     * Plain holder for the device name and preview URL that the layout binds.
     */
    inner class Model {
        var deviceName: String? = null
        var deviceUrl: String? = null
    }
}
