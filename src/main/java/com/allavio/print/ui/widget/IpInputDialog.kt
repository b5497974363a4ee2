/*
 * Full-screen popup that collects a printer IP address and a printer type, then passes them to a
 * caller-supplied callback. Callers chain withIp and setOnConfirmClick, then call showDialog.
 * onCreate binds the layout and wires the clicks, and beforeShow copies ip into the address field.
 * The chosen type lives in printerType, which an attach list changes and updatePrinterTypeText
 * shows.
 */
package com.allavio.print.ui.widget

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintDialogIpInputBinding

class IpInputDialog(context: Context) : FullScreenPopupView(context) {

    /**
     * Prefilled address, copied into the address field in beforeShow; what the user types is not
     * written back here.
     */
    var ip = ""
    private var binding: PrintDialogIpInputBinding? = null

    // 打印机类型：0-HPRT, 1-SUNMI
    var printerType = 0

    /**
     * Gets the typed address text and the current printerType; while it is null, a valid confirm
     * does nothing.
     */
    private var onConfirmClick: ((String, Int) -> Unit)? = null

    companion object {
        const val PRINTER_TYPE_HPRT = 0
        const val PRINTER_TYPE_SUNMI = 1
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.kHeaderBar.setOnBackListener {
                dismiss()
            }

            // 设置打印机类型选择器点击事件
            binding.tvPrinterType.clickWithTrigger {
                showPrinterTypeSelector()
            }

            // 初始化打印机类型显示
            updatePrinterTypeText()

            binding.tvConnectWifi.clickWithTrigger {
                // Only emptiness is checked, address first, then port: the first empty field gets
                // a toast and the soft keyboard. Only the address and printerType reach the
                // callback.
                if (binding.etIpAddress.text.toString().isEmpty()) {
                    Toaster.showShort(context.getString(R.string.print_please_input_ip_address))
                    runMain {
                        KeyboardUtils.showSoftInput(binding.etIpAddress)
                    }
                } else if (binding.etIpPort.text.toString().isEmpty()) {
                    runMain {
                        Toaster.showShort(context.getString(R.string.base_please_enter_port))
                        KeyboardUtils.showSoftInput(binding.etIpPort)
                    }
                } else {
                    onConfirmClick?.invoke(binding.etIpAddress.text.toString(), printerType)
                }
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        binding?.run {
            etIpAddress.setText(ip)
            etIpAddress.setSelection(ip.length)
        }
    }

    fun withIp(ip: String): IpInputDialog {
        this.ip = ip
        return this
    }

    fun setOnConfirmClick(onConfirmClick: (String, Int) -> Unit): IpInputDialog {
        this.onConfirmClick = onConfirmClick
        return this
    }

    /**
     * 显示打印机类型选择器
     */
    private fun showPrinterTypeSelector() {
        val options = arrayOf(
            context.getString(R.string.base_printer_type_hprt),
            context.getString(R.string.base_printer_type_sunmi)
        )

        // The list position becomes printerType directly, so the options must keep the order of
        // PRINTER_TYPE_HPRT (0) and PRINTER_TYPE_SUNMI (1).
        XPopup.Builder(context)
            .hasShadowBg(false)
            .atView(binding?.tvPrinterType)
            .isLightStatusBar(true)
            .asAttachList(options, null) { position, text ->
                printerType = position
                updatePrinterTypeText()
            }.show()
    }

    /**
     * 更新打印机类型显示文本
     */
    private fun updatePrinterTypeText() {
        // Any value other than the two constants shows the SUNMI label.
        binding?.tvPrinterType?.text = when (printerType) {
            PRINTER_TYPE_HPRT -> context.getString(R.string.base_printer_type_hprt)
            PRINTER_TYPE_SUNMI -> context.getString(R.string.base_printer_type_sunmi)
            else -> context.getString(R.string.base_printer_type_sunmi)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.print_dialog_ip_input
    }

    fun showDialog() {
        XPopup.Builder(context).isLightStatusBar(true)
            .customAnimator(LeftEnterRightOutAnimator())
            .asCustom(this)
            .show()
    }
}
