package com.evbelor.pay

/**
 * Hears the results of payments.
 */
interface PayResultWatcher {
    fun onPayResult(payResult: PayResult)
}
