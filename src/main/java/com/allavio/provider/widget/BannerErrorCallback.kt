package com.allavio.provider.widget

import com.kingja.loadsir.callback.Callback
import hprt.com.evteren.R

/**
 * LoadSir state shown over a banner when its data could not be loaded.
 */
class BannerErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.provider_callback_banner_error
}
