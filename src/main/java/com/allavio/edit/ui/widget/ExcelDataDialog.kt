/*
 * A bottom popup for picking one column out of a set of named spreadsheets, each a map of sheet
 * name to a grid of rows, through a three-level wheel of spreadsheet, sheet and column. The add,
 * reset and update data-source calls store grids in excelDataHolders, keyed by the names in
 * excelNames. updateExcelData then rebuilds the three option lists, and updateWheelView hands them
 * and the remembered positions to the WheelOptions. On confirm the cells of the chosen column are
 * gathered from every row, leaving out the header row when the first row names the columns, and
 * passed to the listener.
 */
package com.allavio.edit.ui.widget

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.contrarywind.view.WheelView
import com.evbelor.lib.mvvm.ktx.changeToA2Z
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.view.WheelOptions
import com.allavio.provider.common.App
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditDialogExcelDataBinding

class ExcelDataDialog(context: Context): BottomPopupView(context) {
    private var mBinding: EditDialogExcelDataBinding? = null
    private val options1Items = arrayListOf<String>()
    /**
     * Sheet names for each spreadsheet, in options1Items order; options3Items holds the column
     * labels of each of those sheets, so [spreadsheet][sheet][column] indexes line up across the
     * three lists.
     */
    private val options2Items = arrayListOf<List<String>>()
    private val options3Items = arrayListOf<List<List<String>>>()
    private val excelNames = mutableListOf<String>()
    private val excelDataHolders = mutableMapOf<String, Map<String, Array<Array<String>>>>()
    private var onExcelClickListener: OnExcelClickListener? = null
    /**
     * Wheel positions kept across rebuilds so updateWheelView can restore the selection after the
     * lists are replaced.
     */
    private var selectExcelNamePos = 0
    private var selectSheetPos = 0
    private var selectColumnNamePos = 0
    /**
     * When true, row 0 supplies the column labels and is excluded from the data handed out on
     * confirm.
     */
    private var showFistColumnName: Boolean = true

    private var wheelOptions: WheelOptions<String>? = null

    override fun onCreate() {
        super.onCreate()
        mBinding = EditDialogExcelDataBinding.bind(popupImplView)
        initView()
        updateWheelView()
    }

    private fun initView() {
        mBinding?.run {
            wheelOptions = WheelOptions<String>(wvContainer, false).apply {
                setTextColorCenter(Color.parseColor("#3F80F5"))
                setTextColorOut(Color.parseColor("#999999"))
                setTextContentSize(16)
                setItemsVisible(5)
                setCyclic(false)
                setAlphaGradient(true)
                setLineSpacingMultiplier(2.8f)
                // Color int 0 is fully transparent, so the divider is not drawn visibly.
                setDividerColor(0)
                setDividerType(WheelView.DividerType.FILL)
                isCenterLabel(false)
            }
            btnCancel.clickWithTrigger {
                onExcelClickListener?.onCancel()
                dismiss()
            }
            btnReset.clickWithTrigger {
                // The spreadsheet under the first wheel is reported; if that position has no name,
                // getOrNull gives null and no callback fires.
                excelNames.getOrNull(wheelOptions?.getCurrentItems()?.get(0) ?: 0)?.let {
                    onExcelClickListener?.onReset(it)
                }
            }
            btnAdd.clickWithTrigger {
                onExcelClickListener?.onAddNewExcel()
            }
            btnConfirm.clickWithTrigger {
                // With no data sources loaded, confirm does nothing and the popup stays open.
                if (options1Items.isNotEmpty() && options2Items.isNotEmpty() && options3Items.isNotEmpty()) {
                    val options1 = wheelOptions?.getCurrentItems()?.get(0) ?: 0
                    val options2 = wheelOptions?.getCurrentItems()?.get(1) ?: 0
                    val options3 = wheelOptions?.getCurrentItems()?.get(2) ?: 0
                    val columnDataList = arrayListOf<String>()
                    excelDataHolders[options1Items[options1]]?.let { holder ->
                        holder[options2Items[options1][options2]]?.let { table ->
                            table.forEachIndexed { index, rowData ->
                                if (showFistColumnName && index == 0) return@forEachIndexed
                                // Rows too short for the chosen column are skipped, not padded.
                                // For rows [["Name","Age"],["Ann","30"],["Bo"]] with column 1 and
                                // the header on, the result is ["30"].
                                if (rowData.isNotEmpty() && rowData.size > options3) {
                                    columnDataList.add(rowData[options3])
                                }
                            }
                        }
                    }
                    // Besides the chosen names and cells, the listener gets the whole sheet map of
                    // that spreadsheet plus the sheet and column positions, so it can read more
                    // data without asking the dialog.
                    onExcelClickListener?.onClick(options1Items[options1], options2Items[options1][options2], options3Items[options1][options2][options3], columnDataList, excelDataHolders[options1Items[options1]]?: emptyMap(), showFistColumnName, options2, options3)
                    dismiss()
                }
            }

            // The choice is saved under SP_EXCEL_DATA_SHOW_FIRST_COLUMN_NAME, and the labels are
            // rebuilt so the column wheel switches between header text and generated names.
            ckShowColumnName.clickWithTrigger {
                showFistColumnName = ckShowColumnName.isChecked
                SPUtils.getInstance().put(SP_EXCEL_DATA_SHOW_FIRST_COLUMN_NAME, showFistColumnName)
                updateExcelData()
                updateWheelView()
            }
        }
    }

