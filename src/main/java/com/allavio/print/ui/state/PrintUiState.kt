package com.allavio.print.ui.state

import com.allavio.print.data.bean.PrinterBean

/**
 * desc   : 打印UI状态
 */
data class PrintUiState(
    // 显示加载状态
    val showLoading: Boolean = false,
    // 错误信息
    val errMsg: String? = null,
    // 成功
    val success: String? = null,
    // 打印机列表
    val printers: List<PrinterBean>? = null,
    // 更新使用时间
    val updateUseTime: Boolean = false
)
