package com.allavio.edit.ui.activity.edit

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.event.StartEvent
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.QMUIFloatLayout
import com.allavio.base.ui.widget.avi.AVLoadingIndicatorView
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
import com.allavio.edit.rule.LineThicknessRule
import com.allavio.edit.rule.PositionRule
import com.allavio.edit.rule.TextSizeRule
import com.allavio.edit.ui.fragment.AttributeBarCodeFragment
import com.allavio.edit.ui.fragment.AttributeDatetimeFragment
import com.allavio.edit.ui.fragment.AttributeImageFragment
import com.allavio.edit.ui.fragment.AttributeLineFragment
import com.allavio.edit.ui.fragment.AttributeMirrorsFragment
import com.allavio.edit.ui.fragment.AttributeQrCodeFragment
import com.allavio.edit.ui.fragment.AttributeShapeFragment
import com.allavio.edit.ui.fragment.AttributeTableFragment
import com.allavio.edit.ui.fragment.AttributeTextFragment
import com.allavio.edit.ui.fragment.MenuAlignFragment
import com.allavio.edit.ui.fragment.MenuInsertFragment
import com.allavio.edit.utils.setCanvasImage
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.event.FinishEvent
import com.allavio.provider.event.OcrResultEvent
import com.allavio.provider.event.ScanDataInputEvent
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.provider.IPrintProvider
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Edit Activity
 * Function: 1) Load data from the previous page, such as a blank label or a template label
 * 2) Used to edit template labels
 */
