package com.allavio.print.ui.activity

import NorneZo.HPRTPrinterHelper
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.print.PrintItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.allavio.base.data.bean.ExcelPrintData
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import evteren.ui.widget.CustomBubbleAttachPopup
import hprt.com.evteren.R
import utils.ByteUtils

// This file shows part of the PrintActivity class: the paper type and density pickers,
// the copies tip, the refresh of selected print data, and the printer status read.
// Used here, declared in other parts:
//   private fun getPrintSettingVM(): PrintSettingViewModel
//   internal fun createShowBitmapWithNoLoadView(editorPanel: EditorPanel)
//   private fun incrementNumChange(incrementNum: Int)
//   internal fun checkPageState()
class PrintActivity : BaseActivity() {

    internal var currentPage = 1
    internal var totalPage = 1

    private lateinit var bgPaperType :KButtonGroupNew
    private lateinit var bgDensity :KButtonGroupNew

    internal lateinit var editorPanel: EditorPanel

    internal lateinit var tvPageNum: TextView
    private lateinit var tvPrintRange: TextView

    internal var density = 0

    private fun resetPaperType() {
        val paperBtnNum = mutableListOf<String>()
        var label = getString(R.string.base_label_set_label_paper)
        val continuous_paper = getString(R.string.provider_label_set_continuous_paper)
        val blank_paper = getString(R.string.provider_label_set_blank_paper)
        paperBtnNum.add(label)
        paperBtnNum.add(continuous_paper)
        paperBtnNum.add(blank_paper)

        // When printer info exists the defaults are replaced by its flags, so the list can end up
        // shorter or empty.
        App.deviceInfo.value?.printerBean?.let {
            paperBtnNum.clear()
            if (it.showLabelPaper) {
                paperBtnNum.add(label)
            }
            if (it.showContinuousPaper) {
                paperBtnNum.add(continuous_paper)
            }
            if (it.showBlackMarkPaper) {
                paperBtnNum.add(blank_paper)
            }
        }

        bgPaperType.adapter = object : KButtonGroupNew.KButtonAdapter() {
            override fun getCount(): Int = paperBtnNum.size

            override fun getText(position: Int): String = paperBtnNum[position]
        }

        // The stored setting is used directly as a button position and reset to 0 when it is
        // beyond the shown buttons.
        getPrintSettingVM().paperType.value?.apply {
            if (bgPaperType.adapter.count > this) {
                bgPaperType.setItemPosition(this)
            } else {
                bgPaperType.setItemPosition(0)
                getPrintSettingVM().paperType.value = 0
            }
        }
        // The device's paper type overrides the stored one: device 0 selects continuous (setting
        // 1), 1 blank (2), 2 label (0). indexOf gives -1 if that option is hidden. Saving runs
        // whenever device info exists, even if no branch matched.
        App.deviceInfo.value?.apply {
            when (paperType) {
                0 -> {
                    bgPaperType.setItemPosition(paperBtnNum.indexOf(continuous_paper))
                    getPrintSettingVM().paperType.value = 1
                }
                1 -> {
                    bgPaperType.setItemPosition(paperBtnNum.indexOf(blank_paper))
                    getPrintSettingVM().paperType.value = 2
                }
                2 -> {
                    bgPaperType.setItemPosition(paperBtnNum.indexOf(label))
                    getPrintSettingVM().paperType.value = 0
                }
            }
            //保存打印设置
            getPrintSettingVM().savePrintSetting()
        }
    }


