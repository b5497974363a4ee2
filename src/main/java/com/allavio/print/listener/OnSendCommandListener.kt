/*
 * Callbacks to send a command and to reconnect to a device given its mac, name and type.
 */
package com.allavio.print.listener

interface OnSendCommandListener {
    /**
     * 发送指令
     */
    fun send(type: Int=0, command: String, value: String = "", encode: Int = 0, name: String = "")

    /**
     * 重新连接
     */
    fun reConnect(mac: String, name: String, deviceType: Int)
}
