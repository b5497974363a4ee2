package com.allavio.edit.ui.activity.edit

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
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
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import java.io.File
import org.litepal.LitePal

class EditActivity : MvpActivity<EditPresenter>(), IEditView,
    MenuInsertFragment.OnFragmentInteractionListener, MenuAlignFragment.OnFragmentInteractionListener,
    AttributeTextFragment.OnFragmentInteractionListener, AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener, AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener, AttributeShapeFragment.OnFragmentInteractionListener,
    AttributeDatetimeFragment.OnFragmentInteractionListener, AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener {
    lateinit var editorPanel: EditorPanel
    private var actionTime: Long = 0
    /**
     * The last Excel source used is kept here between calls, so choosing Excel again reopens the
     * selector instead of the file picker.
     */
    private var excelDataHolder: Map<String, Array<Array<String>>>? = null
    private var excelUrl: String? = null
    private var excelName: String? = null
    private var tableName: String? = null
    private var columnName: String? = null
    private lateinit var tvLabelSize: TextView
    private val fonts = mutableListOf<DbFont>()
    /**
     * 更改文本侧边文字
     *
     * @param contentRight
     */
    override fun modifyCurrentContentRight(contentRight: String) {
        if (editorPanel.isMultiSelect) {// 多选
            val selectGraphics = editorPanel.getSelectGraphics()
            val selectGraphicalType = editorPanel.getLastSelectGraphicalType()
            // -1 means the selection has no usable type, so nothing is changed.
            if (selectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            // Only elements of the same type as the last selected one are changed. One saveAction
            // follows the whole batch.
            for(i in 0 until selectGraphics.size){
                val baseGraphical = selectGraphics[i]
                if (selectGraphicalType == baseGraphical.getGraphicalType()) {// 相同
                    modifyCurrentContentRight(contentRight, baseGraphical)
                }
            }
            editorPanel.saveAction()
        } else {
            // getSelectGraphical may return null. The helper then does nothing, but saveAction
            // still runs.
            modifyCurrentContentRight(contentRight, editorPanel.getSelectGraphical())
            editorPanel.saveAction()
        }
    }

    /**
     * 更改文本侧边文字
     *
     * @param contentRight
     * @param selectGraphical
     */
    private fun modifyCurrentContentRight(contentRight: String, selectGraphical: BaseGraphical?) {
        if (selectGraphical != null) {
            selectGraphical.buildCache()
            if (selectGraphical is GraphicalText) {
                selectGraphical.setContentRight(contentRight)
            }
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "text_suffix", contentRight)
        }
    }

    /**
     * 改变元素字体大小
     *
     * @param textSizeInPx px
     */
    override fun modifyTextSize(textSizeInPx: Float) {
        // Size changes that arrive before the activity has finished initialising are ignored.
        if (!isInit) {
            return
        }
        if (editorPanel.isMultiSelect) {// 多选
            val selectGraphics = editorPanel.getSelectGraphics()
            val selectGraphicalType = editorPanel.getLastSelectGraphicalType()
            if (selectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for(i in 0 until selectGraphics.size){
                val baseGraphical = selectGraphics[i]
                if (selectGraphicalType == baseGraphical.getGraphicalType()) {// 相同
                    modifyTextSize(textSizeInPx, baseGraphical)
                }
            }
            editorPanel.saveAction()
        } else {
            modifyTextSize(textSizeInPx, editorPanel.getSelectGraphical())
            editorPanel.saveAction()
        }
    }

    override fun checkTextSize(textSize: Float) {
        if (!isInit) {
            return
        }
        if (!editorPanel.isMultiSelect) {
            val l = SPUtils.getInstance().getLong("sp_seven_day_font_tip")
            if (l != -1L) {
                val currentTimeMillis = System.currentTimeMillis()
                // The key holds the time the seven-day box was ticked, and -1 means it was never
                // set. Within 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms of that time the tip is
                // suppressed. After that the key is removed so the next check starts fresh.
                if (currentTimeMillis - l < 7 * 24 * 60 * 60 * 1000L) {
                    return
                }
            }
            SPUtils.getInstance().remove("sp_seven_day_font_tip")
            val selectGraphical = editorPanel.getSelectGraphical()
            // The first call turns px into mm and the second turns mm into points. The result is
            // compared against each font's maxSize below, even though the variable keeps its px
            // name.
            var textSizeInPx = UnitHelper.px2mmSecondFloat(textSize)
            textSizeInPx = UnitConvertUtils.convertMmToPt(textSizeInPx)
            var fontName: String? = null
            if (selectGraphical is GraphicalText) {
                fontName = selectGraphical.fontFamily
            } else if (selectGraphical is GraphicalTable) {
                fontName = selectGraphical.currentClickCell.fontFamily
            }
            // 条码类型修改字体大小不提示
            if (selectGraphical is GraphicalBarcode || selectGraphical is GraphicalQRCode) return

            // This list stays empty until modifyTextSize has loaded it, so no tip appears before
            // then. It is ordered by ascending maxSize.
            for (next in fonts) {
                val fName = next.fontName
                val maxSize = next.maxSize
                // Fonts with no maxSize, or a maxSize of zero, never trigger a suggestion.
                if (!maxSize.isNullOrEmpty() && maxSize.toFloat() != 0F) {
                    if (textSizeInPx < maxSize.toFloat() && fontName != fName) {
                        // 目标字号小于该字体最大字号时，建议更换为该字体
                        val activity = this
                        GTipDialog(this).tipTitle(getString(R.string.base_kind_reminder))
                            .tipMsg(getString(R.string.base_suggest_font_tip, fName)).setShowSevenDayTip(true)
                            .setSevenDayKey("sp_seven_day_font_tip").sevenDayClick { }
                            .confirmClick {
                                // Font files live in the "font" root directory under their own
                                // name. An existing file is applied at once; otherwise it is
                                // downloaded in a scope tied to tvLabelSize's lifecycle.
                                val oldPath = AppUtils.getRootFilesDir("font").absolutePath + File.separator + fName
                                val file = File(oldPath)
                                if (file.exists()) {
                                    setFontName(fName!!)
                                    it.dismiss()
                                } else {
                                    tvLabelSize.scopeNetLife {
                                        downloadFontBlock.invoke(next, activity, fName, it)
                                    }
                                }
                            }.show()
                    }
                }
            }
        }
    }

    /**
     * This returns the live cached list, so its contents change when fonts are loaded later.
     */
    fun getFonts(): List<DbFont> {
        return fonts
    }

    private fun modifyTextSize(textSizeInPx: Float, selectGraphical: BaseGraphical?) {
        if (selectGraphical != null) {
            selectGraphical.buildCache()
            if (selectGraphical is GraphicalText) {
                if (selectGraphical.isAutoFontSize) {
                    // 当进行手动文字大小调整而此时文字元素是自动调整字号时，提示
                    val dataMap = getEditViewModel().showAutoFontMap.value
                    // The toast appears only when the map has an entry for this element's id and
                    // that entry is false.
                    if (dataMap != null && dataMap.containsKey(selectGraphical.id.toString())) {
                        val firstOrNull = dataMap[selectGraphical.id.toString()]!!
                        if (!firstOrNull) {
                            Toaster.showShort(getString(R.string.base_set_font_size_tip))
                        }
                    }
                    // A manual size always turns automatic sizing off before the new size is
                    // applied.
                    selectGraphical.isAutoFontSize = false
                    this.dispatchGraph(selectGraphical, false)
                }
                selectGraphical.textSize = textSizeInPx
            } else if (selectGraphical is GraphicalBarcode) {
                val graphBar = selectGraphical
                val checkBarcodeFontSize = ImageUtils.checkBarcodeFontSize(
                    graphBar.content,
                    graphBar.codeType,
                    graphBar.width.toInt(),
                    graphBar.height.toInt(),
                    textSizeInPx
                )
                // The new size is kept only if ImageUtils accepts it for this content and code
                // size, or when textPosition is 0. Otherwise the selection is posted again so the
                // panel shows the stored value. This return also skips the refresh, the tracking
                // and the font loading below.
                if (checkBarcodeFontSize || graphBar.textPosition == 0) {
                    graphBar.textSize = textSizeInPx
                } else {
                    getEditViewModel().isDoubleTap.value = false
                    getEditViewModel().selectBaseGraphical.postValue(selectGraphical)
                    actionTime = System.currentTimeMillis()
                    return
                }
            } else if (selectGraphical is GraphicalQRCode) {
                selectGraphical.setTextSize(textSizeInPx)
            } else if (selectGraphical is GraphicalTable) {
                selectGraphical.textSize = textSizeInPx
                selectGraphical.refreshCell()
            }
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(
                selectGraphical.graphicalType,
                "text_font_size",
                textSizeInPx.toString()
            )
        }
        // This is the same seven-day rule as checkTextSize. While the tip is suppressed, the font
        // list is not loaded either.
        val l = SPUtils.getInstance().getLong("sp_seven_day_font_tip")
        if (l != -1L) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - l < 7 * 24 * 60 * 60 * 1000L) {
                return
            }
        }
        SPUtils.getInstance().remove("sp_seven_day_font_tip")
        try {
            // The list is loaded only once. A failed query is logged and leaves the list empty,
            // which disables the font tip.
            if (fonts.isEmpty()) {
                val list = LitePal.order("maxSize desc").find(DbFont::class.java)
                // The query sorts by descending maxSize, and reversing gives ascending order, e.g.
                // 72, 36, 12 becomes 12, 36, 72.
                list.reverse()
                fonts.addAll(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun modifyDataType(type: Int) {
        // This runs before any selection check, so the Excel dialog gets every data source in the
        // panel even if this method returns early.
        setAllExcelDataSource(type)
        if (editorPanel.isMultiSelect) {// 多选
            val selectGraphics = editorPanel.getSelectGraphics()
            if (selectGraphics.isNullOrEmpty()) return
            if (editorPanel.getLastSelectGraphicalType() == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            modifyDataType(type, selectGraphics)
        } else {
            val selectGraphical = editorPanel.getSelectGraphical()
            if (selectGraphical != null) {
                modifyDataType(type, mutableListOf(selectGraphical))
                // Type codes are 1 manual input, 2 incremental data, 3 Excel data and 4 element
                // value. Any other code is tracked as manual input. Only single selections are
                // tracked.
                val eventContent = when (type) {
                    1 -> "手动输入"
                    2 -> "递变数据"
                    3 -> "Excel数据"
                    4 -> "元素值"
                    else -> "手动输入"
                }
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType,
                    "data_type",
                    eventContent
                )
            }
        }
    }

    private fun setAllExcelDataSource(type: Int) {
        if (type == 3) {
            val entries = editorPanel.getExcelDataHolders()
            for ((key, value) in entries) {
                val key1 = key
                val excelFileData = value
                getExcelDataDialog().addDataSource(key1, excelFileData)
            }
        }
    }

    private fun modifyDataType(type: Int, selectGraphics: List<BaseGraphical>) {
        if (!selectGraphics.isNullOrEmpty()) {
            // Only the first element is checked here. If it is not incremental, the whole batch is
            // skipped; later non-incremental elements are skipped one by one in the loop.
            if (selectGraphics[0] !is BaseIncrementalGraphical) {
                return
            }
            for (baseGraphical in selectGraphics) {
                if (baseGraphical is BaseIncrementalGraphical) {
                    baseGraphical.saveContent()
                    // 从绑定元素切换
                    if (baseGraphical.dataType == 4 && 4 != type) {
                        baseGraphical.setBindId(-1)
                        baseGraphical.changePage(0)
                        baseGraphical.refresh()
                    }
                    baseGraphical.dataType = type
                }
            }
            if (3 == type) {
                // When a non-empty Excel source is already held, the selector reopens. The last
                // selected element's source is used if it has one; otherwise the held source is
                // kept.
                if (excelDataHolder != null) {
                    if (!this.excelDataHolder!!.isEmpty()) {
                        val baseGraphical = selectGraphics.last()
                        // For tables, the source of the clicked cell is used, not one for the
                        // whole table.
                        if (baseGraphical is GraphicalTable && baseGraphical.currentClickCell.excelFileData != null) {
                            this.excelDataHolder = baseGraphical.currentClickCell.excelFileData
                            this.excelUrl = baseGraphical.currentClickCell.connectionStr
                            this.excelName = baseGraphical.currentClickCell.excelName
                            this.tableName = baseGraphical.currentClickCell.tableName
                            this.columnName = baseGraphical.currentClickCell.columnName
                        } else if (baseGraphical is BaseIncrementalGraphical) {
                            if (baseGraphical.excelFileData != null) {
                                this.excelDataHolder = baseGraphical.excelFileData
                                this.excelUrl = baseGraphical.connectionStr
                                this.excelName = baseGraphical.excelName
                                this.tableName = baseGraphical.tableName
                                this.columnName = baseGraphical.columnName
                            }
                        }
                        showExcelDataSelector()
                        return
                    }
                }

                // With no held source, a single element that has its own Excel data reopens the
                // selector with that data. Anything else goes to the Excel picker route.
                if(selectGraphics.size == 1) {
                    val graphical = selectGraphics[0]
                    if(graphical is GraphicalTable){
                        if (graphical.currentClickCell.excelFileData != null) {
                            this.excelDataHolder = graphical.currentClickCell.excelFileData
                            this.excelUrl = graphical.currentClickCell.connectionStr
                            this.excelName = graphical.currentClickCell.excelName
                            this.tableName = graphical.currentClickCell.tableName
                            this.columnName = graphical.currentClickCell.columnName

                            showExcelDataSelector()
                            return
                        }
                    }
                    if(graphical is BaseIncrementalGraphical){
                        if (graphical.excelFileData != null) {
                            this.excelDataHolder = graphical.excelFileData
                            this.excelUrl = graphical.connectionStr
                            this.excelName = graphical.excelName
                            this.tableName = graphical.tableName
                            this.columnName = graphical.columnName

                            showExcelDataSelector()
                            return
                        }
                    }
                }
                ARouter.getInstance().build("/EditModule/excelAndroidRView").navigation()
                return
            } else if (4 == type) {// 元素值
                // The only element in the panel is the selected one, so there is nothing to bind
                // to.
                if (editorPanel.getGraphics().size == 1) {// 只有选中的元素自己
                    Toaster.showShort(getString(R.string.base_element_is_empty))
                    resetDataType()
                    return
                }
                // If any selected element has no element it can bind to, the data type is reset
                // for the whole batch.
                for (element in selectGraphics) {
                    if (element is BaseIncrementalGraphical) {
                        val canBindGraphics = editorPanel.getCanBindGraphics(element.getId())
                        if (canBindGraphics.isEmpty()) {// 没有可绑定的元素
                            showTip(R.string.base_element_tip_3)
                            resetDataType()
                            return
                        }
                    }
                }
                showElementDialog(4)
                return
            }
            // This is reached only for types other than 3 and 4, and reposts the first element so
            // its attributes are shown again.
            getEditViewModel().selectBaseGraphical.postValue(selectGraphics[0])
        }
    }


}
