package com.allavio.base.data.bean

import com.allavio.base.utils.UniAppManager
import com.evteren.uniapp.IUniMPCallback

/**
 * A mini program's request that waits for its answer: the event, its callback, whether the mini
 * program is opened again for it, its data and who handles it.
 */
class AppCallback(
    val event: String,
    val callback: IUniMPCallback?,
    val restart: Boolean,
    val data: String?,
    val onUniAPPManagerCallBack: UniAppManager.OnUniAPPManagerCallBack?
)
