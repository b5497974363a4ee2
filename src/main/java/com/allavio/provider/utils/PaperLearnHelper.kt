package com.allavio.provider.utils

import com.allavio.base.common.DeviceInfo

/**
 * Whether a printer offers paper learning, from its model configuration (label_learning == 1).
 */
object PaperLearnHelper {

    fun needPaperLearn(deviceInfo: DeviceInfo): Boolean = deviceInfo.printerBean?.labelLearning == 1
}