    private fun updateWheelView() {
        mBinding?.run {
            wheelOptions?.setPicker(options1Items, options2Items, options3Items)
            // Positions are set after setPicker, because setPicker replaces the wheel contents.
            wheelOptions?.setCurrentItems(selectExcelNamePos, selectSheetPos, selectColumnNamePos)
            // Wheel moves are copied into the select*Pos fields only if a listener was set when
            // this runs; beforeShow calls this again, so setting the listener before showing is
            // enough.
            if (onExcelClickListener != null) {
                wheelOptions?.setOptionsSelectChangeListener { options1, options2, options3 ->
                    LogUtils.d("options1:$options1 options2:$options2 options3:$options3")
                    selectExcelNamePos = options1
                    selectSheetPos = options2
                    selectColumnNamePos = options3
                }
            }
        }
    }

    /**
     * Rebuilds all three option lists from scratch in excelNames order, with sheets in the map's
     * iteration order. Each sheet's column count comes from its first row. A label is that row's
     * text when showFistColumnName is on and the text is non-empty; otherwise it is the
     * base_column string formatted with index.changeToA2Z().
     */
    private fun updateExcelData() {
        val options1 = arrayListOf<String>()
        val options2 = arrayListOf<List<String>>()
        val options3 = arrayListOf<List<List<String>>>()
        excelNames.forEach { excelName ->
            options1.add(excelName)

            val options3Item1 = arrayListOf<List<String>>()
            excelDataHolders[excelName]?.let { holder ->
                val holderItem = arrayListOf<String>()
                holder.forEach { (sheetName, table) ->
                    holderItem.add(sheetName)

                    val options3Item2 = arrayListOf<String>()
                    // An empty sheet keeps its name and gets an empty column list
                    if (table.isNotEmpty()) {
                        // Cells of later rows beyond the first row's length get no label and
                        // cannot be picked.
                        table[0].forEachIndexed { index, _ ->
                            val columnName = if (showFistColumnName) {
                                val contentColumnName = table[0][index]
                                contentColumnName.ifEmpty {
                                    App.CONTEXT.getString(R.string.base_column, index.changeToA2Z())
                                }
                            } else App.CONTEXT.getString(R.string.base_column, index.changeToA2Z())
                            options3Item2.add(columnName)
                        }
                    }
                    options3Item1.add(options3Item2)
                }
                options2.add(holderItem)
            }
            options3.add(options3Item1)
        }

        // The new lists are built in locals first and then copied into the fields the wheel reads.
        options1Items.apply {
            clear()
            addAll(options1)
        }
        options2Items.apply {
            clear()
            addAll(options2)
        }
        options3Items.apply {
            clear()
            addAll(options3)
        }
    }

    fun setOnExcelClickListener(onExcelClickListener: OnExcelClickListener) {
        this.onExcelClickListener = onExcelClickListener
    }

    /**
     * Returns this for chaining; the flag takes effect at the next rebuild, such as beforeShow.
     */
    fun setShowFistColumnName(showFistColumnName: Boolean): ExcelDataDialog {
        this.showFistColumnName = showFistColumnName
        return this
    }

