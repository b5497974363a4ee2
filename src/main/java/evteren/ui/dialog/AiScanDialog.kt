/*
 * Shows a centered popup with a scanned image and a scan-count tip, and closes it by itself after
 * one minute. Callers chain setScanImage, updateScanCount and setCancelListener, then call
 * showDialog. beforeShow writes the count tip and doAfterShow loads the image and starts the
 * timer. Every way of closing goes through dismiss, which also runs the cancel listener.
 */
package evteren.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.allavio.base.utils.ImageLoader
import com.allavio.edit.data.bean.OcrCountLimit
import com.allavio.provider.common.App
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogAiScanBinding

class AiScanDialog(mContext: Context) : CenterPopupView(mContext) {

    private lateinit var binding: DialogAiScanBinding

    private var totalCount = 0
    private var useCount = 0
    private var imageUrl = ""

    private var cancelListener: (() -> Unit)? = null

    override fun getImplLayoutId() = R.layout.dialog_ai_scan

    override fun onCreate() {
        super.onCreate()
        // Binds the inflated layout. Every later method that touches binding relies on onCreate
        // having run first.
        binding = DataBindingUtil.bind(popupImplView)!!
        binding.ivClose.clickWithTrigger {
            dismiss()
        }
    }

    fun setScanImage(imageUrl:String):AiScanDialog{
        this.imageUrl = imageUrl
        return this
    }

    /**
     * Takes the total from vipCount or normalUserCount, depending on membership. Strings that do
     * not parse become 0. With remain "3" and normalUserCount "10", the tip shows "3/10".
     */
    fun updateScanCount(ocrLimit: OcrCountLimit): AiScanDialog {
        if (App.isVip()) {
            totalCount = ocrLimit.vipCount.toIntOrNull() ?: 0
            useCount = ocrLimit.remain.toIntOrNull() ?: 0
        } else {
            totalCount = ocrLimit.normalUserCount.toIntOrNull() ?: 0
            useCount = ocrLimit.remain.toIntOrNull() ?: 0
        }
        // binding is only assigned in onCreate, so the text is refreshed here only while the popup
        // is shown. Otherwise beforeShow writes it later from the stored counts.
        if (isShow){
            binding.tvScanCountTip.text =
                context.getString(R.string.base_scan_count_tip, totalCount.toString(), "$useCount/$totalCount")
        }
        return this
    }

    fun setCancelListener(cancelListener: () -> Unit): AiScanDialog {
        this.cancelListener = cancelListener
        return this
    }

    override fun beforeShow() {
        super.beforeShow()
        binding.tvScanCountTip.text =
            context.getString(R.string.base_scan_count_tip, totalCount.toString(), "$useCount/$totalCount")
    }

    override fun doAfterShow() {
        super.doAfterShow()

        // The sign value is the current time, so it differs on every show.
        ImageLoader.displayImageDefaultWithCachesAndSign(context, binding.ivScanImage, imageUrl, "${System.currentTimeMillis()}")
        // Close automatically after one minute
        postDelayed({
            // Skips the call if the popup is already closed, so the cancel listener is not fired a
            // second time by the timer.
            if (!isDismiss) {
                dismiss()
            }
        }, 60000)
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(this)
            .show()
    }

    /**
     * Every path runs through here: the close button, the timeout and any outside call. The
     * listener therefore fires on each dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        cancelListener?.invoke()
    }
}
