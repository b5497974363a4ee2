package com.evbelor.pay

/**
 * Result of a payment: its channel, whether it was paid, the outcome and the channel's message.
 */
data class PayResult(
    val channel: Channel,
    val isSuccess: Boolean,
    val statusCode: ResultCode,
    val message: String
)