    /**
     * Runs before each show, so the checkbox, labels and wheel all reflect the current flag and
     * data.
     */
    override fun beforeShow() {
        mBinding?.ckShowColumnName?.isChecked = showFistColumnName
        updateExcelData()
        updateWheelView()
    }

    fun showDialog() {
        XPopup.Builder(context).enableDrag(false).isThreeDrag(false).isViewMode(true).asCustom(this).show()
    }

    /**
     * A new name is appended and the lists rebuilt; an existing name only has its grid replaced,
     * and its labels refresh at the next rebuild.
     */
    fun addDataSource(excelName: String, excelDataHolder: Map<String, Array<Array<String>>>): ExcelDataDialog {
        if (excelNames.contains(excelName)) {
            excelDataHolders[excelName] = excelDataHolder
        } else {
            excelNames.add(excelName)
            excelDataHolders[excelName] = excelDataHolder
            updateExcelData()
        }
        return this
    }

    /**
     * Puts excelName in oldExcelName's place. With names [A, B], resetDataSource("C", "A", g)
     * gives [C, B], drops A's grid and stores g under C. If excelName already exists, only its
     * grid is replaced.
     */
    fun resetDataSource(excelName: String, oldExcelName: String, excelDataHolder: Map<String, Array<Array<String>>>) {
        if (excelNames.size == 0) {
            addDataSource(excelName, excelDataHolder)
            updateExcelData()
            return
        }
        if (excelNames.contains(excelName)) {
            excelDataHolders[excelName] = excelDataHolder
            updateExcelData()
            return
        }

        val index = excelNames.indexOf(oldExcelName)
        if (index != -1) {
            excelNames[index] = excelName
        } else {
            excelNames.add(excelName)
        }
        // An empty oldExcelName removes no grid, so the new name is simply appended alongside the
        // others.
        if (oldExcelName.isNotEmpty()) {
            excelDataHolders.remove(oldExcelName)
        }
        excelDataHolders[excelName] = excelDataHolder
        updateExcelData()
    }

    /**
     * Inserts or replaces the grid under excelName, rebuilds, then points the wheel at the named
     * sheet and column. Any name not found falls back to position 0.
     */
    fun updateDataSource(excelName: String, sheetName: String, columnName: String, excelDataHolder: Map<String, Array<Array<String>>>, columnIndex: Int = 0) {
        if (excelNames.isEmpty()) {
            excelNames.add(excelName)
            excelDataHolders[excelName] = excelDataHolder
        } else {
            val index = excelNames.indexOf(excelName)
            if (index != -1) {
                excelNames[index] = excelName
            } else {
                excelNames.add(excelName)
            }
            excelDataHolders[excelName] = excelDataHolder
        }
        updateExcelData()

        selectExcelNamePos = excelNames.indexOf(excelName).let {
            if (it == -1) 0 else it
        }
        // For example, sheets ["S1","S2"] and sheetName "S2" give position 1, while a missing "S3"
        // gives -1 and so 0.
        selectSheetPos = (if (options2Items.size > selectExcelNamePos)
            options2Items[selectExcelNamePos].indexOf(sheetName) else 0).let {
            if (it == -1) 0 else it
        }
        // The size checks keep the lookup inside the rebuilt lists; when they fail, the column
        // position becomes 0.
        selectColumnNamePos = (if (options2Items.size > selectExcelNamePos && options3Items[selectExcelNamePos].size > selectSheetPos)
            options3Items[selectExcelNamePos][selectSheetPos].indexOf(columnName) else 0).let {
            if (it == -1) 0 else it
        }
        updateWheelView()
    }

    override fun getImplLayoutId(): Int = R.layout.edit_dialog_excel_data

    interface OnExcelClickListener {
        fun onClick(selectExcelName:String, selectSheet: String, selectColumnName:String, columnDataList: List<String>, dataSource: Map<String, Array<Array<String>>>, showFistColumnName: Boolean = true, sheetIndex: Int = 0, columnIndex: Int = 0)
        fun onReset(excelName: String)
        fun onAddNewExcel()
        fun onCancel()
    }

    companion object {
        const val SP_EXCEL_DATA_SHOW_FIRST_COLUMN_NAME = "sp_show_first_column_content_as_column_name"
    }
}
