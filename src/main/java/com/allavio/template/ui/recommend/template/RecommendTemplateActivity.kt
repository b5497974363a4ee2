/*
 * Shows a recommended consumable's details and lists its public templates. A tab strip switches
 * the list between recently used templates and the recommended ones, and the recently used tab
 * appears only when the local database holds such records. Tapping a template records it as
 * recently used, adds the recent tab if it is missing, and asks the view model to download it. The
 * view model's uiState then drives the loading and error dialogs. When a label arrives, a font
 * check runs, then a sticky TemplateEvent is posted and the editor opens. "Create new" instead
 * posts a StartEvent built from the recommendation's size and thumbnails.
 */
package com.allavio.template.ui.recommend.template

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lee.editorpanel.TagAttribute
import com.allavio.base.data.bean.PublicTemp
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.base.event.StartEvent
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.FormatUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.RecentlyUsePublicTmp
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.widget.ZTipDialog
import com.allavio.template.utils.FontDownloadUtils
import com.allavio.template.utils.ShowTypeUtils
import hprt.com.evteren.R
import hprt.com.evteren.databinding.RecommendTemplateActivityBinding
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

@Route(path = "/TemplateModule/recommendMold")
class RecommendTemplateActivity(

) : BaseVBActivity<RecommendTemplateActivityBinding>(R.layout.recommend_template_activity) {
    /**
     * Public Java field so it can be assigned from outside. If it is null, initData shows a
     * no-data dialog and leaves, and "create new" does nothing.
     */
    @JvmField
    var recommendTemplate: RecommendTemplate? = null
    /**
     * When true, the title and result text change, the gap and heating rows are hidden, and
     * toEditView marks the label with labelType 1.
     */
    @JvmField
    var recommendedConsumables: Boolean = false
    private val mTipDialog: ZTipDialog by lazy { ZTipDialog(this) }
    private val mTemplateVM: RecommendTemplateViewModel by viewModel()
    internal val mProgressDialog by lazy { KCircleProgressDialog(this) }
    /**
     * 0 shows two grid columns with the standard item; 1 shows one column with the horizontal
     * item; 2 shows one column with the standard item. Any other value leaves the layout manager
     * unset.
     */
    private var showType: Int = 1


    //存储页签名称
    private val titles = mutableListOf<String>()
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var commonNavigatorAdapter: CommonNavigatorAdapter
    /**
     * Index into titles. With two tabs, 0 is recently used and 1 is recommended. With one tab, 0
     * is recommended; updateRecyclerView relies on this mapping.
     */
    private var currentPosition = 0

    override fun initView() {
        val mImmersionBar: ImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
        mImmersionBar.init()
        BuriedPointUtils.scanPrint("scan_template", "click_event", "enter")

        // Clears the stored print direction on entry. Only a template click sets it again, so a
        // stale value from an earlier visit is not kept.
        SPUtils.getInstance().put("recommend_template_direction", "")

        mBinding.run {
            vm = mTemplateVM
            // Seeded here so the `!!` toggle below always has a value to negate.
            mTemplateVM.expandConsumable.value = false
            tbTitle.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            if (recommendedConsumables) {
                tvCenterTitle.text = getString(R.string.base_recommend_template)
                tvLabelScanResult.text = getString(R.string.base_consumable_content)
                llLabelGapAndHeating.visibility = View.GONE
                llLabelGapAndHeatingValue.visibility = View.GONE
            }
            ivExpand.clickWithTrigger {
                mTemplateVM.expandConsumable.value = !mTemplateVM.expandConsumable.value!!
            }
            //处理预览展示部分
            //显示类型 0两列，1一列  2缩略
            showType = SPUtils.getInstance().getInt("template_show_type" + this@RecommendTemplateActivity.javaClass.simpleName, 1)

            ivTopShowType.setImageResource(ShowTypeUtils.getShowTypeRes(showType))
            ivTopShowType.clickWithTrigger {
                // The returned type replaces showType, and the list is rebuilt with the matching
                // grid and item layout.
                showType = ShowTypeUtils.changeShowType(ivTopShowType, showType, this@RecommendTemplateActivity.javaClass.simpleName)
                changeRecyclerLayout()
            }

            // An empty name means no device info, which widens the recent lookup to all records.
            val printerName = App.deviceInfo.value?.printerName ?: ""

            // 根据 printerName 是否不为空来决定查询条件
            val recentList: MutableList<RecentlyUsePublicTmp> = if (printerName.isNotEmpty()) {
                // While a printer is known, only templates used with that printer count toward
                // showing the recent tab.
                LitePal.where("printerName = ?", printerName).find(RecentlyUsePublicTmp::class.java)
            } else {
                LitePal.findAll(RecentlyUsePublicTmp::class.java)
            }
            // Newest first, by createTime.
            recentList.sortWith(compareByDescending { it.createTime })

            //判断最近使用的模板是否有值
            if (recentList.isNotEmpty()) {
                // Inserted first, so the recently used tab sits at index 0 and opens by default
                // through the updateRecyclerView call at the end of initView.
                titles.add(getString(R.string.base_recently_use))
            }
            titles.add(getString(R.string.base_recommend_template))

            commonNavigator = CommonNavigator(this@RecommendTemplateActivity)
            commonNavigatorAdapter = object : CommonNavigatorAdapter() {
                // The count reads titles live, so inserting a title and calling
                // notifyDataSetChanged is enough to add a tab.
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        normalColor = ContextCompat.getColor(context, R.color.BaseColorNewDefault)
                        selectedColor = ContextCompat.getColor(context, R.color.BaseColorNew)
                        text = titles[index]
                        maxWidth = this@RecommendTemplateActivity.resources.getDimension(R.dimen.normal_250dp).toInt()
                        textSize = FormatUtils.px2sp(context, context.resources.getDimension(R.dimen.normal_30sp)).toFloat()
                        // Tabs are not tied to a pager, so a click must reload the list and move
                        // the indicator by hand.
                        clickWithTrigger {
                            currentPosition = index
                            updateRecyclerView()
                            updateIndicatorPosition()
                        }

                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_MATCH_EDGE
                        setColors(ContextCompat.getColor(context, R.color.BaseColorNew))
                        lineHeight = this@RecommendTemplateActivity.resources.getDimension(R.dimen.normal_5dp)
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(2.0f)
                    }
                }
            }
            commonNavigator.adapter = commonNavigatorAdapter
            miPreview.navigator = commonNavigator
            miPreview.onPageSelected(currentPosition)
            //列表
            rvPreview.run {
                when (showType) {
                    0 ->
                        grid(2)

                    1 ->
                        grid(1)

                    2 ->
                        grid(1)

                    else -> {
                    }
                }
                // The divider is set up only here; changeRecyclerLayout swaps the grid and adapter
                // without adding it again.
                divider {
                    setDrawable(R.drawable.divider_grid)
                    orientation = DividerOrientation.GRID
                    includeVisible = true
                }.setup {
                    when (showType) {
                        0 ->
                            addType<PublicTemp>(R.layout.recommend_template_item)

                        1 ->
                            addType<PublicTemp>(R.layout.recommend_template_item_horzontial)

                        2 ->
                            addType<PublicTemp>(R.layout.recommend_template_item)

                    }
                    // This handler is duplicated in changeRecyclerLayout, and both copies must
                    // change together, or behaviour will differ after the user switches layout.
                    onClick(R.id.item) { index ->
                        val item = getModel<PublicTemp>()
                        val printerName = App.deviceInfo.value?.printerName ?: ""
                        val recentlyUsePublicTmp = RecentlyUsePublicTmp().getInstance(item)
                        if (printerName.isNotEmpty()) {
                            // LitePal's saveOrUpdate updates rows matching the condition or saves
                            // a new one. Tapping the same template again for the same printer
                            // refreshes its record instead of adding a second one.
                            recentlyUsePublicTmp.saveOrUpdate("modelId = ? AND printerName = ?", item.id.toString(), printerName)
                        } else {
                            recentlyUsePublicTmp.saveOrUpdate("modelId = ?", item.id.toString())
                        }
                        //如果是没添加recentUse 需要添加一下
                        if (titles.size == 1) {
                            titles.add(0, getString(R.string.base_recently_use))
                            commonNavigator.notifyDataSetChanged()
                            currentPosition = 1
                            updateIndicatorPosition()
                            updateRecyclerView()
                        }
                        // 下载模板
                        mTemplateVM.download(item)
                        BuriedPointUtils.scanPrint("scan_template", "used_template", "${item.id}")
                        // Stores the recommendation's print direction text for later readers of
                        // this key.
                        SPUtils.getInstance().put("recommend_template_direction", recommendTemplate!!.printDirectionCn)
                    }
                }
            }
            tvCreateNew.clickWithTrigger {
                BuriedPointUtils.scanPrint("scan_template", "click_event", "new")
                if (recommendTemplate != null) {
                    val tagAttribute = TagAttribute()
                    tagAttribute.width = recommendTemplate!!.sizeWidth.toFloat()
                    tagAttribute.height = recommendTemplate!!.sizeHeight.toFloat()
                    tagAttribute.name = recommendTemplate!!.cName
                    tagAttribute.labelType = 1
                    // A thumbnail group takes priority over the single thumbnail. If both are
                    // empty, the canvas list keeps its default.
                    if (!recommendTemplate!!.thumbnailGroup.isNullOrEmpty()) {
                        tagAttribute.canvasList = recommendTemplate!!.thumbnailGroup
                    } else if (!recommendTemplate!!.thumbnail.isNullOrEmpty()) {
                        tagAttribute.canvasList = mutableListOf(recommendTemplate!!.thumbnail)
                    }
                    // Column settings from the app-wide recommendation override the local ones,
                    // and a column count of 0 or less becomes 1.
                    App.recommendTemplate.value?.run {
                        tagAttribute.columnCount = if (this.columnsNum > 0) this.columnsNum else 1
                        tagAttribute.columnPadding = this.columnsGap
                        tagAttribute.shapeType = this.getShapeType()
                    }
                    // Sticky, so the editor can still receive the event after it is created by the
                    // navigation below.
                    EventBus.getDefault().postSticky(StartEvent(tagAttribute))
                    ARouter.getInstance().build("/EditModule/editView").navigation()
                }

            }
        }
        // Loads the list for tab 0: recently used templates if that tab exists, otherwise the
        // recommended ones.
        updateRecyclerView()
    }

    @SuppressLint("CheckResult")
    private fun updateRecyclerView() {
        // Captured once so the asynchronous recent-template callback below uses the same binding.
        val binding = mBinding
        when (currentPosition) {
            0 -> {
                if (titles.size == 1) {
                    binding.rvPreview.models = recommendTemplate?.publicTemp?.toMutableList()
                } else {
                    // The recent list comes back through a callback. runMain moves the model
                    // assignment onto the main thread before the RecyclerView is touched.
                    mTemplateVM.getRecentTemplates() {
                        runMain {
                            binding.rvPreview.models = it.toMutableList()
                        }
                    }
                }

            }

            1 -> {
                binding.rvPreview.models = recommendTemplate?.publicTemp?.toMutableList()
            }

            else -> {}

        }

    }

    private fun updateIndicatorPosition() {
        // Without a ViewPager, a zero-offset scroll followed by a select event snaps the line
        // indicator onto the chosen tab.
        commonNavigator.onPageScrolled(currentPosition, 0f, 0)
        commonNavigator.onPageSelected(currentPosition)
        mBinding.miPreview.onPageSelected(currentPosition)
    }


    @SuppressLint("CheckResult")
    private fun changeRecyclerLayout() {
        // apply returns the RecyclerView, so setup below builds a new adapter on it with the item
        // layout for the new showType.
        mBinding.rvPreview.apply {
            when (showType) {
                0 ->
                    grid(2)

                1 ->
                    grid(1)

                2 ->
                    grid(1)


            }
        }.setup {
            when (showType) {
                0 ->
                    addType<PublicTemp>(R.layout.recommend_template_item)

                1 ->
                    addType<PublicTemp>(R.layout.recommend_template_item_horzontial)

                2 ->
                    addType<PublicTemp>(R.layout.recommend_template_item)

            }
            onClick(R.id.item) { index ->
                val item = getModel<PublicTemp>()
                val printerName = App.deviceInfo.value?.printerName ?: ""
                val recentlyUsePublicTmp = RecentlyUsePublicTmp().getInstance(item)
                if (printerName.isNotEmpty()) {
                    recentlyUsePublicTmp.saveOrUpdate("modelId = ? AND printerName = ?", item.id.toString(), printerName)
                } else {
                    recentlyUsePublicTmp.saveOrUpdate("modelId = ?", item.id.toString())
                }
                //如果是没添加recentUse 需要添加一下
                if (titles.size == 1) {
                    titles.add(0, getString(R.string.base_recently_use))
                    commonNavigator.notifyDataSetChanged()
                    currentPosition = 1
                    updateIndicatorPosition()
                    updateRecyclerView()
                }
                // 下载模板
                mTemplateVM.download(item)
                BuriedPointUtils.scanPrint("scan_template", "used_template", "${item.id}")
                SPUtils.getInstance().put("recommend_template_direction", recommendTemplate!!.printDirectionCn)
            }

        }
        // The new adapter starts with no models, so the current tab's data must be assigned again.
        updateRecyclerView()
    }

    override fun initData() {
        // Without a recommendation there is nothing to show, and confirming the dialog leaves the
        // screen.
        if (recommendTemplate == null) {
            mTipDialog.tipMsg(R.string.base_no_data).operation(R.string.base_i_know) {
                onBackPressedDispatcher.onBackPressed()
            }.show()
            return
        }
        mBinding.run {
            tvTotal.text = "${recommendTemplate!!.publicTemp?.size ?: 0}"
            rvPreview.models = recommendTemplate!!.publicTemp?.toMutableList()
            // An empty list hides both the preview area and the tab strip.
            if (rvPreview.models?.isEmpty() == true) {
                llPreviewArea.visibility = View.GONE
                clIndicator.visibility = View.GONE
            } else {
                llPreviewArea.visibility = View.VISIBLE
                clIndicator.visibility = View.VISIBLE
            }
        }
        mBinding.tvCurrent.text = "1"
        // totalLength is divided by 1000 before formatting, so 12345 becomes "12.34m" and 2000
        // becomes "2m".
        val total = getFloatNoMoreThanTwoDigits(recommendTemplate!!.totalLength / 1000f) + "m"
        mBinding.recommendConsumablesSize.text = total
        mBinding.tvLabelName.text = getDefaultEmptyText(recommendTemplate!!.cName, "")
        mBinding.tvLabelSuitableModel.text = getDefaultEmptyText(recommendTemplate!!.suitableModel, "")
        mBinding.tvLabelPaperType.text = getDefaultEmptyText(recommendTemplate!!.paperTypeCn, "")
        mBinding.tvLabelPrintDirection.text = getDefaultEmptyText(recommendTemplate!!.printDirectionCn, "")
        // Only the gap gets a unit. For example "3" shows as "3mm", while an empty or null value
        // shows as "--".
        mBinding.tvLabelGap.text = getDefaultEmptyText(recommendTemplate!!.gap, "mm")
        mBinding.tvLabelHeating.text = getDefaultEmptyText(recommendTemplate!!.heating, "")

        // Hands the recommendation to the view model, which the download and recent-template calls
        // then work with.
        mTemplateVM.initRecommendTemplate(recommendTemplate!!)

    }

    /**
     * A null or empty value gives "--"; otherwise the unit is appended as is.
     */
    private fun getDefaultEmptyText(value: String?, unit: String) = if (value.isNullOrEmpty()) "--" else (value + unit)


    //2位小数
    private fun getFloatNoMoreThanTwoDigits(number: Float): String {
        // "#.##" keeps at most two decimals and drops trailing zeros, so 1.50 formats as "1.5".
        val df = DecimalFormat("#.##")
        // 设置小数点分隔符为点号，确保是标准的数字格式
        val symbols = DecimalFormatSymbols()
        symbols.setDecimalSeparator('.')
        df.setDecimalFormatSymbols(symbols)
        // FLOOR truncates instead of rounding, so 12.349 gives "12.34", never "12.35".
        df.setRoundingMode(RoundingMode.FLOOR)
        // Going through the float's shortest string form means 12.345f is formatted as the decimal
        // 12.345, not as its slightly different binary value.
        return df.format(number.toString().toBigDecimal())
    }

    override fun startObserve() {
        mBinding.run {
            mTemplateVM.uiState.observe(this@RecommendTemplateActivity) { state ->
                if (state.showLoad) {
                    mProgressDialog.showLoading()
                } else {
                    mProgressDialog.hideLoading()
                }

                if (state.errorMsg != null) {
                    mTipDialog
                        .tipMsg(state.errorMsg)
                        .operation(R.string.base_i_know).show()
                }

                // Either answer in the font dialog opens the editor. Confirming also starts
                // downloading the missing fonts with no callback, so the editor opens without
                // waiting for the downloads.
                if (state.prtLabel != null) {
                    //检查字体
                    FontDownloadUtils.checkFontDownloadDialog(
                        this@RecommendTemplateActivity,
                        state.prtLabel!!.objectList.drawObjects,
                        object : FontDownloadUtils.FontDialogCallback {
                            override fun sure(fontLostList: List<DbFont>) {
                                FontDownloadUtils.download(fontLostList, null)
                                toEditView(state.prtLabel!!)
                            }

                            override fun cancel() {
                                toEditView(state.prtLabel!!)
                            }
                        }
                    )
                }

            }
        }
    }

    /**
     * 进入编辑界面
     * */
    internal fun toEditView(prtLabel: PrtLabel) {
        Log.e(javaClass.name, prtLabel.toString())
        val tagAttribute = TagAttribute()
        tagAttribute.run {
            name = prtLabel.fileInfo.labelName
            // A missing width or height becomes 0f; present values are converted by
            // UnitConvertUtils.getNumber.
            width = prtLabel.fileInfo.width?.let { UnitConvertUtils.getNumber(it) } ?: 0f
            height = prtLabel.fileInfo.height?.let { UnitConvertUtils.getNumber(it) } ?: 0f
            // Paper type and print direction are fixed here, whatever the label file says.
            paperType = 3
            printDirection = 1
            // The background is shown only when printBackground is exactly "yes".
            isShowBackground = "yes" == prtLabel.fileInfo.printBackground
            // A missing or non-numeric shape, column count or padding falls back to 1, 1 and 2.
            // The app-wide recommendation below may override all three.
            shapeType = prtLabel.fileInfo.shapeType?.toIntOrNull() ?: 1
            columnCount = prtLabel.fileInfo.columnCount?.toIntOrNull() ?: 1
            columnPadding = prtLabel.fileInfo.columnPadding?.toIntOrNull() ?: 2
        }

        App.recommendTemplate.value?.run {
            tagAttribute.columnCount = if (this.columnsNum > 0) this.columnsNum else 1
            tagAttribute.columnPadding = this.columnsGap
            tagAttribute.shapeType = this.getShapeType()
        }

        // The comma-separated canvasUrl becomes the editor's canvas list.
        tagAttribute.canvasList = StringUtils.getListByStringWithComma(prtLabel.fileInfo.canvasUrl)

        if (this.recommendedConsumables)
            tagAttribute.labelType = 1

        if (!TextUtils.isEmpty(prtLabel.fileInfo.backgroundType)) {
            //处理背景数据
            try {
                // toIntOrNull turns a non-numeric background type into 0.
                val imageType = prtLabel.fileInfo.backgroundType?.toIntOrNull() ?: 0
                tagAttribute.imageType = imageType
            } catch (e: NumberFormatException) {
                // 如果无法解析为整数，则可以尝试默认值
                tagAttribute.imageType = 0
            }

        }
        // 发送粘性事件，用于携带模板信息
        EventBus.getDefault().postSticky(TemplateEvent().apply {
            origin = 8
            from = 1
            this.tagAttribute = tagAttribute
            background = prtLabel.fileInfo.background
            this.prtLabel = prtLabel
        })
        // Navigation follows the sticky post, so the event is already waiting when the editor
        // starts.
        ARouter.getInstance().build("/EditModule/editView").navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
