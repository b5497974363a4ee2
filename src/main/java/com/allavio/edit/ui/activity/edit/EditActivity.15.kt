package com.allavio.edit.ui.activity.edit

import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.ui.activity.MvpActivity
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
import hprt.com.evteren.R

class EditActivity : MvpActivity<EditPresenter>(), IEditView, MenuInsertFragment.OnFragmentInteractionListener,
    MenuAlignFragment.OnFragmentInteractionListener, AttributeTextFragment.OnFragmentInteractionListener,
    AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener,
    AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener,
    AttributeShapeFragment.OnFragmentInteractionListener,
   AttributeDatetimeFragment.OnFragmentInteractionListener,
    AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener  {

    /**
     * 画布内容区域
     */
    lateinit var editorPanel: EditorPanel

    private var tableName: String? = null
    private var excelName: String? = null
    private var columnName: String? = null
    private var excelUrl: String? = null
    private var excelDataHolder: MutableMap<String, Array<Array<String>>>? = null
    /**
     * These are one-shot flags read by showExcelDataSelector while the dialog is open.
     * lastExcelName names the source that resetExcel replaces.
     */
    private var addNewExcel: Boolean = false

    private var lastExcelName: String? = null
    private var resetExcel: Boolean = false

    override fun modifyTextAutoLine(isAutoLine: Boolean) {

        if (editorPanel.isMultiSelect) {
            val selectGraphicals = editorPanel.selectGraphics
            val lastSelectGraphicType = editorPanel.lastSelectGraphicalType
            // A value of -1 refuses the edit. Otherwise only graphics of the last selected type
            // are changed, and other selected types are left as they are.
            if (lastSelectGraphicType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            selectGraphicals.forEach {
                if (lastSelectGraphicType == it.getGraphicalType()) {
                    modifyTextAutoLine(isAutoLine, it)
                }
            }

            editorPanel.saveAction()
            return
        }
        modifyTextAutoLine(isAutoLine, editorPanel.selectGraphical)
        // On the single-select path an action is saved only when the panel already holds action
        // state. The multi-select path above always saves.
        if (editorPanel.actionStateLength > 0) {
            editorPanel.saveAction()
        }
    }

    private fun modifyTextAutoLine(isAutoLine: Boolean, selectGraphical: BaseGraphical?) {
        if (selectGraphical != null && selectGraphical is GraphicalText) {

            // The cache is built before the auto-line flag and width change.
            selectGraphical.buildCache()
            selectGraphical.setAutoLine(isAutoLine)
            if (isAutoLine){
                //自动换行模式，宽度+1
                selectGraphical.setWidth((selectGraphical.getWidth() + 1).toInt())
            }
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(
                selectGraphical.getGraphicalType(),
                "text_auto_wrap",
                "${isAutoLine}"
            )

        }
    }

    private fun setIncrementDataSource(
        tableName: String,
        selectSheet: String?,//选中的表格对象
        selectColumnName: String,//选中的字段
        dataList: List<String>?,//字段内容
        excelFileData: Map<String, Array<Array<String>>>,
        isNotPrintFirstLine: Boolean,
        contentIndex: Int,
        columnIndex: Int
    ) {
        // An empty sheet name, column data or file data returns without a message and leaves the
        // selection unchanged.
        if (selectSheet.isNullOrEmpty())
            return

        if (dataList.isNullOrEmpty())
            return

        if (excelFileData.isNullOrEmpty())
            return

        val selectGraphical = editorPanel.selectGraphical
        val selectGraphicals = editorPanel.selectGraphics

        if (selectGraphical==null&&selectGraphicals.isEmpty()){
            //未选择图形
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        // This checks the list size rather than isMultiSelect, so a list with one entry takes the
        // selectGraphical branch. Graphics that are not BaseIncrementalGraphical are skipped
        // without a message.
        if (editorPanel.selectGraphics.size>1){
            //多选
            selectGraphicals.forEach {
                if (it is BaseIncrementalGraphical){
                    it.saveContent()
                    //绑定链接字符串
                    it.setConnectionStr(excelUrl)
                    // 设置Excel文件数据表
                    it.setExcelFileData(excelFileData)
                    //表格名称
                    it.setExcelName(tableName)
                    //  设置Excel数据表
                    it.setTableName(selectSheet)
                    //设置字段名称
                    it.setColumnName(selectColumnName)
                    //设置选中的列索引
                    it.setColumnIndex(columnIndex)
                    //设置是否第一行不打印
                    it.setNotPrintFirstLine(isNotPrintFirstLine)
                    //绑定符合动态数据library
                    it.setDataType(3)
                    //设置实时数据内容对象
                    it.setDataSource(dataList)
                }
            }
        }else{
            //非多选
            if (selectGraphical is BaseIncrementalGraphical){
                selectGraphical.saveContent()
                //绑定链接字符串
                selectGraphical.setConnectionStr(excelUrl)
                // 设置Excel文件数据表
                selectGraphical.setExcelFileData(excelFileData)
                //表格名称
                selectGraphical.setExcelName(tableName)
                //  设置Excel数据表
                selectGraphical.setTableName(selectSheet)
                //设置字段名称
                selectGraphical.setColumnName(selectColumnName)
                //设置选中的列索引
                selectGraphical.setColumnIndex(columnIndex)
                //设置是否第一行不打印
                selectGraphical.setNotPrintFirstLine(isNotPrintFirstLine)
                //绑定符合动态数据library
                selectGraphical.setDataType(3)
                //设置实时数据内容对象
                selectGraphical.setDataSource(dataList)
            }
        }

        // The panel refreshes and saves once, after every graphic is updated, so one action covers
        // the whole batch.
        editorPanel.refresh()
        editorPanel.saveAction()
    }

    /**
     * 设置图形内容
     */
    private fun setIncrementDataSource(selectGraphical: BaseGraphical?, dataHolder: List<String>?) {
        // A null or empty list leaves the graphic's current data untouched.
        if (dataHolder.isNullOrEmpty())
            return

        selectGraphical?.apply {
            if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.setDataSource(dataHolder)
                // The page is reset to 0 before saveContent, so the saved state starts at the
                // first page. changePage(0) then shows that page.
                selectGraphical.setPage(0)
                selectGraphical.saveContent()
                selectGraphical.changePage(0)
            }
        }
    }


    private fun showExcelDataSelector() {
        // Only an empty map, not a null one, takes this path. It undoes the current Excel binding
        // before warning.
        if (excelDataHolder != null && excelDataHolder!!.isEmpty()) {
            resetDataType()
            Toaster.showShort(R.string.edit_excel_data_is_null)
            return
        }

        if (editorPanel.isMultiSelect) {
            val lastSelectGraphicType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
        }

        // An open dialog is updated in place instead of being shown again. addNewExcel takes
        // priority over resetExcel. Each flag is cleared after use, so it applies to one call
        // only.
        if (getExcelDataDialog().isShow()) {
            if (addNewExcel) {
                getExcelDataDialog().addDataSource(excelName!!, excelDataHolder!!)
                /** 显示excel数据源 */
                getExcelDataDialog().updateDataSource(
                    excelName ?: "",
                    tableName ?: "",
                    columnName ?: "",
                    excelDataHolder!!
                )
                addNewExcel = false
                return
            }
            if(resetExcel){
                // The old source is replaced only when the previous Excel name is known.
                // updateDataSource still runs either way.
                if (lastExcelName!=null){
                    getExcelDataDialog().resetDataSource(excelName!!,lastExcelName!!,excelDataHolder!!)
                }
                /** 显示excel数据源 */
                getExcelDataDialog().updateDataSource(
                    excelName ?: "",
                    tableName ?: "",
                    columnName ?: "",
                    excelDataHolder!!
                )
                resetExcel=false
            }
            return
        }

        /** 显示excel数据源 */
        getExcelDataDialog().updateDataSource(
            excelName ?: "",
            tableName ?: "",
            columnName ?: "",
            excelDataHolder!!
        )
        //设置选项
        val selectGraphical = editorPanel.selectGraphical

        // The "first line not printed" option is preset only from the single selected graphic. It
        // is left unset when several are selected.
        selectGraphical?.let {
            if (it is BaseIncrementalGraphical) {
                getExcelDataDialog().setShowFistColumnName(it.isNotPrintFirstLine())
            }
        }
        getExcelDataDialog().showDialog()
    }

    /**
     * 切换数据源时，重置数据类型
     */
    private fun resetDataType() {

        val selectGraphical = editorPanel.selectGraphical
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return

        }

        if (selectGraphical is GraphicalTable) {
            //如果是表单，要刨除数据类型为3的单元格子
            val cells = selectGraphical.cells

            cells.forEach {
                // Only selected cells bound to Excel (type 3) whose previous type differs are
                // reverted. Cells whose last type was also 3 keep their binding.
                if (it.isSelect && it.dataType == 3 && it.lastDataType != 3) {
                    it.dataType = it.lastDataType
                    it.setDataSource(null)
                    it.connectionStr = null
                    it.tableName = null
                    it.columnName = null
                    it.excelFileData = null
                }
            }
        }


        if (selectGraphical is BaseIncrementalGraphical) {
            //清空原有的动态预览估测内容
            if (selectGraphical.dataType == 3 && selectGraphical.getLastDataType() != 3) {
                // 清空原有数据内容
                selectGraphical.setDataSource(null)
                //链接字符串
                selectGraphical.setConnectionStr(null)
                // 设置Excel数据表
                selectGraphical.setTableName(null)
                // 设置字段名称
                selectGraphical.setColumnName(null)
                //恢复成上一次的类型
                selectGraphical.setDataType(selectGraphical.getLastDataType())
                //保存
                selectGraphical.saveContent()

            } else if (selectGraphical.dataType == 4) {
                // A type 4 graphic with no positive bindId returns to its previous type. One with
                // a binding keeps type 4.
                if (selectGraphical.bindId <= 0L) {
                    selectGraphical.setDataType(selectGraphical.getLastDataType())
                }
            }

        }
        dispatchGraph(selectGraphical, false)


    }

    override fun modifyTextPosition(textPosition: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphicals = editorPanel.selectGraphics
            val lastSelectGraphicType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphicals) {
                if (graphical.getGraphicalType() != lastSelectGraphicType) {
                    continue
                }

                modifyTextPosition(textPosition, graphical)
            }

            editorPanel.refresh()
            return
        }

        // A true result means nothing was selected and the toast has already been shown, so
        // saveAction is skipped.
        if (modifyTextPosition(textPosition, editorPanel.selectGraphical))
            return

        editorPanel.saveAction()
    }

    private fun modifyTextPosition(textPosition: Int, selectGraphical: BaseGraphical?): Boolean {

        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }

        // Types other than barcode and QR code keep their position, but they are still refreshed
        // and the operation is still logged.
        when (selectGraphical) {
            is GraphicalBarcode -> {


                selectGraphical.setTextPosition(textPosition)
            }
            is GraphicalQRCode -> {
                selectGraphical.setTextPosition(textPosition)
            }
        }
        editorPanel.refresh()
        BuriedPointUtils.editItemOperation(
            selectGraphical.getGraphicalType(),
            "text_position",
            "$textPosition"
        )


        return false
    }

    override fun modifyTextAlign(textAlign: Int) {
        //设置文字对齐方式

        if (editorPanel.isMultiSelect) {

            val selectGraphicals = editorPanel.selectGraphics
            val lastSelectGraphicType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphicals) {
                if (graphical.getGraphicalType() != lastSelectGraphicType) {
                    continue
                }

                modifyTextAlign(textAlign, graphical)
            }

            editorPanel.refresh()
            // Assigning value updates observers at once with the first selected graphic. The
            // single-select path below uses postValue, which delivers later on the main thread.
            getEditViewModel().selectBaseGraphical.value = selectGraphicals.firstOrNull()
            return
        }
        val selectGraphical = editorPanel.selectGraphical
        // A true result means no graphic was selected, so no action is saved and the attribute bar
        // is not refreshed.
        if (modifyTextAlign(textAlign, selectGraphical))
            return
        editorPanel.saveAction()



        /**
         * 触发刷新一次属性栏
         */
        getEditViewModel().selectBaseGraphical.postValue(selectGraphical)
    }


}
