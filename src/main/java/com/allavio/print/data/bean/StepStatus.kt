package com.allavio.print.data.bean

/** State of one step of putting a printer on a Wi-Fi network. */
enum class StepStatus {
    NORMAL, LOADING, SUCCESS, ERROR, STOP
}
