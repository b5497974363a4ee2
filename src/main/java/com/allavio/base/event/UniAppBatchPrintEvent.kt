package com.allavio.base.event

import com.allavio.provider.data.template.PrtLabel
import com.evteren.uniapp.IUniMPCallback

/**
 * A batch print asked by a mini program, after its data was saved to the label's table.
 */
class UniAppBatchPrintEvent(
    val type: Int,
    val prtLabel: PrtLabel,
    val appId: String,
    val data: String?,
    val event: String,
    val callback: IUniMPCallback?
)
