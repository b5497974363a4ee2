package com.allavio.provider.widget

import com.kingja.loadsir.callback.Callback
import hprt.com.evteren.R

/**
 * LoadSir state shown over a banner while its data loads.
 */
class BannerLoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.provider_callback_banner_loading
}
