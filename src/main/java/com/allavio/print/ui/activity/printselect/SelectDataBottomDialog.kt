/*
 * Shows a bottom popup where the user picks which spreadsheet rows to print and how many copies of
 * each. setSelectData turns a map of columns into row objects whose first row acts as the header.
 * showExcelData filters the rows by their show flag, sends the header to the horizontal tab
 * adapter and sends the remaining rows to the content adapter. Search, select-all, the copies
 * stepper, the copies field and the copies-column picker all edit the shared excelData rows and
 * then refresh the adapters. setSelectData must run before the user interacts, and setExcelData
 * must run before a copies column is picked, because both fill lateinit fields.
 */
package com.allavio.print.ui.activity.printselect

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lee.editorpanel.print.PrintItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.allavio.base.data.bean.ExcelPrintData
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintRangeSelectBinding

/**
 * The back and confirm handlers cast mContext to Activity to ask whether the soft keyboard is
 * visible, so it must be an Activity.
 */
class SelectDataBottomDialog(private val mContext: Context) : BottomPopupView(mContext) {

    private var binding: PrintRangeSelectBinding? = null

    /**
     * Stored as passed to setSelectData; the displayed rows are derived from it into excelData.
     */
    private var data: Map<String, List<PrintItem>>? = null
    /**
     * Named grids whose first row is a header. changeShowData reads them to find the copies
     * column, so setExcelData must set them before a column is chosen.
     */
    private lateinit var tables: Map<String, Array<Array<String>>>

    //是否选中数据列
    private var selectColumn = false
    /**
     * Headers offered in the copies-column list, filled by setExcelData.
     */
    private var printCopiesKeys: List<String> = ArrayList()
    /**
     * Label of the chosen copies column, which beforeShow puts back into tvColumn. It is saved
     * only on confirm, so a choice made before backing out is not kept.
     */
    private var selectColumnStr: String = ""
    /**
     * Copy count saved on confirm and written into etNum when initView builds the view.
     */
    private var lastEtNum = 1

    // Excel表格的源数据和映射过的数据内容
    private lateinit var excelData: List<ExcelPrintData>

    // adapter
    private val contentAdapter: ContentAdapter by lazy { ContentAdapter(context) }
    /**
     * Adapter for the horizontal header row; its items are the showList of the first shown row.
     */
    private val topTabAdapter: TopTabAdapter by lazy { TopTabAdapter(context) }

    private var onSelectDataListener: OnSelectDataListener? = null

    /**
     * initView runs here after the layout is inflated, so binding is null until this point.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * Each time the popup is about to appear, reapplies the state saved on confirm and the
     * showSelectColumn flag. A toggle changed and then left with back therefore reverts.
     */
    override fun beforeShow() {
        super.beforeShow()
        binding?.apply {
            tvSelectColumn.isSelected = selectColumn
            tvColumn.text = selectColumnStr
            tvSelectColumn.isSelected = selectColumn
            llColumn.visibility = if (selectColumn) View.VISIBLE else View.GONE
            llSelectColumn.visibility = if (showSelectColumn) View.VISIBLE else View.GONE
        }
    }

