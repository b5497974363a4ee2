package com.evbelor.pay

import android.app.Activity
import android.content.Context
import com.evbelor.pay.weixin.WxPayRequest

/**
 * Stand-in for the payment channels (WeChat Pay, Alipay), which this build does not include: a
 * payment is never made. Each request is answered at once, unpaid, to the result watchers; only
 * the WeChat result screen ([com.evbelor.pay.weixin.WxPayResultActivity]) reports through
 * [onPayResult] too.
 */
object HprtPayHelper {
    private const val NOT_AVAILABLE = "payment is not available"

    private val watchers = mutableListOf<PayResultWatcher>()

    @JvmStatic
    fun addResultWatcher(watcher: PayResultWatcher) {
        if (!watchers.contains(watcher)) watchers.add(watcher)
    }

    @JvmStatic
    fun removeResultWatcher(watcher: PayResultWatcher) {
        watchers.remove(watcher)
    }

    @JvmStatic
    fun onPayResult(result: PayResult) {
        for (watcher in watchers.toList()) {
            watcher.onPayResult(result)
        }
    }

    @JvmStatic
    fun wxPay(context: Context, request: WxPayRequest) {
        onPayResult(PayResult(Channel.WX, false, ResultCode.PAY_RESULT_WX_NOT_INSTALLED, NOT_AVAILABLE))
    }

    @JvmStatic
    fun aliPay(activity: Activity, orderInfo: String) {
        onPayResult(PayResult(Channel.ALIPAY, false, ResultCode.PAY_RESULT_FAILED, NOT_AVAILABLE))
    }
}
