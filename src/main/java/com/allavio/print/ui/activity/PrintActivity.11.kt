package com.allavio.print.ui.activity

import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.lee.editorpanel.EditorPanel
import com.allavio.provider.event.DataBackEvent
import com.allavio.provider.event.PreviewEvent
import hprt.com.evteren.databinding.PrintActivityPrintBinding
import org.greenrobot.eventbus.EventBus

class PrintActivity : BaseActivity() {

    private lateinit var editorPanel: EditorPanel
    private var previewEvent: PreviewEvent? = null
    private var origin = -1
    private var mBinding: PrintActivityPrintBinding? = null

    /**
     * 组装回传数据并通过 EventBus 发送
     */
    private fun setPrintBackData() {
        val event = DataBackEvent()
        event.origin = origin
        editorPanel.attribute.printDirection = 0
        // With no preview event nothing is posted, but printDirection has already been reset.
        previewEvent ?: return
        val mementos = previewEvent!!.mementos
        if (editorPanel.attribute.id > 0) {
            // Mementos are matched to graphics by position, so mementos needs at least as many
            // entries as graphics.
            editorPanel.graphics.forEachIndexed { index, graphical -> mementos[index].id = graphical.id }
        }
        event.mementos = mementos
        event.selectMemento = previewEvent!!.selectMemento
        event.selectMementos = previewEvent!!.selectMementos
        event.state = if (previewEvent!!.isMultipleChoice) 2 else 1
        val attribute = editorPanel.attribute
        attribute.printDirection = 0
        attribute.imageType = previewEvent!!.tagAttribute.imageType
        // A null binding counts as unchecked.
        attribute.isPrintBackground = (mBinding?.printSwPrintBg?.isChecked == true)
        event.attribute = attribute
        EventBus.getDefault().post(event)
    }

    /**
     * 打印机的分辨率和手机分辨率的比值
     * @param printDpi 打印机的分辨率
     * @param paperWidth 纸宽（单位毫米）
     * @param labelWidthInPx  手机端打印纸的宽（单位像素px）
     * @return 像素（px）数值差异倍数
     */
    private fun calculatePrinterRatioDeviceInPX(printDpi: Int, paperWidth: Float, labelWidthInPx: Int): Float {
        // Dots per millimetre over phone pixels per millimetre of label. For example, 203 dpi, 50
        // mm paper and a 400 px label give 203*50/(25.4*400) ≈ 0.999. Zero labelWidthInPx yields
        // Infinity or NaN, not an exception.
        return printDpi * paperWidth / (25.4f * labelWidthInPx)
    }

    override fun initViewModel() {

    }

    companion object {

        lateinit var IMAGE_PATH: String

    }
}
