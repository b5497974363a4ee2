package com.allavio.print.data.bean

/**
 * One step of the Wi-Fi set-up progress list: its text, state and place (lastOne ends the list).
 */
class ConnectStep {
    var text: String = ""
    var status: StepStatus = StepStatus.NORMAL
    var step: Int = 0
    var lastOne: Boolean = false
}
