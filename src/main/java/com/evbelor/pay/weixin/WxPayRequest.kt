package com.evbelor.pay.weixin

/**
 * An order prepared by the server for a WeChat payment.
 */
data class WxPayRequest(
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val sign: String?
)
