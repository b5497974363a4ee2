package com.allavio.print.data.bean

import androidx.databinding.BaseObservable

/**
 * One step of the Wi-Fi set-up progress list: its text, state and place (lastOne ends the list).
 */
class ConnectStep : BaseObservable() {
    var text: String = ""
    var status: StepStatus = StepStatus.NORMAL
    var step: Int = 0
    var lastOne: Boolean = false
}
