package com.allavio.edit.ui.activity.ocr.dialog

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener

/**
 * What the voice dialog works with: the recognizer, the listener chain its results go to, and the
 * recognition parameters.
 */
class DigitalDialogInput(
    val myRecognizer: MyRecognizer?,
    val listener: ChainRecogListener,
    val params: Map<String, Any?>
)
