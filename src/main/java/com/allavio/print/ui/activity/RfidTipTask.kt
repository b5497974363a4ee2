/*
 * Shows an RFID warning banner on the print screen: normal selects the non-official consumables
 * text, otherwise the low-mileage text.
 */
package com.allavio.print.ui.activity

import com.evbelor.lib.mvvm.binding.showAnimFromTop

import hprt.com.evteren.R

// RFID 提示任务
internal class RfidTipTask(private val activity: PrintActivity, private val normal: Boolean) {
    fun run() {
        if (normal) {
            activity.mBinding?.tvRfidTip?.text = activity.getString(R.string.base_no_offical_consumables_tip)
            // The text is set on every call, but each kind sets its own activity flag and animates
            // the banner only once.
            if (activity.showRfidTipOnce) return else activity.showRfidTipOnce = true
        } else {
            activity.mBinding?.tvRfidTip?.text = activity.getString(R.string.base_mileages_less_tip)
            if (activity.showRfidTipMileageOnce) return else activity.showRfidTipMileageOnce = true
        }
        activity.mBinding?.printLlRfidTip?.let { showAnimFromTop(it) }
    }
}
