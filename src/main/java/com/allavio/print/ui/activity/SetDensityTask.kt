/*
 * Sends a density level to the printer; button position 2 becomes level 3.
 */
package com.allavio.print.ui.activity

import NorneZo.HPRTPrinterHelper

//=================== 打印浓度设置任务 ===================
internal class SetDensityTask(private val position: Int) {
    fun run() {
        HPRTPrinterHelper.setDensity(position + 1)
    }
}
