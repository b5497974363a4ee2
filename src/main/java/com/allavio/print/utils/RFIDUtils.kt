package com.allavio.print.utils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether an RFID tag is being written; screens wait for it before they close.
 */
object RFIDUtils {
    private val addingRfid = AtomicBoolean(false)

    @JvmStatic
    fun isAddingRfid(): Boolean = addingRfid.get()

    @JvmStatic
    fun setAddingRfid(adding: Boolean) {
        addingRfid.set(adding)
    }
}
