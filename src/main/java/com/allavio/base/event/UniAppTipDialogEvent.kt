package com.allavio.base.event

/**
 * The user's answer in the mini program's tip dialog.
 */
class UniAppTipDialogEvent(
    val event: String?,
    val confirm: Boolean = false,
    val cancel: Boolean = false,
    val imagePrint: Boolean = false
)
