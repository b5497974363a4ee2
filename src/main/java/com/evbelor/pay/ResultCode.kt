package com.evbelor.pay

/**
 * Outcome of a payment.
 */
enum class ResultCode {
    PAY_RESULT_SUCCESS,
    PAY_RESULT_FAILED,
    PAY_RESULT_CANCEL,
    PAY_RESULT_WX_NOT_INSTALLED
}
