package com.allavio.print.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalImage
import com.lee.editorpanel.item.GraphicalTable
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.base.utils.TemplateOrigin
import com.allavio.base.utils.UniAppManager
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.attribute.DensityLevelHolder
import com.allavio.provider.attribute.PrintOrientationHolder
import com.allavio.provider.common.App
import com.allavio.provider.event.PreviewEvent
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PrintActivity : BaseActivity() {

    private val paperPositions: MutableList<String> = ArrayList()

    private var increasePrintCount = 0

    var density: Int = 0

    private var origin: Int = -1

    private lateinit var printOrientationHolder: PrintOrientationHolder

    private lateinit var densityLevelHolder: DensityLevelHolder

    lateinit var editorPanel: EditorPanel

    private lateinit var bgPaperPosition: KButtonGroupNew
    private lateinit var bgDirection: KButtonGroupNew

    private lateinit var swPrintBg: SwitchButton

    private lateinit var llPrintCopies: LinearLayout

    private lateinit var llPrintRange: LinearLayout

    private lateinit var llPrintBackground: LinearLayout

    private lateinit var ivPrintCopiesTip: ImageView

    private lateinit var tvPrintCopies: TextView

    private lateinit var tvHorizontalOffset: TextView

    private lateinit var tvVerticalOffset: TextView

    private lateinit var tvLabelName: TextView

    private fun initEditPanel(previewEvent: PreviewEvent) {
        origin = previewEvent.origin
        val uniApp = previewEvent.uniAppData
        val hasUniAppData = !uniApp.isNullOrEmpty()
        val templateOrigin = TemplateOrigin.getTemplateOrigin(origin)
        BuriedPointUtils.templateTemplateOrigin("$templateOrigin")
        if (origin == 8) {
            BuriedPointUtils.scanCodeMoldPrint(previewEvent.tagAttribute.name)
        }
        // Sticky events stay in EventBus until removed, so removing it here stops a later
        // subscriber from receiving this preview again.
        EventBus.getDefault().removeStickyEvent(previewEvent)
        increasePrintCount = previewEvent.increasePrintCount
        // A new TagAttribute is built from the event's memento, and the print settings below are
        // written to this instance.
        val attribute = TagAttribute(previewEvent.tagAttribute.getMemento())
        if (origin == 13) {
            llPrintCopies.visibility = View.GONE
            llPrintBackground.visibility = View.GONE
        } else if (origin == 12) {
            llPrintBackground.visibility = View.GONE
        }
        val column = previewEvent.tagAttribute.columnCount
        val text = if (App.isInchUnit) {
            StringBuilder(
                getString(
                    R.string.base_tip_width_and_height_inch,
                    UnitConvertUtils.convertMmToInch(attribute.width) + "\"",
                    UnitConvertUtils.convertMmToInch(attribute.height) + "\""
                )
            ).append(if (column > 1) " ," + column + getString(R.string.base_column, "") else "")
                .toString()
        } else {
            StringBuilder(
                getString(
                    R.string.base_tip_width_and_height,
                    UnitConvertUtils.round(attribute.width.toString()).toString(),
                    UnitConvertUtils.round(attribute.height.toString()).toString()
                )
            ).append(if (column > 1) " ," + column + getString(R.string.base_column, "") else "")
                .toString()
        }
        tvLabelName.text = text
        density = densityLevelHolder.getLevelByPosition(bgPaperPosition.currentPosition)
        val gravity = when (printSettingVM.paperPosition.value) {
            1 -> getString(R.string.provider_print_position_mid)
            2 -> getString(R.string.provider_print_position_right)
            else -> getString(R.string.provider_print_position_left)
        }
        // Matching by label only runs when there is more than one position option. Unmatched
        // values fall back to the left-position label.
        if (paperPositions.size > 1)
            paperPositions.forEachIndexed { index, s ->
                if (s == gravity) bgPaperPosition.setItemPosition(index)
            }
        attribute.printDirection = printSettingVM.direction.value ?: 0

        // printDirection is 1-based and the button group is 0-based, so direction 1 selects item
        // 0.
        bgDirection.setItemPosition(attribute.printDirection - 1)
        // 标模的方向建议
        if (attribute.labelType == 1) {
            // Standard-mode labels take the stored recommended direction, matched by the numeric
            // part of each orientation label. saveDirection persists the match.
            val recommendDirection =
                SPUtils.getInstance().getString("recommend_template_direction")
            printOrientationHolder.printOrientations.forEachIndexed { index, string ->
                if (UnitConvertUtils.getNumber(string) == UnitConvertUtils.getNumber(recommendDirection)) {
                    bgDirection.setItemPosition(index)
                    saveDirection(index)
                }
            }
        }
        // This runs after the recommendation, so an open template's direction overrides it. For
        // example, printDirection 2 matches the orientation whose number is 90.
        App.openTemplate.value?.let {
            printOrientationHolder.printOrientations.forEachIndexed { index, s ->
                if (UnitConvertUtils.getNumber(s) == (it.printDirection - 1) * 90f) {
                    bgDirection.setItemPosition(index)
                    saveDirection(index)
                }
            }
        }
        tvHorizontalOffset.text = printSettingVM.horizontalOffset.value.toString()
        tvVerticalOffset.text = printSettingVM.verticalOffset.value.toString()
        attribute.isPrintBackground = previewEvent.isPrintBackground
        editorPanel?.attribute = attribute
        // Only imageType 512 is kept; every other value becomes 1280. Images in the panel get the
        // same rule for displayMode below.
        if (attribute.imageType != 512) {
            editorPanel?.attribute!!.imageType = 1280
        }
        UnitHelper.init(attribute.width, editorPanel!!.widthInPx)
        Information.setPrinterRatioDeviceInPX(1f)
        // A null or empty mementos list keeps the panel's current content. Otherwise the panel is
        // cleared first, then rebuilt from the mementos.
        if (previewEvent.mementos != null && previewEvent.mementos.isNotEmpty()) {
            editorPanel.clearContent()
            editorPanel.resetByMementos(previewEvent.mementos)
        }
        if (previewEvent.selectMemento != null) {
            editorPanel.resetBySelectMemento(previewEvent.selectMemento)
        }
        if (previewEvent.selectMementos != null) {
            editorPanel.resetBySelectMementos(previewEvent.selectMementos)
        }
        editorPanel.setStatus(if (previewEvent.isMultipleChoice) 2 else 1)
        editorPanel.setShowType(1)
        val mGraphics = editorPanel.graphics
        // Each incremental graphic snapshots its content before page and offset changes further
        // down.
        for (baseGraphical in mGraphics) {
            if (baseGraphical is BaseIncrementalGraphical) {
                baseGraphical.saveContent()
            }
        }
        val imageCount = mGraphics.indices
        for (i in imageCount) {
            val baseGraphical = mGraphics[i]
            if (baseGraphical is GraphicalImage) {
                if (baseGraphical.displayMode != 512) {
                    (baseGraphical as GraphicalImage).displayMode = 1280
                }
            } else if (baseGraphical is GraphicalTable) {
                (baseGraphical as GraphicalTable).clearSelect()
            }
        }
        //  是否具备模板背景显示能力
        if (editorPanel!!.backgroundImageCache != null) {
            editorPanel!!.resetBackgroundImage()
            editorPanel!!.refresh()
            swPrintBg.isEnabled = true
            // setCheckedNoEvent sets the switch without firing its change listener.
            swPrintBg.setCheckedNoEvent(attribute.isPrintBackground)
        } else {
            swPrintBg.isEnabled = false
            llPrintBackground.visibility = View.GONE
        }
        // With an explicit increment count, incremental graphics are rewound to page 0, so the
        // preview starts at the first value.
        if (increasePrintCount > 0) {
            for (graphic in editorPanel.graphics) {
                if (graphic is BaseIncrementalGraphical) {
                    graphic.setPage(0)
                    graphic.saveContent()
                    graphic.changePage(0)
                }
            }
        }
        editorPanel.setAllDataSource()

        // canvasPos indexes canvasList. A null or empty list falls back to changeViewOffset
        // instead of a canvas image.
        previewEvent.tagAttribute.canvasList?.let { canvasList ->
            if (canvasList.isNotEmpty()) {
                setCanvasImage(canvasList[previewEvent.tagAttribute.canvasPos])
            } else {
                changeViewOffset()
            }
        } ?: run {
            changeViewOffset()
        }

        // A count of 0 means none was supplied, so the panel's highest incremental index is used.
        if (increasePrintCount == 0) {
            increasePrintCount = editorPanel.maxIncreaseGraphicalIndex
        }
        ivPrintCopiesTip.visibility =
            if (editorPanel.haveIncremental()) View.VISIBLE else View.GONE
        // 有excel||有自增编号||有多页打印的情况
        if (editorPanel.haveExcel() || editorPanel.haveIncremental() || increasePrintCount > 1) {
            // Excel, incremental or multi-page content is printed by range, so the copies row is
            // hidden. This branch also decides llPrintCopies visibility after the origin-based
            // setting above.
            llPrintCopies.visibility = View.GONE
            llPrintRange.visibility = View.VISIBLE
        } else {
            llPrintCopies.visibility = View.VISIBLE
            llPrintRange.visibility = View.GONE
        }
        if (hasUniAppData) {
            UniAppManager.updatePrintCounts(uniApp!!, editorPanel)
            // 更新UI上的打印份数显示
            var maxPrintCount = 1
            // The copies shown is the largest "num" above 1 in printArr, with a minimum of 1. For
            // example, nums 2, 5 and 1 show 5. Entries without "num" are ignored.
            JSONObject(uniApp).optJSONArray("printArr")?.let { printArr ->
                for (i in 0 until printArr.length()) {
                    printArr.optJSONObject(i)?.let { item ->
                        if (item.has("num")) {
                            val count = item.optInt("num", 1)
                            if (count > 1 && count > maxPrintCount) {
                                maxPrintCount = count
                            }
                        }
                    }
                }
            }
            tvPrintCopies.text = maxPrintCount.toString()
        }
        changePrintPageState()
    }

}
