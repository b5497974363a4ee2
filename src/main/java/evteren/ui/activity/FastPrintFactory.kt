package evteren.ui.activity

import com.blankj.utilcode.util.ActivityUtils
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.data.bean.TemplateNet

/**
 * Gives the printing path of a fast-print template: the fast-print screen on top, which loads the
 * template into an editor panel and prints it with the first saved print setting.
 */
internal object FastPrintFactory {
    fun getPrinterDevice(template: TemplateNet): FastPrintDevice =
        FastPrintDevice(ActivityUtils.getTopActivity() as FastPrintActivity)
}

internal class FastPrintDevice(private val activity: FastPrintActivity) {
    /**
     * The panel is placed like the batch panels and becomes the screen's current panel; the
     * screen's single-template print then sends it (that path sends one copy, whatever [count]).
     */
    suspend fun print(template: TemplateNet, count: Int) {
        val panel = activity.changeTemplateNetToEditorPanel(template)
        activity.editorPanelContainer.addView(panel)
        activity.cloudModel.editorPanel.value = panel
        activity.bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
    }
}
