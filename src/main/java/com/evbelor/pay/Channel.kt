package com.evbelor.pay

/**
 * Payment channel.
 */
enum class Channel {
    WX,
    ALIPAY
}
