/*
 * Holds one reprint result: success, process id, copy progress and error flag.
 */
package com.allavio.print.ui.service

internal data class ReprintV3Report(
    val success: Boolean,
    val processId: Int,
    val currentCopy: Int? = null,
    val totalCopy: Int? = null,
    val isError: Boolean = false,
)
