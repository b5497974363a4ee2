/*
 * After a five-second wait, on RFID devices with no recommended template yet, reads the NFC
 * template through the printer helper and stores it with App.updateRecommendTemplateInfo.
 */
package com.allavio.provider.common

import NorneZo.HPRTPrinterHelper
import NorneZo.LogUlit
import com.allavio.base.common.DeviceHelper
import kotlinx.coroutines.delay

/**
 * 检测推荐耗材信息
 * 耗材没有录入或者未检测到射频的耗材信息推荐配置
 */
suspend fun checkRecommendTemplateInfo() {
    delay(5000L)
    if (DeviceHelper.getDeviceKeep()?.isRfid == true) {
        if (App.recommendTemplate.value == null) {
            LogUlit.writeFileToSDCard("再次检测耗材信息".toByteArray())
            var templateModel = HPRTPrinterHelper.getNFCTemplate()
            if (templateModel != null) {
                App.updateRecommendTemplateInfo(templateModel)
            } else {
                // This is the second and last try, five seconds later; a second null leaves the
                // recommendation unset.
                delay(5000L)
                templateModel = HPRTPrinterHelper.getNFCTemplate()
                if (templateModel != null) {
                    App.updateRecommendTemplateInfo(templateModel)
                }
            }
        }
    }
}
