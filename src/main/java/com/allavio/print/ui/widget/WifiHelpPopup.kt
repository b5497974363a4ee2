package com.allavio.print.ui.widget

import android.content.Context
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PopupPrinterDistributionNetworkBinding

/**
 * Help on putting a printer onto a Wi-Fi network: the steps the set-up goes through.
 */
class WifiHelpPopup(context: Context) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = PopupPrinterDistributionNetworkBinding.bind(popupImplView)
        binding.tvConfirm.clickWithTrigger { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_printer_distribution_network
    }
}
