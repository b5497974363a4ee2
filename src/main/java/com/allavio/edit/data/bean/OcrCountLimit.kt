package com.allavio.edit.data.bean

/**
 * Today's OCR quota: uses left, and the daily limits of a normal and of a VIP user.
 */
data class OcrCountLimit(
    var remain: String = "0",
    var normalUserCount: String = "0",
    var vipCount: String = "0"
)
