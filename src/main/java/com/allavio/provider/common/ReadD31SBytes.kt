package com.allavio.provider.common

import com.allavio.base.common.DeviceInfo

/**
 * A D31S printer answers a parameter read with its whole config block (its parameters'
 * commandValue is a position in that block), so the block is read through the model's first
 * readable parameter. Empty when the model has none.
 */
fun DeviceInfo.readD31SBytes(): ByteArray =
    printerBean?.params?.firstOrNull { !it.isWrite }?.readValueBytes() ?: ByteArray(0)
