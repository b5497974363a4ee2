/*
 * Centered loading popup that plays a Lottie animation with an optional message, wrapped once at
 * construction in an XPopup that ignores outside touches and back presses. A message set before
 * the views exist is cached in loadingText and applied in doAfterShow. showLoading and hideLoading
 * check the show state first, so repeated calls do nothing.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieAnimationView
import com.drake.net.utils.runMain
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R

class KLineProgressDialog(
    context: Context,
) : CenterPopupView(context) {

    private var loadingText: String? = null
    val popup: BasePopupView =
        XPopup.Builder(context).isLightStatusBar(true).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).isLightStatusBar(true)
            .hasShadowBg(false).asCustom(this)

    private var animationView: LottieAnimationView? = null
    private var tvLoadingMsg: TextView? = null


    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * The view fields stay null until onCreate, which is why the other methods use safe calls on
     * them.
     */
    private fun initView() {
        animationView = findViewById(R.id.base_lottie)
        tvLoadingMsg = findViewById(R.id.base_tv_progress_msg)
    }

    override fun doAfterShow() {
        super.doAfterShow()
        animationView?.playAnimation()
        if (loadingText != null) tvLoadingMsg?.text = loadingText
    }

    /**
     * Before the popup is created only loadingText is stored; doAfterShow applies it later.
     */
    fun setLoadingMsg(@StringRes strId: Int) {
        loadingText = context.getString(strId)
        tvLoadingMsg?.text = loadingText
    }


    fun showLoading() {

        // Both flags are checked so a popup already showing is not shown a second time.
        if (!isShow && !popup.isShow)  popup.show()
    }

    fun hideLoading() {
        if (popup.isShow) {
            // runMain moves the dismissal to the main thread, so hideLoading can be called from a
            // worker thread.
            runMain {
                animationView?.cancelAnimation()
                dismiss()
            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_line_progress_loading
    }
}