    //是否需要显示选择打印列
    private var showSelectColumn = true
    /**
     * The closing changeNum writes lastEtNum without firing textWatcher, so the rows keep the copy
     * counts taken from their print items.
     */
    @SuppressLint("SetTextI18n")
    @Suppress("UNCHECKED_CAST")
    fun initView() {
        selectColumnStr = context.getString(R.string.base_select_column)
        binding = DataBindingUtil.bind<PrintRangeSelectBinding>(popupImplView)
        binding?.apply {
            //返回
            ivBack.clickWithTrigger {
                // While the keyboard is up, the first press only hides it and clears focus from
                // the header field or from whichever row field has it. The popup closes on a later
                // press.
                if (KeyboardUtils.isSoftInputVisible(mContext as Activity)) {
                    onSelectDataListener?.cancelSoftInput()
                    if (binding!!.etNum.isFocused) {
                        binding!!.etNum.clearFocus()
                    } else {
                        contentAdapter.viewHolderCacheList.forEach {
                            if (it.etNum.isFocused) {
                                it.etNum.clearFocus()
                            }
                        }
                    }
                    // An emptied copies field is refilled with 1 through changeNum, which leaves
                    // the rows' counts unchanged.
                    if (etNum.text.toString().isEmpty()) {
                        changeNum(etNum, "1")
                    }
                    return@clickWithTrigger
                }
                dismiss()
            }

            //确定
            tvConfirm.clickWithTrigger {
                // Same keyboard handling as back: a press while typing only ends editing, so that
                // press does not confirm.
                if (KeyboardUtils.isSoftInputVisible(mContext as Activity)) {
                    onSelectDataListener?.cancelSoftInput()
                    if (binding!!.etNum.isFocused) {
                        binding!!.etNum.clearFocus()
                    } else {
                        contentAdapter.viewHolderCacheList.forEach {
                            if (it.etNum.isFocused) {
                                it.etNum.clearFocus()
                            }
                        }
                    }
                    return@clickWithTrigger
                }
                // Level 0 means checkSelectAllState found no shown, selected data row, or
                // select-all was switched off, so there is nothing to print.
                if (tvCheck.background.level == CHECK_STATE_0) {
                    //一条数据都没选择，不让确定
                    Toaster.show(context.getString(R.string.base_select_print_data_tip))
                    return@clickWithTrigger
                }
                // The listener gets every row, including header row 0 and hidden and unselected
                // rows, so it must filter on show and select. The toggle, label and count are
                // saved after this call.
                onSelectDataListener?.sure(this@SelectDataBottomDialog, excelData)
                selectColumn = tvSelectColumn.isSelected
                selectColumnStr = tvColumn.text.toString()
                lastEtNum = etNum.text.toString().toIntOrNull() ?: 1
            }

            //选中打印按钮
            llColumn.visibility = View.GONE
            // Switching the toggle off resets the label, restores each row's showList from its
            // list, then redraws.
            tvSelectColumn.clickWithTrigger {
                tvSelectColumn.isSelected = !tvSelectColumn.isSelected
                if (tvSelectColumn.isSelected) {
                    //选中打印列
                    llColumn.visibility = View.VISIBLE
                } else {
                    llColumn.visibility = View.GONE
                    tvColumn.text = context.getString(R.string.base_select_column)
                    excelData.forEach {
                        it.showList.run {
                            clear()
                            addAll(it.list)
                        }
                    }
                    showExcelData(excelData)
                }
            }

            //打印分数列
            llColumn.clickWithTrigger {
                // Picking an entry copies that column's values into the rows' printCount through
                // changeShowData, then shows the column name.
                if (excelData.isEmpty()) return@clickWithTrigger
                XPopup.Builder(context).maxHeight(ConvertUtils.dp2px(500F))
                    .asBottomList(
                        context.getString(R.string.base_print_get_print_count),
                        printCopiesKeys.toTypedArray()
                    ) { _: Int, text: String ->
                        changeShowData(text)
                        tvColumn.text = text
                    }.show()
            }

            //选择全部
            llCheck.clickWithTrigger {
                // Flips the drawable level between CHECK_STATE_0 and CHECK_STATE_1 and applies the
                // result to shown rows only. Rows hidden by search keep their selection.
                tvCheck.background.level =
                    if (tvCheck.background.level == CHECK_STATE_0) CHECK_STATE_1 else CHECK_STATE_0
                val isCheckAll = tvCheck.background.level == CHECK_STATE_1
                excelData.forEach {
                    if (!it.show) return@forEach
                    if (it.select) {
                        if (!isCheckAll) {
                            it.select = false
                        }
                    } else {
                        if (isCheckAll) {
                            it.select = true
                        }
                    }
                    it.show = true
                }
                // A full refresh is used because any shown row may have changed.
                contentAdapter.notifyDataSetChanged()
            }

            //输入最大数量
            etNum.addTextChangedListener(textWatcher)

            //减少数量
            liSub.clickWithTrigger {
                //没有选择数据
                if (excelData.isEmpty()) return@clickWithTrigger
                // An empty or non-numeric field counts as 1. Example: with 5 in the field, every
                // shown row, header included, gets 4, and 4 is written back without textWatcher,
                // which would otherwise set hidden rows too.
                val num = etNum.text.toString().toIntOrNull() ?: 1
                if (num <= 1) {
                    Toaster.show(
                        context.getString(
                            R.string.base_print_min_copies,
                            "1"
                        )
                    )
                    return@clickWithTrigger
                }
                checkShow(excelData).forEach {
                    it.printCount = num - 1
                }
                changeNum(etNum, (num - 1).toString())
                contentAdapter.notifyDataSetChanged()
            }

            //减少数量长按
            //long press to reduce the number.
            liSub.setLongClickRepeatListener {
                // Same decrement as the single press, run repeatedly while the button is held.
                if (excelData.isEmpty()) return@setLongClickRepeatListener
                val num = etNum.text.toString().toIntOrNull() ?: 1
                if (num <= 1) {
                    Toaster.show(
                        context.getString(
                            R.string.base_print_min_copies,
                            "1"
                        )
                    )
                    return@setLongClickRepeatListener
                }
                checkShow(excelData).forEach {
                    it.printCount = num - 1
                }
                changeNum(etNum, (num - 1).toString())
                contentAdapter.notifyDataSetChanged()
            }

            //增加数量
            liAdd.clickWithTrigger {
                if (excelData.isEmpty()) return@clickWithTrigger
                val num = etNum.text.toString().toIntOrNull() ?: 1
                // Stops at MAX_NUM (99999). Below it, every shown row gets num + 1, so 99998
                // becomes 99999 and the next press only shows the limit toast.
                if (num >= MAX_NUM) {
                    Toaster.show(context.getString(R.string.base_max_print_copies, "$MAX_NUM"))
                    return@clickWithTrigger
                }
                checkShow(excelData).forEach {
                    it.printCount = num + 1
                }
                changeNum(etNum, "${num + 1}")
                contentAdapter.notifyDataSetChanged()
            }

            //long press to increase the number.
            liAdd.setLongClickRepeatListener {
                // Held-press counterpart of the increment above, with the same limit.
                if (excelData.isEmpty()) return@setLongClickRepeatListener
                val num = etNum.text.toString().toIntOrNull() ?: 1
                if (num >= MAX_NUM) {
                    Toaster.show(context.getString(R.string.base_max_print_copies, "$MAX_NUM"))
                    return@setLongClickRepeatListener
                }
                checkShow(excelData).forEach {
                    it.printCount = num + 1
                }
                changeNum(etNum, "${num + 1}")
                contentAdapter.notifyDataSetChanged()
            }

            //搜索栏搜索关键字内容
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // An empty query shows all rows. Otherwise row 0 stays shown, and each other
                    // row is shown when any showList cell contains the query as a case-sensitive
                    // substring; for example, ab shows a row holding Cab.
                    val searchContent = s.toString()
                    if (searchContent.isEmpty()) {
                        excelData.forEach {
                            it.show = true
                        }
                    } else {
                        excelData.forEachIndexed { index, it ->
                            if (index != 0) {
                                it.show = it.showList.any { it.contains(searchContent) }
                            } else {
                                it.show = true
                            }
                        }
                    }
                    // Redraws; when data rows remain, select-all is recomputed from the shown rows
                    // only.
                    showExcelData(excelData)
                }
            })

            // Select-all starts on. Confirm is blocked only once the level drops to CHECK_STATE_0.
            tvCheck.background?.level = CHECK_STATE_1

            //recyclerview的横向滑动--head表头
            rvTopRight.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            rvTopRight.adapter = topTabAdapter

            //recyclerview的横向滑动--item数据部分
            rvContent.layoutManager = LinearLayoutManager(context)
            rvContent.setHasFixedSize(true)
            rvContent.adapter = contentAdapter
            // Every row checkbox change recomputes select-all, and that level also decides whether
            // confirm is allowed.
            contentAdapter.setOnContentCheckListener(object : ContentAdapter.OnContentCheckListener {
                override fun onCheck(pos: Int, check: Boolean) {
                    checkSelectAllState()
                }
            })
            contentAdapter.setOnContentScrollListener(ContentScrollListener(binding!!))

            //内容中间的编辑框内容变化监听
            contentAdapter.setOnEditTextChangeListener(EditTextChangeListener())

            //列表滚动或表头横向滚动时，同步每个item的横向偏移
            rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // After each vertical scroll, every cached row holder is moved to
                    // contentAdapter.offestX so all rows keep one horizontal offset.
                    scrollItemX(contentAdapter, contentAdapter.offestX)
                }
            })
            horScrollview.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
                override fun onCustomScrollChange(listener: CustomHorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // Horizontal scrolling of the header view moves every cached row to the same x
                    // offset, keeping cells under their headers.
                    scrollItemX(contentAdapter, scrollX)
                }

            })
            changeNum(etNum, "$lastEtNum")
        }
    }

    /**
     * Lists shown rows that are selected, row 0 excluded. An empty result turns select-all off.
     */
    private fun checkShowSelect(): List<ExcelPrintData> {
        val data: MutableList<ExcelPrintData> = ArrayList()
        excelData.forEachIndexed { index, it ->
            if (index != 0 && it.show && it.select) {
                data.add(it)
            }
        }
        return data
    }

    /**
     * Applies a typed count to every row, hidden ones included, whereas the stepper buttons set
     * only shown rows.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val value = s.toString()
            val valueLength = s?.length ?: 1
            if (excelData.isNotEmpty()) {
                // Empty text is ignored, so the user can clear the field while typing.
                if (value.isNotEmpty()) {
                    val maxLength = 6
                    // Text longer than six characters is treated as over the limit; for example,
                    // 1234567 becomes 99999 in the field and in every row.
                    if (valueLength <= maxLength) {
                        // Within six characters, text that is not an integer counts as 1. An input
                        // of 0 resets the field to 1 and leaves the rows unchanged. An input of
                        // 123456 shows 99999, and the rows get the value clamped to MAX_NUM.
                        val num = (value.toIntOrNull() ?: 1)
                        if (num <= 0) {
                            binding?.etNum?.let { changeNum(it, "1") }
                            return
                        }
                        if (num > MAX_NUM) {
                            binding?.etNum?.let { changeNum(it, "$MAX_NUM") }
                        }
                        excelData.forEach {
                            it.printCount = num.coerceAtMost(MAX_NUM)
                        }
                    } else {
                        binding?.etNum?.let { changeNum(it, "$MAX_NUM") }
                        excelData.forEach {
                            it.printCount = MAX_NUM
                        }
                    }
                    contentAdapter.notifyDataSetChanged()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * 修改EditText的值，关闭监听，修改后再把监听器设置回去
     */
    private fun changeNum(etNum: EditText, value: String) {
        // Without removing the watcher, setText would re-enter afterTextChanged and overwrite
        // every row's printCount; the cursor then goes to the end.
        etNum.removeTextChangedListener(textWatcher)
        etNum.setText(value)
        etNum.addTextChangedListener(textWatcher)
        etNum.setSelection(value.length)
    }

    /**
     * Returns this so setup calls can be chained before showDialog.
     */
    fun setOnSelectDataListener(listener: OnSelectDataListener?): SelectDataBottomDialog {
        onSelectDataListener = listener
        return this
    }

    interface OnSelectDataListener {
        //listData 是控件选中或者全部的数据，如果传递参数为空的话 需要在sure方法获取选中的数据列表
        fun sure(dialog: SelectDataBottomDialog, listData: List<ExcelPrintData>? = null)
        fun cancelSoftInput()
    }

    /**
     * Uses the first table whose header contains key and reads that column from every later row.
     * Values go through Float, so 3.7 gives 3. Text that is not a number, or a row too short to
     * reach the column, gives 1; values below 1 give 1 and values above 99999 give 99999.
     */
    private fun changeShowData(key: String) {
        val list: MutableList<Int> = mutableListOf()
        //先获取所有列打印分数内容列表
        for (value in tables.values) {
            val firstRow = value[0]
            if (firstRow.contains(key)) {
                val index = firstRow.indexOf(key)
                (1 until value.size).forEach { i ->
                    if (index < value[i].size) {
                        val count = value[i][index].toFloatOrNull()?.toInt() ?: 1
                        when {
                            count > MAX_NUM -> list.add(MAX_NUM)
                            count < 1 -> list.add(1)
                            else -> list.add(count)
                        }
                    } else {
                        list.add(1)
                    }
                }
                break
            }
        }
        (1 until excelData.size).forEach {
            if (it <= list.size) {
                excelData[it].printCount = list[it - 1]
            } else {
                excelData[it].printCount = 1
            }
        }
        contentAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds excelData from the columns, seeds each row's showList from its cells, then draws.
     */
    fun setSelectData(data: Map<String, List<PrintItem>>): SelectDataBottomDialog {
        this.data = data
        excelData = getData(data)
        excelData.forEach {
            it.showList.addAll(it.list)
        }
        showExcelData(excelData)
        return this
    }

    /**
     * Offers as copies columns the header of the last table, in map order, that has a non-empty
     * first row, because each such table clears and replaces keyList.
     */
    fun setExcelData(total: Map<String, Array<Array<String>>>): SelectDataBottomDialog {
        this.tables = total
        val keyList = mutableListOf<String>()
        total.forEach {
            if (it.value[0].isNotEmpty()) {//标题行不为空时作为打印份数列的选项
                keyList.clear()
                keyList.addAll(it.value[0])
            }
        }
        printCopiesKeys = keyList
        return this
    }

    /**
     * 是否显示如何选择打印列的功能是否显示
     */
    fun showDataBasePrintCount(show: Boolean): SelectDataBottomDialog {
        // Stored so that beforeShow reapplies it, and applied at once if the view is already
        // bound.
        showSelectColumn = show
        binding?.apply {
            llSelectColumn?.visibility = if (show) View.VISIBLE else View.GONE
        }
        return this
    }

    //刷新列表数据,显示当前的Excel数据到控件中
    private fun showExcelData(excelData: List<ExcelPrintData>) {
        // Header tabs come from the first shown row, and the content is every shown row after it.
        // With only one shown row, the content is cleared and select-all is left as it was. An
        // empty excelData leaves both adapters untouched.
        val showData = checkShow(excelData)
        if (excelData.isNotEmpty()) {
            //设置titleTab
            val excelPrintData = if (showData.isNotEmpty()) showData[0] else excelData[0]
            val topTabs = excelPrintData.showList
            topTabAdapter.setDatas(topTabs)
            //设置contentData数据
            val tableRecycleData = mutableListOf<ExcelPrintData>()
            if (showData.size > 1) {
                tableRecycleData.addAll(showData.subList(1, showData.size))
                contentAdapter.setDatas(tableRecycleData)
                checkSelectAllState()
            } else {
                contentAdapter.setDatas(tableRecycleData)
            }
        }
    }

    /**
     * The level is 0 when checkShowSelect is empty and 20 otherwise, so a single selected shown
     * data row turns select-all on.
     */
    private fun checkSelectAllState() {
        val checkShowSelectedData = checkShowSelect()
        binding?.run {
            tvCheck.background?.level = if (checkShowSelectedData.isEmpty()) CHECK_STATE_0 else CHECK_STATE_1
        }
    }

    /**
     * Moves every cached holder to one x offset so all rows scroll together; holders without a
     * scroll view are skipped.
     */
    private fun scrollItemX(contentAdapter: ContentAdapter, offsetX: Int) {
        contentAdapter.viewHolderCacheList.forEach { holder ->
            holder.run {
                horItemScrollview?.scrollTo(offsetX, 0)
            }
        }
    }

    /**
     * 获取全部的Excel列数据，假设个列数据不一样，在最长的数据填充空的数据列表
     */
    fun getData(data: Map<String, List<PrintItem>>): List<ExcelPrintData> {
        // Rows come from transposing the columns. For columns A with 3 items and B with 2, three
        // rows result and the third is A3 then an empty cell. For select and printCount, each
        // column that has an item at a row overwrites the row's value, so the last such column in
        // map order wins.
        val tableDatas = mutableListOf<ExcelPrintData>()
        var maxLength = 0
        data.forEach {
            maxLength = maxLength.coerceAtLeast(it.value.size)
        }
        (0 until maxLength).forEach { _ ->
            val excelPrintData = ExcelPrintData()
            tableDatas.add(excelPrintData)
        }
        data.entries.toList().forEach {
            (0 until maxLength).forEach { index ->
                if (index < it.value.size) {
                    tableDatas[index].list.add(it.value[index].printContent ?: "")
                    tableDatas[index].select = it.value[index].isNeedPrint
                    tableDatas[index].printCount = it.value[index].printCopies
                } else {
                    tableDatas[index].list.add("")
                }
            }
        }
        return tableDatas
    }

    private fun checkShow(tableData: List<ExcelPrintData>?): List<ExcelPrintData> {
        // Keeps the rows whose show flag is set, in order; a null list gives an empty result.
        val showData = mutableListOf<ExcelPrintData>()
        tableData?.forEach {
            if (it.show) {
                showData.add(it)
            }
        }
        return showData
    }

    fun showDialog() {
        // Keeps the keyboard from opening on show and disables drag-to-dismiss.
        XPopup.Builder(context)
            .autoFocusEditText(false)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }

    companion object {
        /**
         * Background drawable levels for select-all off and on; the checks compare against these
         * exact values.
         */
        const val CHECK_STATE_0 = 0
        const val CHECK_STATE_1 = 20
        /**
         * Upper bound on any row's copy count, enforced by the stepper, the typed field and the
         * copies column.
         */
        const val MAX_NUM = 99999
    }

    override fun getImplLayoutId(): Int {
        return R.layout.print_range_select
    }
}