class EditActivity : MvpActivity<EditPresenter?>(), IEditView, MenuInsertFragment.OnFragmentInteractionListener,
    MenuAlignFragment.OnFragmentInteractionListener, AttributeTextFragment.OnFragmentInteractionListener,
    AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener, AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener,
    AttributeShapeFragment.OnFragmentInteractionListener, AttributeDatetimeFragment.OnFragmentInteractionListener,
    AttributeTableFragment.OnFragmentInteractionListener, AttributeMirrorsFragment.OnFragmentInteractionListener {

    private lateinit var tvLabelSize: TextView
    private lateinit var tvLabelName: TextView
    private lateinit var loadingView: AVLoadingIndicatorView
    lateinit var editorPanel: EditorPanel
    private var startEvent: StartEvent? = null
    private var templateEvent: TemplateEvent? = null
    private var templateId: String? = null
    private var dataType = 0
    private var templateData: String? = null
    private var uniAppData: String? = null
    private var batchCount = 0
    private var batchInfo: Map<String, List<String>>? = null
    private var historyResultFlag = 0
    private lateinit var qmuiFloatLayout: QMUIFloatLayout
    private var origin = 0 // Template origin

    /**
     * Flag 2 goes back, 4 opens the template view and 6 opens the preview. Any other value does
     * nothing.
     */
    private fun dispatchHistoryResult() {
        if (2 == historyResultFlag) {
            onBackPressedDispatcher.onBackPressed()
        } else if (4 == historyResultFlag) {
            toTemplateView()
        } else if (6 == historyResultFlag) {
            toPreview()
        }
    }

    private fun initEditData(tagAttribute: TagAttribute) {
        tvLabelName.text = tagAttribute.name
        mLabelNames[tagAttribute.name] = tagAttribute.name
        val width = tagAttribute.width
        val height = tagAttribute.height
        editorPanel.setAttribute(tagAttribute)
        setLabelSize(width, height)
        initRuler()
        editorPanel.setShowBackground(tagAttribute.isShowBackground)
        val iPrintProvider =
            ARouter.getInstance().navigation(IPrintProvider::class.java)
        val printerDpi = iPrintProvider.printerDpi
        // These rules are set from the label's mm size and the panel's pixel width.
        // insertByOcrResult reads its start position, text size and code sizes from them, so they
        // must be set before anything is inserted.
        UnitHelper.init(tagAttribute.width, editorPanel.widthInPx)
        PositionRule.init(tagAttribute.width, tagAttribute.height)
        TextSizeRule.init(editorPanel.widthInPx)
        LineThicknessRule.init(tagAttribute.width, tagAttribute.height)
        // Ratio of printer dots to panel pixels: printerDpi * widthMm / (25.4 * widthInPx). For
        // example, 203 dpi, a 50 mm label and a 500 px panel give 203 * 50 / 12700 ≈ 0.8 dots per
        // pixel.
        Information.setPrinterRatioDeviceInPX(printerDpi * tagAttribute.width / (25.4f * editorPanel.widthInPx))
        val canvasList = tagAttribute.canvasList
        if (canvasList != null && canvasList.isNotEmpty()) {
            // Only the first canvas URL is passed on. The counter still shows the full count, and
            // the position is reset to the first canvas.
            var sourceUrl = canvasList.subList(0, 1)
            setCanvasUrls(sourceUrl)
            // Requires qmuiFloatLayout to already hold a child at index 0 that contains the
            // counter text view.
            val floatLayout = qmuiFloatLayout.getChildAt(0)
            val textView =
                floatLayout.findViewById<TextView>(R.id.tv_edit_item_canvas_text)
            textView.text = "1/" + editorPanel.attribute.canvasList.size
            editorPanel.attribute.canvasPos = 0
            editorPanel.setCanvasImage()
            // The canvas switcher is shown only when there is more than one canvas to switch
            // between.
            if (canvasList.size > 1) {
                qmuiFloatLayout.visibility = View.VISIBLE
            } else {
                qmuiFloatLayout.visibility = View.GONE
            }
        } else {
            qmuiFloatLayout.visibility = View.GONE
        }
    }

    private fun setLabelSize(width: Float, height: Float) {
        val columnCount = editorPanel.attribute.columnCount
        val columnStr =
            if (columnCount > 1) " ," + columnCount + getString(R.string.base_column, "") else ""
        // In inch mode, sizes are converted from mm and trailing zeros are dropped. Otherwise the
        // mm values are rounded.
        if (App.isInchUnit()) { // Inch
            tvLabelSize.text = StringUtils.builder(
                UnitConvertUtils.convertMmToInch(width)
                    .removeZeros(), getString(R.string.base_units_inch_abb),
                "X", UnitConvertUtils.convertMmToInch(height)
                    .removeZeros(), getString(R.string.base_units_inch_abb),
                columnStr
            )
        } else {
            tvLabelSize.text = StringUtils.builder(
                UnitConvertUtils.round("" + width),
                getString(R.string.base_units_mm), "X", UnitConvertUtils.round("" + height),
                getString(R.string.base_units_mm), columnStr
            )
        }
    }

    private fun initRuler() {
        editorPanel.leftRuler.setColorLine(Color.parseColor("#CDD1DC"))
        editorPanel.topRuler.setColorLine(Color.parseColor("#CDD1DC"))
        editorPanel.leftRuler.setTextSize(ConvertUtils.sp2px(8f).toFloat())
        editorPanel.topRuler.setTextSize(ConvertUtils.sp2px(8f).toFloat())
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStartDataReceive(data: StartEvent) {
        startEvent = data
        // A start event always means origin 0, replacing any origin left by an earlier template
        // event.
        origin = 0
        // Remove the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(data)
        initEditData(data.tagAttribute)
        loadingView!!.hide()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTemplateReceive(data: TemplateEvent) {
        templateEvent = data
        origin = data.origin
        // Requires App.templateOpen to be non-null. Its value may be null, in which case the
        // origin is not forwarded.
        App.templateOpen!!.value?.setOrigin(data.origin)
        // Remove the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(data)
        batchInfo = data.batchInfo
        batchCount = data.batchCount
        // A null template id in the event keeps the id already held.
        if (data.templateId != null) templateId = data.templateId
        dataType = data.dataType
        templateData = data.templateData
        uniAppData = data.uniAppData
        // Only a template event with from == 1 rebuilds the panel. Any other source only stores
        // the template fields and hides the loading view.
        if (1 != data.from) {
            loadingView!!.hide()
            return
        }
        // The panel is emptied before conversion so content, background and actions from the
        // previous label do not mix with the new template.
        editorPanel.setBackgroundImage(null)
        editorPanel.clearContent()
        editorPanel.clearAction()
        editorPanel.refresh()
        // With no tagAttribute, the label size, ruler and unit rules keep their earlier values.
        if (data.tagAttribute != null) initEditData(data.tagAttribute)
        // Convert the template's label data
        presenter!!.templateDataConvert(data.prtLabel)
        // A null or empty background skips background conversion, and the panel background stays
        // cleared.
        if (!TextUtils.isEmpty(data.background) && data.background != null) {
            presenter!!.templateBgConvert(data.background)
        }
        loadingView!!.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FinishEvent) {// Go back when one of the data binding pages finishes
        if (StringUtils.equals(
                event.tag,
                "/TemplateModule/dataBindingNativeActivity"
            )
            || StringUtils.equals(
                event.tag,
                "/TemplateModule/dataBindingActivity"
            )
        ) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scanContentResult(scanEvent: ScanDataInputEvent) {
        // Scanned content is applied only to an incremental item that is already selected. Empty
        // content leaves it unchanged.
        if (editorPanel.getSelectGraphical() is BaseIncrementalGraphical) {
            if (!TextUtils.isEmpty(scanEvent.content)) {
                (editorPanel.selectGraphical as BaseIncrementalGraphical).setContent(scanEvent.content)
                // Double-tap is cleared before the selection is posted, so observers see the
                // updated item as a plain selection.
                this.editViewModel.isDoubleTap.value = false
                this.editViewModel.selectBaseGraphical.postValue(editorPanel.selectGraphical)
            }
        }
    }

    /**
     * After OCR text recognition data is returned, insert text/barcode/QR code by category
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun insertByOcrResult(event: OcrResultEvent) {
        // Only types 1 (text), 4 (barcode) and 5 (QR code) insert anything. Any other type is
        // ignored.
        when (event.graphicalType) {
            1 -> {
                val graphicalText = GraphicalText(this).apply {
                    moveTo(PositionRule.getStartXInPx(), PositionRule.getStartYInPx())
                    textSize = TextSizeRule.defaultSizeInPx()
                    content = event.result
                    isAutoLine = true
                    // Keeps auto-wrapped text inside the panel, with a 10 px margin. For example,
                    // a 600 px panel with start X 40 allows 560 px, and the width becomes 550.
                    if (width > editorPanel.width - PositionRule.getStartXInPx()) {
                        width = editorPanel.width - PositionRule.getStartXInPx() - 10
                    }
                    fontFamily = getString(R.string.base_system_font)
                }
                insertGraphical(graphicalText)
                // Buried point statistics
                BuriedPointUtils.editInsertText()
            }

            4 -> {
                val graphicalBarcode = GraphicalBarcode(
                    this,
                    PositionRule.getStartXInPx(),
                    PositionRule.getStartYInPx(),
                    PositionRule.getBarCodeWidth(),
                    PositionRule.getBarCodeHeight()
                ).apply {
                    codeType = 8
                    content = event.result
                }
                insertGraphical(graphicalBarcode)
                // Buried point statistics
                BuriedPointUtils.editInsertBarcode()
                editorPanel.refresh()
            }

            5 -> {
                // The QR code is square: its width is used for both sides.
                val graphicalQr = GraphicalQRCode(
                    this,
                    PositionRule.getStartXInPx(),
                    PositionRule.getStartYInPx(),
                    PositionRule.getQrCodeWidth(),
                    PositionRule.getQrCodeWidth()
                ).apply {
                    codeType = 10
                    content = event.result
                    // The minimum code height is 4 mm, converted to panel pixels.
                    minCodeHeight = UnitHelper.mm2pxFloat(4f)
                }
                insertGraphical(graphicalQr)
                // Buried point statistics
                BuriedPointUtils.editInsertQrcode()
            }
        }
    }
}
