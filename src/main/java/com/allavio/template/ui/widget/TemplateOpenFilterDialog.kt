/*
 * A bottom popup that narrows a template search by model series, width, height, one exact size
 * chip and industry label chips. It edits the TemplateSearch it holds in place and calls
 * listener.requestTemplateList after most changes. setSearchCondition supplies the series list,
 * from which the width and height option lists and the size pool are built. refreshSearchCondition
 * turns that pool into size chips filtered by the chosen width and height, and narrows the other
 * dimension's options. show() snapshots the search so the exit button can restore it. Views are
 * looked up only in onCreate, so setModel and resetSearch touch views only once isInit is true.
 */
package com.allavio.template.ui.widget

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.allavio.base.ui.widget.QMUIFloatLayout
import com.allavio.base.utils.CustomPopup
import com.allavio.base.utils.ImageLoader
import com.allavio.template.data.bean.TemplateLabel
import com.allavio.template.data.bean.TemplateLabelChildren
import com.allavio.template.data.bean.TemplateSearch
import com.allavio.template.data.bean.TemplateSeries
import com.allavio.template.data.bean.TemplateSize
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateDialogOpenFliterBinding

/**
 * search is the object the dialog mutates directly; resetSearch can swap in another instance after
 * construction.
 */
class TemplateOpenFilterDialog(private val context: Context, private var search: TemplateSearch) :
    BottomPopupView(context) {

    /**
     * Bound from popupImplView in onCreate and read only in beforeShow to set the title and group
     * text.
     */
    private lateinit var mBinding: TemplateDialogOpenFliterBinding
    /**
     * Set in onCreate; until then the lateinit views are unassigned, so setModel and resetSearch
     * only store their arguments.
     */
    private var isInit = false
    /**
     * Pixel width given to every chip, computed in onCreate so three chips share one row.
     */
    private var itemWidth = 0
    private var llFilterLabels: LinearLayout? = null
    private lateinit var llNoModelSelectModel: LinearLayout
    private var tvConfirm: TextView? = null
    private lateinit var llWidth: LinearLayout
    private lateinit var tvWidth: TextView
    private lateinit var ivWidth: ImageView
    private lateinit var llHeight: LinearLayout
    private lateinit var tvHeight: TextView
    private lateinit var ivHeight: ImageView
    private lateinit var ivSelectModel: AppCompatImageView
    private lateinit var llSelectModel: LinearLayout
    private var ivTemplateSize: ImageView? = null
    private lateinit var tvSelectModelTitle: TextView
    private lateinit var tvSelectModelSeries: TextView
    private var llTemplateSize: LinearLayout? = null
    private var listener: TemplateOpenFilterDialogListener? = null
    private var flTemplateSize: QMUIFloatLayout? = null
    /**
     * Every series passed to setSearchCondition; while no series is selected, option lists and
     * label groups are derived from all of them.
     */
    private var templateSeries: List<TemplateSeries>? = null
    /**
     * Snapshot of search taken in show(); resetTemplateSearch rolls back to it, and reset() clears
     * it as well.
     */
    private lateinit var templateSearchCash: TemplateSearch
    /**
     * Candidate sizes before width and height filtering; refreshSearchCondition sorts it and
     * filters it into chips.
     */
    private var sizeList: MutableList<TemplateSize> = mutableListOf()
    /**
     * Distinct width strings (showWidth after removeZeros) offered in the width dropdown;
     * duplicates are skipped with contains().
     */
    private var widthList: MutableList<String> = mutableListOf()
    private var heightList: MutableList<String> = mutableListOf()
    /**
     * Label groups that addLabels inflates: merged across all series by refreshSearchIndustry, or
     * one series' own list via resetLabels.
     */
    private var labels: MutableList<TemplateLabel> = mutableListOf()
    /**
     * Currently chosen model series; null means option lists come from every entry in
     * templateSeries.
     */
    var series: TemplateSeries? = null
        private set
    private var groupName: String? = null

    /**
     * XPopup wraps this popup with a light status bar and dragging disabled; showDialog shows it
     * through this value, so the show() override below still runs.
     */
    val asCustom: BasePopupView = XPopup.Builder(context)
        .isLightStatusBar(true)
        .enableDrag(false)
        .asCustom(this)

    /**
     * Looks up all views, wires the click handlers, then fills option lists, size chips and label
     * rows from data that may have been set before the popup was created.
     */
    override fun onCreate() {
        super.onCreate()
        // The non-null assertion throws if the inflated layout has no data binding.
        mBinding = DataBindingUtil.bind<TemplateDialogOpenFliterBinding>(popupImplView)!!
        isInit = true
        val sc = context.resources.getDimensionPixelSize(R.dimen.normal_56dp)
        val pd = context.resources.getDimensionPixelSize(R.dimen.normal_24dp)
        // Three chips per row between two 56dp margins and two 24dp paddings. For example, with a
        // 1080px screen where 56dp is 168px and 24dp is 72px: (1080 - 336 - 144) / 3 = 200px per
        // chip.
        itemWidth = (ScreenUtils.getScreenWidth() - sc * 2 - pd * 2) / 3
        findViewById<LinearLayout>(R.id.dialog_ll_filter_select_model).clickWithTrigger {
            listener?.onOpenFilterModelClick()
        }
        // The exit button first restores the snapshot taken in show(), so edits made while the
        // popup was open are discarded before the listener hears cancel.
        findViewById<AppCompatImageView>(R.id.dialog_filter_exit).clickWithTrigger {
            resetTemplateSearch()
            listener?.cancel()
            dismiss()
        }
        llSelectModel = findViewById(R.id.template_ll_open_fliter_select_model)
        // The selected-model card stays hidden until a series is applied by setModel or
        // initTemplateSearch.
        llSelectModel.visibility = View.GONE
        ivSelectModel = findViewById(R.id.template_item_iv_filter_select_model)
        tvSelectModelTitle = findViewById(R.id.tv_template_item_filter_select_model_title)
        tvSelectModelSeries = findViewById(R.id.tv_template_item_filter_select_model_list)
        tvWidth = findViewById(R.id.dialog_tv_filter_select_model_width)
        llFilterLabels = findViewById(R.id.dialog_ll_filter_labels)
        // The width row opens a dropdown of widthList. Picking a value sets search.width, drops
        // any size chip choice and asks for a fresh template list.
        llWidth = findViewById<LinearLayout>(R.id.dialog_ll_filter_select_model_width).apply {
            clickWithTrigger {
                // Sorted by numeric value rather than by string, so "9" comes before "10".
                if (widthList.size > 1) widthList.sortBy { it.toFloat() }
                CustomPopup(this@TemplateOpenFilterDialog.context, widthList).apply {
                    addItemClick(CustomPopup.OnItemClick { selected ->
                        tvWidth.text = selected
                        // A different width clears the height, because the old pair may not exist.
                        // For example, with 40 and 30 chosen, picking 50 clears the height, and
                        // refreshSearchCondition then limits heightList to heights paired with 50.
                        if (search.width != selected) search.height = ""
                        search.width = selected
                        search.sizes.clear()
                        refreshSearchCondition()
                        llSelectModel.visibility = View.GONE
                        llNoModelSelectModel.visibility = View.VISIBLE
                        ivWidth.isSelected = true
                        listener?.requestTemplateList(search)
                        llWidth.isSelected = false
                        flTemplateSize?.removeAllViews()
                    })
                }.showDialog(llWidth)
                // The row is shown as active while the dropdown is open; the item click clears
                // that state. The icon tracks whether a width is set.
                isSelected = true
                ivWidth.isSelected = !search.width.isNullOrEmpty()
            }
        }
        // Assigned after the width handler is created; this is harmless because the handler reads
        // the field only when clicked, after onCreate has finished.
        llNoModelSelectModel = findViewById(R.id.dialog_ll_filter_select_model)
        ivWidth = findViewById(R.id.dialog_iv_filter_select_model_width)
        ivHeight = findViewById(R.id.dialog_iv_filter_select_model_height)
        llSelectModel.clickWithTrigger {
            listener?.onOpenFilterModelClick()
        }
        tvHeight = findViewById(R.id.dialog_tv_filter_select_model_height)
        llHeight = findViewById<LinearLayout>(R.id.dialog_ll_filter_select_model_height).apply {
            clickWithTrigger {
                // Same numeric ordering as the width list.
                if (heightList.size > 1) heightList.sortBy { it.toFloat() }
                CustomPopup(this@TemplateOpenFilterDialog.context, heightList).apply {
                    addItemClick(CustomPopup.OnItemClick { selected ->
                        tvHeight.text = selected
                        // Mirrors the width handler: a different height clears the chosen width.
                        if (search.height != selected) search.width = ""
                        search.height = selected
                        search.sizes.clear()
                        refreshSearchCondition()
                        llSelectModel.visibility = View.GONE
                        llNoModelSelectModel.visibility = View.VISIBLE
                        ivHeight.isSelected = true
                        listener?.requestTemplateList(search)
                        llHeight.isSelected = false
                        flTemplateSize?.removeAllViews()
                    })
                }.showDialog(llHeight)
                isSelected = true
                ivHeight.isSelected = !search.height.isNullOrEmpty()
            }
        }
        // While a width is set, the width icon works as a clear button; otherwise it forwards the
        // tap to the row, which opens the dropdown.
        ivWidth.clickWithTrigger {
            if (ivWidth.isSelected) {
                tvWidth.text = context.getString(R.string.base_empty_text)
                search.width = ""
                // The height label is refreshed from the search so that clearing the width keeps
                // the height filter.
                tvHeight.text = if (search.height.isNullOrEmpty()) context.getString(R.string.base_empty_text) else search.height
                ivWidth.isSelected = false
                flTemplateSize?.removeAllViews()
                search.resetSize()
                refreshSearchCondition()
                // The list is requested again with the remaining height filter, if any.
                listener?.requestTemplateList(search)
            } else {
                llWidth.performClick()
            }
        }
        // Height counterpart of the width clear icon.
        ivHeight.clickWithTrigger {
            if (ivHeight.isSelected) {
                tvHeight.text = context.getString(R.string.base_empty_text)
                search.height = ""
                // The width label is refreshed from the search so that clearing the height keeps
                // the width filter.
                tvWidth.text = if (search.width.isNullOrEmpty()) context.getString(R.string.base_empty_text) else search.width
                ivHeight.isSelected = false
                flTemplateSize?.removeAllViews()
                search.resetSize()
                refreshSearchCondition()
                listener?.requestTemplateList(search)
            } else {
                llHeight.performClick()
            }
        }
        // Size chips start collapsed to two rows; llTemplateSize toggles between two rows and
        // unlimited rows.
        flTemplateSize = findViewById<QMUIFloatLayout>(R.id.qmui_float_layout_template_size)?.apply {
            setMaxLines(2)
        }
        llTemplateSize = findViewById(R.id.dialog_ll_filter_select_size)
        ivTemplateSize = findViewById(R.id.template_item_iv_filter_select_size)
        findViewById<TextView>(R.id.template_dialog_filter_reset).clickWithTrigger {
            reset()
            listener?.reset()
        }
        llTemplateSize?.clickWithTrigger {
            // Toggles expansion: selected means every chip row is shown (Int.MAX_VALUE),
            // unselected means two rows.
            ivTemplateSize?.isSelected = ivTemplateSize?.isSelected != true
            flTemplateSize?.setMaxLines(
                if (ivTemplateSize?.isSelected == true) {
                    Int.MAX_VALUE
                } else {
                    2
                }
            )
        }
        // View.setOnScrollChangeListener needs API 23. The divider appears only once the content
        // is scrolled away from the top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<NestedScrollView>(R.id.dialog_filter_scroll_view).setOnScrollChangeListener { _, _, scrollY, _, _ ->
                findViewById<View>(R.id.dialog_iv_filter_line).visibility =
                    if (scrollY > 0) View.VISIBLE else View.GONE
            }
        }
        // Confirm keeps the current search as edited; only the exit button rolls back to the
        // snapshot.
        tvConfirm = findViewById<TextView>(R.id.dialog_filter_sure_select)?.apply {
            clickWithTrigger {
                listener?.sureSelect()
                dismiss()
            }
        }
        // The order matters: lists and chips are built first from data given before creation, then
        // a series stored by an earlier setModel call is applied, and finally initTemplateSearch
        // applies the incoming search.
        refreshSearchCondition()
        refreshSearchIndustry()
        series?.let { setModel(it) }
        initTemplateSearch()
    }

    /**
     * Restores the popup and search to the snapshot taken in show(), and does nothing if they are
     * equal. A snapshot without a series is restored by reset(), which also clears the snapshot,
     * so a copy is kept and reassigned. Otherwise the matching series is reselected through
     * setModel, which clears sizes and ids that are put back below.
     */
    private fun resetTemplateSearch() {
        if (!templateSearchCash.same(search)) {
            if (templateSearchCash.series.isEmpty()) {
                val cash = templateSearchCash.copy()
                reset()
                templateSearchCash = cash
            } else {
                templateSeries?.forEach { series ->
                    if (series.seriesId.toString() == templateSearchCash.series.first()) {
                        setModel(series)
                    }
                }
            }
            // This local copy shadows the field; the width and height labels are taken from the
            // snapshot.
            val search = templateSearchCash.copy()
            tvWidth.text = search.width
            tvHeight.text = search.height
            ivWidth.isSelected = !templateSearchCash.width.isNullOrEmpty()
            ivHeight.isSelected = !templateSearchCash.height.isNullOrEmpty()
            flTemplateSize?.removeAllViews()
            // Label chips whose tag, a catId string, is in the snapshot's ids are shown as
            // selected again.
            llFilterLabels?.let { parent ->
                parent.children.forEach {
                    it.findViewById<QMUIFloatLayout?>(R.id.template_item_qmui_float_layout_template_industry)
                        ?.let { parent ->
                            parent.children.forEach {
                                it.tag?.let { tag ->
                                    if (templateSearchCash.ids.contains(tag as String)) {
                                        it.isSelected = true
                                        (it as TextView).setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.BaseColorNew
                                            )
                                        )
                                    }
                                }
                            }
                        }
                }
            }
            // this. is needed because the local copy above shadows the field. The chips are
            // rebuilt for the restored width and height before size chips are reselected.
            this.search.reset(templateSearchCash)
            refreshSearchCondition()
            // Size chip tags have the form "width*height" and are matched against the snapshot's
            // sizes strings.
            flTemplateSize?.children?.forEach { view ->
                view.tag?.let {
                    if (templateSearchCash.sizes.contains(it as String)) {
                        view.isSelected = true
                        (view as TextView).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.BaseColorNew
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Applies an existing search to the views. If it names a series, the first id is matched
     * against templateSeries to fill the model card, option lists and label rows, and a list is
     * requested; if no series matches, nothing changes. Without a series the popup is reset.
     * Unlike setModel, the search's width, height and ids are kept.
     */
    private fun initTemplateSearch() {
        if (!search.series.isEmpty()) {
            templateSeries?.forEach { series ->
                if (series.seriesId.toString() == search.series.first()) {
                    this.series = series
                    llNoModelSelectModel.visibility = View.GONE
                    llSelectModel.visibility = View.VISIBLE
                    tvSelectModelTitle.text = series.modelSeries
                    tvSelectModelSeries.text = series.modelIdsName
                    ImageLoader.displayImageDefault(context, ivSelectModel, series.thumbnailOne)
                    widthList.clear()
                    heightList.clear()
                    sizeList.clear()
                    flTemplateSize?.removeAllViews()
                    series.recSize.forEach { size ->
                        if (!widthList.contains(size.showWidth.toString().removeZeros())) {
                            widthList.add(size.showWidth.toString().removeZeros())
                        }
                        if (!heightList.contains(size.showHeight.toString().removeZeros())) {
                            heightList.add(size.showHeight.toString().removeZeros())
                        }
                        if (!search.width.isNullOrEmpty() || !search.height.isNullOrEmpty()) {
                            if (!sizeList.contains(size)) sizeList.add(size)
                        }
                    }
                    if (search.width.isNullOrEmpty() && search.height.isNullOrEmpty()) {
                        series.sizeList.forEach { size ->
                            if (!sizeList.contains(size)) sizeList.add(size)
                        }
                    }
                    resetLabels(series.labelList)
                    ivWidth.isSelected = !search.width.isNullOrEmpty()
                    ivHeight.isSelected = !search.height.isNullOrEmpty()
                    // An empty string is used here, not the placeholder text used by reset().
                    tvWidth.text = if (search.width.isNullOrEmpty()) "" else search.width
                    tvHeight.text = if (search.height.isNullOrEmpty()) "" else search.height
                    listener?.requestTemplateList(search)
                }
            }
        } else {
            reset()
        }
    }

    override fun show(): BasePopupView {
        // A fresh copy on every show, so the exit button returns to the state the popup opened
        // with.
        this.templateSearchCash = search.copy()
        return super.show()
    }

    /**
     * Clears the selected series, the width and height, the option lists, the search and the
     * snapshot, and deselects every label chip. The full lists, size chips and merged label rows
     * are rebuilt only when templateSeries is non-empty.
     */
    private fun reset() {
        series = null
        tvWidth.text = context.getString(R.string.base_empty_text)
        tvHeight.text = context.getString(R.string.base_empty_text)
        ivWidth.isSelected = false
        ivHeight.isSelected = false
        widthList.clear()
        heightList.clear()
        sizeList.clear()
        search.clear()
        templateSearchCash.clear()
        flTemplateSize?.removeAllViews()
        llFilterLabels?.let { parent ->
            parent.children.forEach {
                it.findViewById<QMUIFloatLayout?>(R.id.template_item_qmui_float_layout_template_industry)
                    ?.let { parent ->
                        parent.children.forEach {
                            it.isSelected = false
                            (it as TextView).setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.BaseColorNewDefault
                                )
                            )
                        }
                    }
            }
        }
        templateSeries?.let {
            if (it.isNotEmpty()) {
                // sizeList was cleared above and search is now empty, so setSearchCondition
                // refills the pool from every series' sizeList.
                setSearchCondition(it)
                refreshSearchCondition()
                // deleteLabels drops the old label rows before refreshSearchIndustry appends
                // merged ones, so rows are not duplicated.
                deleteLabels()
                refreshSearchIndustry()
                llNoModelSelectModel.visibility = View.VISIBLE
                llSelectModel.visibility = View.GONE
                // Replaces any count text written by setSearchSize with the plain confirm text.
                tvConfirm?.text = context.getString(R.string.base_confirm)
            }
        }
    }

    fun setTemplateOpenFilterDialogListener(listener: TemplateOpenFilterDialogListener) {
        this.listener = listener
    }

    /**
     * 设置款式搜索条件
     */
    fun setSearchCondition(templateSeries: List<TemplateSeries>) {
        // Stored so reset, refreshSearchCondition and refreshSearchIndustry can derive options
        // later. sizeList is not cleared here; contains() only prevents duplicates.
        this.templateSeries = templateSeries
        widthList.clear()
        heightList.clear()
        flTemplateSize?.removeAllViews()
        // Distinct widths and heights are collected across every series' recSize. Two sizes with
        // the same showWidth add one width entry.
        templateSeries.forEach { series ->
            series.recSize.forEach { size ->
                if (!widthList.contains(size.showWidth.toString().removeZeros())) {
                    widthList.add(size.showWidth.toString().removeZeros())
                }
                if (!heightList.contains(size.showHeight.toString().removeZeros())) {
                    heightList.add(size.showHeight.toString().removeZeros())
                }
                if (!search.width.isNullOrEmpty() || !search.height.isNullOrEmpty()) {
                    if (!sizeList.contains(size)) sizeList.add(size)
                }
            }
            if (search.width.isNullOrEmpty() && search.height.isNullOrEmpty()) {
                series.sizeList.forEach { size ->
                    if (!sizeList.contains(size)) sizeList.add(size)
                }
            }
        }
    }

    fun getSearchCondition() = templateSeries

    /**
     * 刷新款式筛选条件
     */
    fun refreshSearchCondition() {
        // Option lists are kept in numeric order. toFloat is applied to every entry.
        if (widthList.size > 1) widthList.sortBy { it.toFloat() }
        if (heightList.size > 1) heightList.sortBy { it.toFloat() }
        // Orders by width, then by height. For example, (40,30), (30,50), (40,20) become (30,50),
        // (40,20), (40,30).
        sizeList.sortWith { o1, o2 ->
            if (o1 == null || o2 == null) 0 else if (o1.width == o2.width) o1.height.compareTo(o2.height) else o1.width.compareTo(o2.width)
        }
        // Before onCreate the chip layout is null, so an early call only sorts and neither adds
        // chips nor narrows the option lists.
        if (flTemplateSize == null) return
        val list = mutableListOf<TemplateSize>()
        // Chip filter: with both dimensions set, only the exact pair is kept; with one set, that
        // dimension must match; with none set, every size is kept. The comparison is numeric, so
        // the string "40" matches a showWidth of 40.0.
        sizeList.forEach { size ->
            when {
                !search.width.isNullOrEmpty() && !search.height.isNullOrEmpty() -> {
                    if (size.showWidth == search.width!!.toFloat() && size.showHeight == search.height!!.toFloat()) {
                        list.add(size)
                    }
                }
                !search.width.isNullOrEmpty() -> {
                    if (size.showWidth == search.width!!.toFloat()) {
                        list.add(size)
                    }
                }
                !search.height.isNullOrEmpty() -> {
                    if (size.showHeight == search.height!!.toFloat()) {
                        list.add(size)
                    }
                }
                else -> {
                    list.add(size)
                }
            }
        }
        list.forEach {
            // The label shows the showWidth x showHeight values, but the tag holds width*height. A
            // click splits that tag into search.width and search.height.
            addFloatLayoutItem(
                flTemplateSize!!,
                "${it.showWidth.toString().removeZeros()}x${it.showHeight.toString().removeZeros()}",
                itemWidth,
                "${it.width.toString().removeZeros()}*${it.height.toString().removeZeros()}",
                true
            )
        }
        when {
            // The other dimension's option list is narrowed to values that pair with the chosen
            // one, taken from all series when none is selected. For example, with displayed pairs
            // 40x30, 50x30 and 50x40 and height 30 chosen, widthList becomes 40 and 50. When both
            // are set, the lists are left as they are.
            series == null -> {
                when {
                    search.width.isNullOrEmpty() && !search.height.isNullOrEmpty() -> {
                        widthList.clear()
                        templateSeries?.forEach { series ->
                            series.recSize.forEach { size ->
                                val width = size.showWidth.toString().removeZeros()
                                if (size.showHeight.toString()
                                        .removeZeros() == search.height && !widthList.contains(width)
                                ) {
                                    widthList.add(width)
                                }
                            }
                        }
                    }
                    !search.width.isNullOrEmpty() && search.height.isNullOrEmpty() -> {
                        heightList.clear()
                        templateSeries?.forEach { series ->
                            series.recSize.forEach { size ->
                                val width = size.showWidth.toString().removeZeros()
                                val height = size.showHeight.toString().removeZeros()
                                if (width == search.width && !heightList.contains(height)) {
                                    heightList.add(height)
                                }
                            }
                        }
                    }
                    // With neither dimension chosen, both lists are rebuilt in full.
                    search.width.isNullOrEmpty() && search.height.isNullOrEmpty() -> {
                        widthList.clear()
                        heightList.clear()
                        templateSeries?.forEach { series ->
                            series.recSize.forEach { size ->
                                val width = size.showWidth.toString().removeZeros()
                                if (!widthList.contains(width)) {
                                    widthList.add(width)
                                }
                                val height = size.showHeight.toString().removeZeros()
                                if (!heightList.contains(height)) {
                                    heightList.add(height)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Same narrowing, but limited to the selected series' recSize. The three when
                // blocks are mutually exclusive, so at most one runs.
                when {
                    search.width.isNullOrEmpty() && !search.height.isNullOrEmpty() -> {
                        widthList.clear()
                        series?.recSize?.forEach { size ->
                            val width = size.showWidth.toString().removeZeros()
                            if (size.showHeight.toString()
                                    .removeZeros() == search.height && !widthList.contains(width)
                            ) {
                                widthList.add(width)
                            }
                        }
                    }
                }
                when {
                    !search.width.isNullOrEmpty() && search.height.isNullOrEmpty() -> {
                        heightList.clear()
                        series?.recSize?.forEach { size ->
                            val width = size.showWidth.toString().removeZeros()
                            val height = size.showHeight.toString().removeZeros()
                            if (width == search.width && !heightList.contains(height)) {
                                heightList.add(height)
                            }
                        }
                    }
                }
                when {
                    search.width.isNullOrEmpty() && search.height.isNullOrEmpty() -> {
                        widthList.clear()
                        heightList.clear()
                        series?.recSize?.forEach { size ->
                            val width = size.showWidth.toString().removeZeros()
                            if (!widthList.contains(width)) {
                                widthList.add(width)
                            }
                            val height = size.showHeight.toString().removeZeros()
                            if (!heightList.contains(height)) {
                                heightList.add(height)
                            }
                        }
                    }
                }
            }
        }
        // Two rows of three chips hold six, so the expand toggle is shown only when more than six
        // chips exist.
        llTemplateSize?.visibility = if (list.size > 6) View.VISIBLE else View.GONE
    }

    /**
     * Merges the labelList of every series into labels. Groups with the same catId and pid become
     * one group, whose children are the union by catId and pid, keeping the first name seen. New
     * groups are created as fresh TemplateLabel objects with their own child lists, so the merge
     * does not change the series' lists.
     */
    fun refreshSearchIndustry() {
        templateSeries?.let { seriesList ->
            labels.clear()
            seriesList.forEach { series ->
                series.labelList.forEach labelExit@{ labelNew ->
                    var labelExit = false
                    labels.forEach labelList@{ labelOld ->
                        if (labelOld.catId == labelNew.catId && labelOld.pid == labelNew.pid) {
                            val children = mutableListOf<TemplateLabelChildren>()
                            labelOld.children?.let { children.addAll(it) }
                            labelNew.children?.forEach { newChildren ->
                                var childrenExit = false
                                children.forEach childrenList@{ oldChildren ->
                                    if (oldChildren.catId == newChildren.catId && oldChildren.pid == newChildren.pid) {
                                        childrenExit = true
                                    }
                                }
                                if (!childrenExit) {
                                    children.add(newChildren)
                                }
                            }
                            labelOld.children = children
                            labelExit = true
                            // Returns from the outer per-label lambda, so the add below is skipped
                            // and the loop moves to the next new label.
                            return@labelExit
                        }
                    }
                    if (!labelExit) {
                        val children = mutableListOf<TemplateLabelChildren>()
                        labelNew.children?.let { children.addAll(it) }
                        labels.add(TemplateLabel(labelNew.catId, labelNew.catName, children, labelNew.pid))
                    }
                }
            }
            // addLabels only appends rows; callers that rebuild call deleteLabels first.
            addLabels()
        }
    }

    /**
     * Inflates one row per label group with a title, a chip layout limited to two rows, and a
     * "more" toggle. Chips are tagged with the catId string and start selected when search.ids
     * already holds that id.
     */
    private fun addLabels() {
        val width = itemWidth
        if (llFilterLabels == null) return
        labels.forEach { label ->
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.template_dialog_item_open_filter_label, null, false)
            itemView.findViewById<TextView>(R.id.template_item_tv_filter_select_industry).text = label.catName
            val qmuiFloatLayout =
                itemView.findViewById<QMUIFloatLayout>(R.id.template_item_qmui_float_layout_template_industry)
                    .apply {
                        setMaxLines(2)
                    }
            itemView.findViewById<LinearLayout>(R.id.dialog_ll_filter_select_industry).apply {
                clickWithTrigger {
                    isSelected = !isSelected
                    if (isSelected) {
                        qmuiFloatLayout.setMaxLines(Int.MAX_VALUE)
                    } else {
                        qmuiFloatLayout.setMaxLines(2)
                    }
                }
                isSelected = false
                // The toggle is needed only past six children, the capacity of two rows of three
                // chips.
                visibility = if ((label.children?.size ?: 0) <= 6) {
                    // 不超过6个不需要“查看更多”
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            label.children?.forEach {
                addFloatLayoutItem(qmuiFloatLayout!!, it.catName, width, "${it.catId}", false, search.ids.contains(it.catId.toString()))
            }
            // Rows are appended after the existing children, which is why deleteLabels keeps the
            // first child.
            llFilterLabels?.addView(itemView)
        }
    }

    override fun getMaxHeight(): Int {
        // For example, a 2400px-tall screen gives a maximum height of 1920px.
        return ScreenUtils.getScreenHeight() * 4 / 5
    }

    /**
     * Adds one chip to parent. Chips in the same parent behave as single-select: a click deselects
     * all other chips there and removes their tags from search.ids. For size chips, selecting one
     * replaces sizes with its "w*h" string and sets width and height. For label chips, the tag is
     * added to ids. Every click requests a new list.
     */
    private fun addFloatLayoutItem(
        parent: QMUIFloatLayout,
        content: String,
        width: Int,
        tag: String,
        isSize: Boolean = false,
        select: Boolean = false
    ) {
        val view = TextView(context).apply {
            text = content
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.BaseColorNewDefault))
            background = ContextCompat.getDrawable(context, R.drawable.base_selector_k_button_template_filter_item)
            isSelected = select
            this.tag = tag
            // Fixed width from the caller (itemWidth) and a 56dp height, one line ending in an
            // ellipsis.
            layoutParams = LinearLayout.LayoutParams(width, resources.getDimensionPixelSize(R.dimen.normal_56dp))
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            clickWithTrigger {
                parent.children.forEach label@{
                    if (it == this) return@label
                    it.isSelected = false
                    (it as TextView).setTextColor(ContextCompat.getColor(context, R.color.BaseColorNewDefault))
                    if (search.ids.contains(it.tag as String)) {
                        search.ids.remove(it.tag as String)
                    }
                }
                isSelected = !isSelected
                if (isSelected) {
                    if (isSize) {
                        // The tag is "width*height", so parts 0 and 1 are the two values. For
                        // example, "40*30" sets width "40" and height "30".
                        val selectSize = tag.split("*")
                        val size = "${selectSize[0]}*${selectSize[1]}"
                        search.sizes.clear()
                        if (!search.sizes.contains(size)) {
                            search.sizes.add(size)
                            search.width = selectSize[0]
                            search.height = selectSize[1]
                        }
                    } else {
                        if (!search.ids.contains(tag.toString())) {
                            search.ids.add(tag.toString())
                        }
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.BaseColorNew))
                } else {
                    if (isSize) {
                        val selectSize = tag.split("*")
                        val size = "${selectSize[0]}*${selectSize[1]}"
                        if (search.sizes.contains(size)) {
                            // 取消选择时
                            if (search.sizes.size == 1) {
                                // 取消最后一个尺寸时清空宽高条件
                                search.width = ""
                                search.height = ""
                            }
                            search.sizes.remove(size)
                        }
                    } else {
                        if (search.ids.contains(tag.toString())) {
                            search.ids.remove(tag.toString())
                        }
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.BaseColorNewDefault))
                }
                // A deselection also triggers a query, with the filter removed.
                listener?.requestTemplateList(search)
            }
        }
        parent.addView(view)
    }

    /**
     * Stores the series even before creation, so onCreate can apply it later. After creation, a
     * non-null series fills the model card, makes it the only series in the search, clears the
     * sizes and ids, and rebuilds size options and label rows from it alone. A null series resets
     * everything.
     */
    fun setModel(series: TemplateSeries?) {
        this.series = series
        if (isInit) {
            if (series != null) {
                llNoModelSelectModel.visibility = View.GONE
                llSelectModel.visibility = View.VISIBLE
                tvSelectModelTitle.text = series.modelSeries
                tvSelectModelSeries.text = series.modelIdsName
                ImageLoader.displayImageDefault(context, ivSelectModel, series.thumbnailOne)
                search.sizes.clear()
                search.series.clear()
                search.ids.clear()
                search.series.add(series.seriesId.toString())
                resetSizes(series)
                resetLabels(series.labelList)
                // resetSizes has just cleared width and height, so both icons end up unselected.
                ivWidth.isSelected = !search.width.isNullOrEmpty()
                ivHeight.isSelected = !search.height.isNullOrEmpty()
                listener?.requestTemplateList(search)
            } else {
                reset()
            }
        }
    }

    /**
     * Clears width and height first, and rebuilds the option lists and size pool from one series.
     * Because the dimensions are cleared, sizeList is filled from series.sizeList, not from
     * recSize.
     */
    private fun resetSizes(series: TemplateSeries) {
        search.width = ""
        search.height = ""
        tvWidth.text = context.getString(R.string.base_empty_text)
        tvHeight.text = context.getString(R.string.base_empty_text)
        widthList.clear()
        heightList.clear()
        sizeList.clear()
        flTemplateSize?.removeAllViews()
        series.recSize.forEach { size ->
            if (!widthList.contains(size.showWidth.toString().removeZeros())) {
                widthList.add(size.showWidth.toString().removeZeros())
            }
            if (!heightList.contains(size.showHeight.toString().removeZeros())) {
                heightList.add(size.showHeight.toString().removeZeros())
            }
            if (!search.width.isNullOrEmpty() || !search.height.isNullOrEmpty()) {
                if (!sizeList.contains(size)) sizeList.add(size)
            }
        }
        if (search.width.isNullOrEmpty() && search.height.isNullOrEmpty()) {
            series.sizeList.forEach { size ->
                if (!sizeList.contains(size)) sizeList.add(size)
            }
        }
        // Rebuilds the size chips that were removed above.
        refreshSearchCondition()
    }

    /**
     * Uses the given series' own label list as is, without the cross-series merge, and re-inflates
     * the rows.
     */
    private fun resetLabels(labels: List<TemplateLabel>) {
        this.labels.clear()
        this.labels.addAll(labels)
        deleteLabels()
        addLabels()
    }

    private fun deleteLabels() {
        // The first child is kept and every later child, the rows added by addLabels, is removed.
        // first() throws if the layout has no children.
        val first = llFilterLabels?.children!!.first()
        llFilterLabels?.removeAllViews()
        llFilterLabels?.addView(first)
    }

    /**
     * Shows the match count on the confirm button, capped in display: 42 shows "42", while 99 and
     * 120 both show "99+".
     */
    fun setSearchSize(it: Int) {
        val size = context.getString(
            R.string.base_text_sure_template_num,
            context.getString(R.string.base_confirm),
            if (it >= 99) {
                "99+"
            } else {
                "$it"
            }
        )
        tvConfirm?.text = size
    }

    fun resetSearch(search: TemplateSearch) {
        this.search = search
        // The snapshot is the same object as search, not a copy, until show() takes a new copy.
        this.templateSearchCash = search
        if (isInit) {
            // Before creation, the search is only stored; initTemplateSearch in onCreate applies
            // it later.
            if (search.isDefault()) {
                reset()
            } else {
                initTemplateSearch()
            }
        }
    }

    /**
     * Builds an '&'-joined summary: the series name, then the size as WxH with * for a missing
     * side, then the names of chosen labels found in the selected series. For example, series "A",
     * width 40, no height and label "Food" give "A&40X*&Food". Without a series, label names are
     * not resolved.
     */
    fun getSearchFilterStr(): String {
        val stringBuilder = StringBuilder()
        series?.let { stringBuilder.append("${it.modelSeries}&") }
        when {
            !search.width.isNullOrEmpty() && !search.height.isNullOrEmpty() -> stringBuilder.append("${search.width}X${search.height}&")
            !search.width.isNullOrEmpty() && search.height.isNullOrEmpty() -> stringBuilder.append("${search.width}X*&")
            search.width.isNullOrEmpty() && !search.height.isNullOrEmpty() -> stringBuilder.append("*X${search.height}&")
        }
        search.ids.forEach { label ->
            series?.labelList?.forEach { seriesLabel ->
                seriesLabel.children?.forEach label@{
                    if (it.catId.toString() == label) {
                        stringBuilder.append("${it.catName}&")
                        // Acts as a continue for this child only; a matching catId in another
                        // group is appended again.
                        return@label
                    }
                }
            }
        }
        return stringBuilder.toString().run {
            // Removes the trailing '&'; an empty builder stays empty.
            if (length > 0) substring(0, length - 1) else this
        }
    }

    /**
     * Returns this so the call can be chained before showDialog.
     */
    fun setGroupName(groupName: String): TemplateOpenFilterDialog {
        this.groupName = groupName
        return this
    }

    fun showDialog() {
        asCustom.show()
    }

    override fun beforeShow() {
        super.beforeShow()
        // With a group name, it is shown in parentheses next to the title; without one, the title
        // text is cleared instead.
        groupName?.let {
            mBinding.dialogFilterGroup.text = "($it)"
        } ?: run {
            mBinding.dialogFilterTitle.text = ""
        }
    }

    override fun getImplLayoutId(): Int = R.layout.template_dialog_open_fliter

    /**
     * Callbacks to the host screen. requestTemplateList receives the live search object after each
     * filter change. reset follows the reset button, onOpenFilterModelClick comes from either
     * model row, sureSelect fires before the confirm dismiss, and cancel fires after the snapshot
     * is restored.
     */
    interface TemplateOpenFilterDialogListener {

        fun requestTemplateList(search: TemplateSearch)

        fun reset()

        fun onOpenFilterModelClick()

        fun sureSelect()

        fun cancel()
    }
}