    private fun resetDensity() {
        val densityNum = mutableListOf<String>()
        var copyValue = App.deviceInfo.value?.printerBean?.densitys?.toMutableList() ?: mutableListOf()
        val isMTSeries = App.deviceInfo.value?.isMTSeries ?: false
        // The last MT option is the default and matches any printer density outside 1 to 3.
        if (isMTSeries) {
            densityNum.add(getString(R.string.base_density_level_2))
            densityNum.add(getString(R.string.base_density_level_3))
            densityNum.add(getString(R.string.base_density_level_4))
            densityNum.add(getString(R.string.base_text_default))
        } else if (PrintSettingUtils.isTL31W() || PrintSettingUtils.isD25RBT()) {
            densityNum.add("0")
            densityNum.add("1")
            densityNum.add("2")
            densityNum.add("3")
            densityNum.add(getString(R.string.base_text_no_set))
        } else {
            if (copyValue.isEmpty()) {
                copyValue.add("1")
                copyValue.add("2")
                copyValue.add("3")
                copyValue.add("4")
                copyValue.add("0")
            }
            // "0" is always present and is shown as the not-set label.
            if (!copyValue.contains("0")) {
                copyValue.add("0")
            }

            for (value in copyValue) {
                if (value == "0") {
                    densityNum.add(getString(R.string.base_text_no_set))
                } else {
                    densityNum.add(value)
                }
            }
            // Parameter "203" replaces the labels when it has entries, preferring hashName, then
            // hashMap, then hashValue, else an empty label.
            App.deviceInfo.value?.printerBean?.params?.find { it.commandValue == "203" }
                ?.apply {
                    val hashList = this.hashList
                    if (hashList.isEmpty()) {
                        return@apply
                    }
                    densityNum.clear()
                    for (value in hashList) {
                        val hashValue = value.hashName ?: (value.hashMap ?: (value.hashValue ?: ""))
                        densityNum.add(hashValue)
                    }
                }
        }

        bgDensity.adapter = object : KButtonGroupNew.KButtonAdapter() {
            override fun getCount(): Int = densityNum.size

            override fun getText(position: Int): String = densityNum[position]
        }
        getPrintSettingVM().density.value?.apply {
            bgDensity.setItemPosition(this)
        }
        if (App.isPoli()) {
            var d = App.deviceInfo.value?.density
            App.deviceInfo.value?.printerBean?.params?.find { it.commandValue == "203" }
                ?.apply {
                    var index = -1
                    hashList.forEachIndexed { i, param ->
                        if (param.hashValue == d.toString()) {
                            index = i
                        }
                    }
                    if (index != -1) {
                        bgDensity.setItemPosition(index)
                        density = copyValue[index].toIntOrNull() ?: -1
                    } else {
                        val defaultIndex = copyValue.indexOf("0")
                        bgDensity.setItemPosition(defaultIndex)
                        density = -1
                    }
                }
        } else if (App.deviceInfo.value?.isMTSeries == true) {
            var mt = App.mtPrinterStatus.value?.density
            bgDensity.setItemPosition(
                when (mt) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> 3
                }
            )
        }
    }

    private fun clickPrintCopiesTip() {
        val bubbleAttachPopup = CustomBubbleAttachPopup(this)
            .setText(this.getString(R.string.print_increase_copies_tip))
            .setBubbleBgColor(Color.WHITE)
            .setArrowWidth(ConvertUtils.dp2px(5F))
            .setArrowHeight(ConvertUtils.dp2px(6F))
            .setArrowRadius(XPopupUtils.dp2px(this, 3f))
        // The bubble shows above the copies tip icon, shifted 6dp on each axis.
        XPopup.Builder(this)
            .atView(ViewFindUtils.find<View>(window.decorView, R.id.print_iv_print_copies_tip))
            .hasShadowBg(true)
            .offsetY(ConvertUtils.dp2px(6F))
            .offsetX(ConvertUtils.dp2px(6F))
            .popupPosition(PopupPosition.Top)
            .asCustom(bubbleAttachPopup)
            .show()
    }

    /**
     * An empty list leaves the panel data, page counters and labels untouched. Otherwise row 0 is
     * the header: its list holds the keys into editorPanel.printData, and each later row index i
     * selects item i in every keyed column.
     */
    private fun refreshSelectPrintData(it: List<ExcelPrintData>) {
        if (it.isEmpty()) {
            return
        }
        // Every item is first cleared to not printed with one copy, so rows no longer selected
        // drop out of printing.
        var printData = editorPanel.printData
        printData.forEach {
            it.value.forEach {
                it.needPrint = false
                it.printCopies = 1
            }
        }
        val exThead = it[0]
        val printD = exThead.list
        val size = it.size
        for (i in 0..<size) {
            if (i == 0) {
                continue
            }
            val excelPrintData = it[i]
            if (excelPrintData.select) {
                for (s in printD) {
                    var items = printData[s]
                    // Columns shorter than the table are skipped for that row instead of failing.
                    if (i >= (items?.size ?: 0)) {
                        continue
                    }
                    items?.get(i)?.needPrint = true
                    items?.get(i)?.printCopies = excelPrintData.printCount
                }
            }
        }
        editorPanel.changeDataSource()
        var selectAll = true
        // Index 0 is ignored here too. The break leaves only the inner loop, so later columns are
        // still scanned once selectAll is false.
        for (mutableEntry: MutableMap.MutableEntry<String, MutableList<PrintItem>> in printData) {
            for (i in mutableEntry.value.indices) {
                if (i != 0 && !mutableEntry.value[i].needPrint) {
                    selectAll = false
                    break
                }
            }
        }
        currentPage = 1
        totalPage = editorPanel.maxDataSourceIndex
        // Only values above 99999 are capped, and they become 99998: 120000 shows as 99998, while
        // 99999 stays.
        if (totalPage > 99999) {
            totalPage = 99998
        }

        if (selectAll) {//全选
            tvPrintRange.text = getString(R.string.base_all_data)
        } else {
            val printRangeStr = editorPanel.getPrintRangeStr(it.size)
            if (printRangeStr.isNullOrEmpty()) {
                tvPrintRange.text = getString(R.string.print_text_first_page)
            } else {
                tvPrintRange.text = printRangeStr
            }
        }
        tvPageNum.text = getString(R.string.print_page_num, "" + currentPage, "" + totalPage)
        incrementNumChange(totalPage)
        checkPageState()
        editorPanel.toPrePage()
        createShowBitmapWithNoLoadView(editorPanel)
    }

    @Throws(Exception::class)
    internal fun getStatus(): PrinterStatus? {
        // Background status polling is paused around this direct query and restarted before any
        // reply is checked, so the two reads don't interleave.
        DeviceService.stopCheckStatus()
        val pstatus = HPRTPrinterHelper.getPrintStatus(1)
        DeviceService.startCheckStatus()
        // At least three bytes are required; only the first two form the status value.
        if (pstatus == null || pstatus.size <= 2) {
            return null
        }
        var pStatus = ByteUtils.bytes2ToInt_l(byteArrayOf(pstatus[0], pstatus[1]), 0)
        // A negative value triggers one more query, without pausing polling. A null reply counts
        // as two zero bytes.
        if (pStatus < 0) {
            val checkStatus = HPRTPrinterHelper.getPrintStatus(1)
            pStatus = ByteUtils.bytes2ToInt_l(
                byteArrayOf(checkStatus?.get(0) ?: 0.toByte(), checkStatus?.get(1) ?: 0.toByte()),
                0
            )
        }
        if (pStatus < 0) return null
        val status = PrinterStatus(pStatus)
        Log.e("printStatus", "toPrint: $pStatus")
        return status
    }

}
