/*
 * Loads the PDF named in the launch intent, renders each page into a ViewPager2 preview at the
 * chosen label size, and lets the user set layout, image effect, threshold, white cropping and
 * label size before going on to printing. Data moves in this order: loadData parses a PDFOpenEvent
 * after layout, then onPDFOpenEventReceive picks the file and stores it in vm.pdfFile. The
 * observer on vm.pdfFile opens the file with PdfiumCore, builds one PDFPage per page sized from
 * selectModel, and calls initPageView. Most settings write to the view model and then post
 * vm.refresh. The label list and the auto-size flag persist in SPUtils, and isWaitingForConnection
 * carries the auto-size switch across the printer-connect flow. Complete stores a PDFPrintEvent as
 * JSON in SPUtils and routes to the print screen.
 */
package com.allavio.print.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.utils.ImageUtils
import com.lxj.xpopup.XPopup
import com.allavio.base.ui.widget.KButtonGroup
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.edit.attribute.ArrangeByHolder
import com.allavio.edit.attribute.ImageTypeHolder
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.event.BuriedPointUtils
import com.allavio.print.data.bean.PDFPage
import com.allavio.print.event.PDFPrintEvent
import com.allavio.print.ui.model.LabelModel
import com.allavio.print.ui.vm.PDFPreviewViewModel
import com.allavio.print.ui.widget.PDFPreviewDialog
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintRangeTypeHolder
import com.allavio.provider.attribute.PaperTypeHolder
import com.allavio.provider.common.App
import com.allavio.provider.data.database.PDFHistory
import com.allavio.provider.event.PDFHistoryRefreshEvent
import com.allavio.provider.event.PDFOpenEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.widget.VipTipDialog
import com.shockwave.pdfium.PdfiumCore
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import evteren.ui.activity.scan.code.ScanCodeViewModel
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintActivityPdfPreviewBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.allavio.provider.data.bean.UserInfo
import java.util.Objects

/**
 * ARouter opens this screen by this path; loadData expects the "pdfPath" extra to hold a
 * PDFOpenEvent as JSON.
 */
@Route(path = "/PrintModule/PDFEditActivity")
class PDFEditActivity : BaseVBActivity<PrintActivityPdfPreviewBinding>(R.layout.print_activity_pdf_preview) {
    /**
     * Set from Pdfium when a file loads, and reset to the pdfPages size by cropResetViewPaper
     * after a deletion; the page indicator and navigation buttons depend on it.
     */
    internal var pageCount: Int = 0
    /**
     * Size of the first page as Pdfium reports it; stays 0 until a document loads, and
     * applyAutoSize then falls back to an aspect ratio of 1.
     */
    private var pageWidth: Int = 0
    private var pageHeight: Int = 0

    /**
     * Position of the last chosen image effect; it is applied to kbgImageMode in loadData and
     * passed to PDFCropActivity.
     */
    private var imageMode: Int = 0
    /**
     * Holds -1 while white cropping is off and 5 while it is on; the value is forwarded to
     * vm.setPrintWhitePadding.
     */
    private var whitePadding: Int = -1
    internal val vm by viewModel<PDFPreviewViewModel>()
    private var ivCrop: ImageView? = null
    private var flRight: LinearLayout? = null
    /**
     * Assigned in initView, so any read before initView runs throws.
     */
    internal lateinit var vpPreview: ViewPager2
    private lateinit var cropWhiteSwitch: SwitchButton
    private lateinit var tvComplete: AppCompatButton
    private lateinit var kbgImageMode: KButtonGroup
    private lateinit var tvPrintCropWhite: TextView
    private var printRangeTypeHolder: PrintRangeTypeHolder? = null
    private var paperTypeHolder: PaperTypeHolder? = null
    private val mScanCodeVM by viewModel<ScanCodeViewModel>()

    /**
     * Backs rvLabels and is written back to "pdf_label_list" on every check change, so the select
     * flags persist with it.
     */
    private var labelList: MutableList<LabelModel> = mutableListOf()
    /**
     * Opens LabelEditActivity; the Int input is ignored, and the extra uses localClassName as both
     * key and value.
     */
    private val launcher = registerForActivityResult(object : ActivityResultContract<Int, Boolean>() {
        override fun createIntent(context: Context, input: Int): Intent {
            val intent = Intent(this@PDFEditActivity, LabelEditActivity::class.java)
            intent.putExtra(localClassName, localClassName)
            return intent
        }

        // Yields true only when the returned intent carries changeLabels=true; a cancel with no
        // intent yields false.
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return intent?.getBooleanExtra("changeLabels", false) ?: false
        }

    }) { result ->
        if (result) {
            // Reloads the list the edit screen saved; the "[]" default yields an empty list, which
            // leaves the adapter and selection untouched.
            val labels = GsonUtils.fromJson<MutableList<LabelModel>>(
                SPUtils.getInstance().getString("pdf_label_list", "[]"),
                GsonUtils.getListType(LabelModel::class.java)
            )
            mBinding.rvLabels.models = labels
            labelList = labels
            if (labels.isNotEmpty()) {
                // Keeps the previous size selected by matching width and height, e.g. a 100x150
                // selection that is now at index 3 gives 3; if that size was removed, -1 becomes
                // 0.
                val selectIndex = labels.indexOfFirst {
                    it.width == selectModel?.width && it.height == selectModel?.height
                }.let { curSelect -> if (curSelect == -1) 0 else curSelect }

                // All flags are cleared first because the single-mode adapter should end with
                // exactly one checked item.
                labels.forEach { it.select = false }
                mBinding.rvLabels.bindingAdapter.setChecked(selectIndex, true)
                selectModel = labels[selectIndex]
            }
        }
    }

    internal val loading by lazy {
        XPopup.Builder(this@PDFEditActivity).isLightStatusBar(true).dismissOnTouchOutside(false).dismissOnTouchOutside(false).asLoading()
    }
    /**
     * Current label size in mm; it stays null until initLabelSize runs, and its width seeds
     * UnitHelper for mm-to-px conversion.
     */
    private var selectModel: LabelModel? = null
    private lateinit var sbAutoSize: SwitchButton
    /**
     * Set when auto size is switched on with no printer connected; the next deviceInfo change or
     * onResume, whichever comes first, consumes and clears it.
     */
    private var isWaitingForConnection = false
    /**
     * The label width captured the first time auto size applies, so switching auto size off can
     * restore it; 0 means nothing has been captured yet.
     */
    private var originalWidth: Float = 0f
    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init()
        // initLabelSize must run before rvLabels is set up at the end of this method, which reads
        // labelList and selectModel.
        if (selectModel == null) {
            initLabelSize()
        }
        paperTypeHolder = PaperTypeHolder(this)
        printRangeTypeHolder = PrintRangeTypeHolder(this)
        // The pdfFile observer uses core!!, so core has to exist before loadData sets a file.
        core = PdfiumCore(this)
        flRight = findViewById(R.id.llCrop)
        ivCrop = findViewById(R.id.print_iv_crop)
        tvComplete = findViewById<AppCompatButton>(R.id.btnComplete)
        vpPreview = findViewById(R.id.vpPdf)
        tvPrintCropWhite = findViewById(R.id.tv_print_crop_white)
        kbgImageMode = findViewById(R.id.kbPrintEffect)
        cropWhiteSwitch = findViewById<SwitchButton>(R.id.print_sb_print_crop_white)
        sbAutoSize = findViewById(R.id.sbAutoSize)
        
        val savedAutoSize = SPUtils.getInstance().getBoolean("pdf_auto_size_enabled", false)
        // Restored without firing the listener, so a saved true does not start the connect flow at
        // launch.
        sbAutoSize.setCheckedNoEvent(savedAutoSize)
        vm.isAutoSize.value = savedAutoSize
        
        // The label list is locked only while a printer is connected; otherwise the later
        // applyAutoSize call from the pdfFile observer turns the saved flag off.
        if (savedAutoSize) {
            val isConnected = App.deviceInfo.value?.address?.isNotEmpty() == true
            if (isConnected) {
                mBinding.rvLabels.isEnabled = false
                mBinding.rvLabels.alpha = 0.5f
            }
        }
        
        sbAutoSize.setOnCheckedChangeListener { _, checked ->
            val isConnected = App.deviceInfo.value?.address?.isNotEmpty() == true
            // Switching on without a connection reverts the switch, marks the wait, and opens the
            // connect flow; the deviceInfo observer or onResume finishes the job.
            if (checked) {
                if (!isConnected) {
                    sbAutoSize.setCheckedNoEvent(false)
                    isWaitingForConnection = true
                    
                    ConnectManager.open(this@PDFEditActivity)
                    BuriedPointUtils.connectSelectInPrintSetting()
                    return@setOnCheckedChangeListener
                }
                
                mBinding.rvLabels.isEnabled = false
                mBinding.rvLabels.alpha = 0.5f
                
                SPUtils.getInstance().put("pdf_auto_size_enabled", true)
                vm.isAutoSize.value = true
                
                applyAutoSize()
            } else {
                // Restores the captured width and keeps the current height/width ratio, e.g.
                // originalWidth 100 with the current 48x64 gives a ratio of 1.333 and a size of
                // 100x133.3; null sizes fall back to 100x150.
                if (originalWidth > 0) {
                    val currentAspectRatio = (vm.height.value ?: 150f) / (vm.width.value ?: 100f)
                    vm.setWidth(originalWidth)
                    vm.setHeight(originalWidth * currentAspectRatio)
                }
                
                mBinding.rvLabels.isEnabled = true
                mBinding.rvLabels.alpha = 1.0f
                
                SPUtils.getInstance().put("pdf_auto_size_enabled", false)
                vm.isAutoSize.value = false
                vm.refresh.postValue(true)
            }
        }

        // The VIP icon on the crop-white label appears only when App.isCN is true.
        if (App.isCN.value == true) {
            tvPrintCropWhite.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.base_icon_vip,0)
            tvPrintCropWhite.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.normal_16dp)
        }else {
            tvPrintCropWhite.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            tvPrintCropWhite.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.normal_0dp)
        }

        // Does nothing until onPDFOpenEventReceive sets history; the event travels through SPUtils
        // under "sp_pdf_print_event", not as an intent extra.
        tvComplete.setOnClickListener {
            val width = vm.width.value ?: 100f
            val height = vm.height.value ?: 150f
            val currentHistory = history
            if (currentHistory != null) {
                val event = PDFPrintEvent(
                    currentHistory, width.toDouble(), height.toDouble(),
                    vm.pdfPages.value ?: mutableListOf(),
                )
                SPUtils.getInstance().put("sp_pdf_print_event", GsonUtils.toJson(event))
                ARouter.getInstance().build("/PrintModule/PDFPrintActivity").navigation()
            }
        }

        val imageTypeHolder = ImageTypeHolder(this)
        kbgImageMode.setAdapter(imageTypeHolder.adapter)
        
        // The threshold controls start disabled, and the effect listener enables them only for
        // position 1.
        mBinding.llPrintDefinition.isEnabled = false
        mBinding.llPrintDefinition.alpha = 0.5f
        mBinding.isbThreshold.isEnabled = false
        mBinding.isbThreshold.alpha = 0.5f
        kbgImageMode.setOnItemClickListener { _, position ->
            vm.setDisplayMode(position) // 设置显示模式
            imageMode = position
            vm.refresh.postValue(true) // 刷新

            // Only position 1 uses the threshold, so the seek bar and its row are enabled and
            // fully opaque only then.
            val enabled = position == 1
            mBinding.llPrintDefinition.isEnabled = enabled
            mBinding.llPrintDefinition.alpha = if (enabled) 1.0f else 0.5f
            mBinding.isbThreshold.isEnabled = enabled
            mBinding.isbThreshold.alpha = if (enabled) 1.0f else 0.5f
            // Analytics label per effect position; any unknown position reports the same label as
            // position 0.
            BuriedPointUtils.documentData("doc_effect", when(position){
                0 -> "原图"
                1 -> "黑白"
                2 -> "灰阶"
                else -> "原图"
            })
        }

        cropWhiteSwitch.setOnCheckedChangeListener { _, isChecked ->
            BuriedPointUtils.documentData("doc_auto_crop", isChecked.toString())
            // In the CN region the switch requires a logged-in VIP; otherwise it is reverted
            // without an event, so whitePadding and the preview stay unchanged.
            if (true == App.isCN.value) {
                if (App.userEntity.value == null) {
                    ARouter.getInstance().build("/UserModule/accountLogin").navigation()
                    cropWhiteSwitch.setCheckedNoEvent(false)
                    return@setOnCheckedChangeListener
                }
                
                if (!Objects.requireNonNull<UserInfo>(App.userEntity.value).isVip) {
                    // 显示VIP提示对话框
                    VipTipDialog(this@PDFEditActivity)
                        .tipMsg(getString(R.string.base_tip_upgrade_vip_to_get_more_service))
                        .operation {
                            ARouter.getInstance().build("/UserModule/accountVip").navigation()
                        }
                        .showDialog()

                    cropWhiteSwitch.setCheckedNoEvent(false)
                    return@setOnCheckedChangeListener
                }
            }
            // The padding value sent to the view model is 5 when on and -1 when off.
            whitePadding = if (isChecked) 5 else -1
            vm.setPrintWhitePadding(whitePadding)
            vm.refresh.postValue(true)
        }
        ivCrop?.visibility = if (App.isCn()) View.VISIBLE else View.GONE

        // Same login and VIP gate as the crop-white switch, then PDFCropActivity starts with the
        // current imageMode.
        flRight?.clickWithTrigger {
            BuriedPointUtils.documentData("click_event", "裁剪")
            val cn = true == App.isCN.value
            if (cn) {
                if (App.userEntity.value == null) {
                    ARouter.getInstance().build("/UserModule/accountLogin").navigation()
                    return@clickWithTrigger
                }
                if (!Objects.requireNonNull<UserInfo>(App.userEntity.value).isVip) {
                    // 显示VIP提示对话框
                    VipTipDialog(this@PDFEditActivity)
                        .tipMsg(getString(R.string.base_tip_upgrade_vip_to_get_more_service))
                        .operation {
                            ARouter.getInstance().build("/UserModule/accountVip").navigation()
                        }
                        .showDialog()

                    return@clickWithTrigger
                }
            }
            scope(Dispatchers.IO) {
                PDFCropActivity.start(this@PDFEditActivity, imageMode)
            }
        }
        mBinding.run {
            ivBack.clickWithTrigger {
                onBackPressedDispatcher.onBackPressed()
            }

            val arrangeByHolder = ArrangeByHolder(this@PDFEditActivity)
            kbArrangeBy.setAdapter(arrangeByHolder.adapter)
            // Position 2 is preselected; in the analytics mapping below, position 2 and above
            // share one label.
            kbArrangeBy.setItemPosition(2)

            kbArrangeBy.setOnItemClickListener { _, position ->
                vm.setScaleType(position) // 设置排列方式
                vm.refresh.postValue(true) // 刷新
                BuriedPointUtils.documentData("doc_arrange", when(position){
                    0 -> "填充"
                    1 -> "拉伸"
                    else -> "等比"
                })
            }

            //阈值
            isbThreshold.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {}

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}

                // The threshold is applied only when the finger lifts, and only to the page at
                // vpPreview.currentItem; a null seekBar gives 128.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    // 更新当前页的threshold
                    vm.updateThreshold(vpPreview.currentItem, seekBar?.progress?.toFloat() ?: 128f)
                    val progress = seekBar?.progress
                    tvDefinitionValue.text = progress.toString()
                    vm.refresh.postValue(true)
                }
            })

            // 删除
            llDelete.clickWithTrigger(10) {
                ActivityUtils.showDeleteTip(this@PDFEditActivity,
                    getString(R.string.base_delete_page),
                    getString(R.string.base_sure_to_delete_page_tip),
                    {
                        // The current page is removed from the list in place, the list is
                        // reassigned to notify observers, and the pager is rebuilt; the size check
                        // skips an index past the end.
                        vm.pdfPages.value?.let { list ->
                            if (list.size > vpPreview.currentItem) {
                                list.removeAt(vpPreview.currentItem)
                                vm.pdfPages.value = list
                                cropResetViewPaper()
                            }
                        }
                        vm.refresh.postValue(true)
                        BuriedPointUtils.documentData("click_event", "删除")
                    },
                    {})
            }
            
            llSize.clickWithTrigger(10) {
                // The argument is ignored by the launcher's contract.
                launcher.launch(0)
            }

            dtvImageEffect.clickWithTrigger(2000) {
                mScanCodeVM.getPicPrintEffectHelp()
            }

            // singleMode keeps one label checked; onChecked runs both for the item that is
            // unchecked and for the one that is checked.
            rvLabels.linear().divider {
                setDrawable(R.drawable.divider_grid)
                includeVisible = true
            }.setup {
                addType<LabelModel>(R.layout.item_pdf_label)
                singleMode = true
                onChecked { position, checked, _ ->
                    val model = getModel<LabelModel>(position)
                    if (checked) {
                        // UnitHelper is re-initialised with the new label width before the sizes
                        // change, so later mm-to-px conversions follow this label.
                        UnitHelper.init(model.width, ScreenUtils.getScreenWidth())
                        vm.setWidth(model.width)
                        vm.setHeight(model.height)
                        vm.refresh.postValue(true)
                    }
                    model.select = checked
                    selectModel = model
                    model.notifyChange()
                    // Saved on every check change, so the next launch restores the same selected
                    // flag.
                    SPUtils.getInstance().put("pdf_label_list", GsonUtils.toJson(labelList))
                }
                onClick(R.id.item) {
                    // 如果选中自动大小，不允许切换labels
                    if (vm.isAutoSize.value == true) {
                        return@onClick
                    }
                    val itemModel = getModel<LabelModel>()
                    if (itemModel.select) {
                        return@onClick
                    }
                    // The size reported to analytics is in inches or mm, depending on the app's
                    // unit setting.
                    if (App.isInchUnit()) {
                        BuriedPointUtils.documentData("doc_size",
                            "${UnitConvertUtils.convertMmToInch(itemModel.width, true)}inX" +
                            "${UnitConvertUtils.convertMmToInch(itemModel.height, true)}in")
                    }else {
                        BuriedPointUtils.documentData("doc_size", "${itemModel.width}mmX${itemModel.height}mm")
                    }

                    setChecked(modelPosition, true)
                }
            }.models = labelList

            // selectModel comes from labelList in initLabelSize, so indexOf finds it.
            rvLabels.bindingAdapter.setChecked(labelList.indexOf(selectModel), true)
        }
    }

    /**
     * Loads the saved list or five default sizes (width x height in mm), then keeps the first item
     * flagged select and clears the others.
     */
    private fun initLabelSize()  {
        val labels = GsonUtils.fromJson<MutableList<LabelModel>>(
            SPUtils.getInstance().getString("pdf_label_list", "[]"),
            GsonUtils.getListType(LabelModel::class.java)
        ).let { list ->
            if (list.isEmpty()) {
                mutableListOf(
                    LabelModel(76f, 100f),
                    LabelModel(76f, 127f),
                    LabelModel(100f, 100f),
                    LabelModel(100f, 150f),
                    LabelModel(100f, 200f),
                )
            }else {
                list
            }
        }
        labelList = labels

        // e.g. saved flags [false, true, true] select index 1 and clear index 2; if no item is
        // flagged, index 0 is selected below.
        labels.forEachIndexed { _, item ->
            if (item.select && selectModel == null) {
                selectModel = item
            }else {
                item.select = false
            }
        }
        if (selectModel == null) {
            selectModel = labels[0]
            labels[0].select = true
        }
        UnitHelper.init(selectModel?.width ?: 100f, ScreenUtils.getScreenWidth())
    }
    
    /**
     * Sets the width to the printer head width in mm and the height to width divided by the page
     * aspect ratio.
     */
    private fun applyAutoSize() {
        val deviceInfo = App.deviceInfo.value
        if (deviceInfo?.address?.isNotEmpty() == true) {
            // The width is captured only once, so repeated calls do not overwrite the pre-auto
            // width with an auto one.
            if (originalWidth == 0f) {
                originalWidth = vm.width.value ?: selectModel?.width ?: 100f
            }
            
            // The fallback converts head dots to mm, e.g. 384 dots at 203 dpi gives 384 * 25.4 /
            // 203 ≈ 48.05 mm; a dpi of 0 or below uses 203.
            val headWidthMm = deviceInfo.printerBean?.printHeadWidthMm?.toFloatOrNull()
                ?: run {
                    // 没有打印头宽度时按打印头点数和 DPI 换算为毫米
                    val dpi = deviceInfo.printerDpi.takeIf { it > 0 } ?: 203
                    deviceInfo.printerHeadWidth * 25.4f / dpi
                }
            
            // e.g. a 612x792 page gives a ratio of 0.7727, so a 48.05 mm width yields a height of
            // about 62.2 mm.
            val aspectRatio = if (pageWidth > 0 && pageHeight > 0) {
                pageWidth.toFloat() / pageHeight.toFloat()
            } else {
                1f
            }
            
            val width = headWidthMm
            val height = width / aspectRatio
            
            vm.setWidth(width)
            vm.setHeight(height)
            vm.refresh.postValue(true)
        } else {
            // With no connection, auto size is turned fully off: the switch, the view model, the
            // saved flag and the label list lock.
            sbAutoSize.setCheckedNoEvent(false)
            vm.isAutoSize.value = false
            SPUtils.getInstance().put("pdf_auto_size_enabled", false)
            mBinding.rvLabels.isEnabled = true
            mBinding.rvLabels.alpha = 1.0f
        }
    }
    
    /**
     * 添加新的页面列表
     * @param curPage 当前页面
     * @param copyPage 被复制的页面
     * @param pageList 页面列表
     */
    internal fun addNewPageList(curPage: PDFPage, copyPage: PDFPage, pageList: MutableList<PDFPage>) {
        // 需要平均分割时，按横向和纵向分割数拆分页面
        if (curPage.isNeedAvg) {
            // The isNeedAvg check reads curPage, but the split counts come from copyPage; copies
            // go in row-major order with part = y * cols + x.
            val widthSplitCount = copyPage.dividerHorizontalCount
            val heightSplitCount = copyPage.dividerVerticalCount

            for (y in 0 until heightSplitCount) {
                for (x in 0 until widthSplitCount) {
                    // e.g. 2 columns and 3 rows add 6 copies with parts 0..5, and row 1, column 1
                    // gets 1*2+1 = 3; a count of 0 adds nothing.
                    pageList.add(copyPage.copy().apply { part = y * widthSplitCount + x })
                }
            }
        } else {
            // 不需要分割，直接添加整页
            pageList.add(copyPage)
        }
    }

    /**
     * 重置ViewPager视图
     */
    internal fun cropResetViewPaper() {
        // Recounts the pages, rebuilds the adapter, then returns to the previous index clamped to
        // the new last page, e.g. index 4 of 5 after one delete becomes 3.
        val size = vm.pdfPages.value?.size ?: 0
        pageCount = size

        // Read before initPageView replaces the adapter.
        var currentItem = vpPreview.currentItem
        initPageView()
        if (currentItem >= pageCount) {
            currentItem = pageCount - 1
        }
        vpPreview.setCurrentItem(currentItem, false)
    }

    /**
     * Set by onPDFOpenEventReceive; Complete acts only when it is non-null.
     */
    private var history: PDFHistory? = null
    /**
     * Kept so initPageView can unregister the old callback before registering a new one, instead
     * of stacking them across rebuilds.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    internal var core: PdfiumCore? = null

    /**
     * On the IO dispatcher, renders the current page at the pager's measured size and computes an
     * Otsu threshold.
     */
    private fun initThreshold() {
        scope(Dispatchers.IO) {
            vm.pdfFile.value?.let { file ->
                var bitmap: Bitmap? = null
                try {
                    core?.apply {
                        val pdfDocument = newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
                        try {
                        val index = vpPreview.currentItem
                        openPage(pdfDocument, index)
                        val width = mBinding.vpPdf.measuredWidth
                        val height = mBinding.vpPdf.measuredHeight
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        renderPageBitmap(pdfDocument, bitmap, index, 0, 0, width, height, true)

                        val threshold: Int = ImageUtils.getOtsuThreshold(bitmap)
                        LogUtils.d("threshold: $threshold")
                        // View work and vm.setThreshold run on the main thread; the seek bar is
                        // updated without notifying its listener.
                        runMain {
                            vm.setThreshold(threshold)
                            val isbThreshold = ViewFindUtils.find<IndicatorSeekBar>(window.decorView, R.id.isbThreshold)
                            isbThreshold.setProgressNotNoticeChange(threshold)
                            ViewFindUtils.find<TextView>(window.decorView, R.id.tv_definition_value).text = threshold.toString()
                        }
                        } finally {
                            // Closes the document whether or not rendering succeeds.
                            closeDocument(pdfDocument)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    bitmap?.recycle()
                }
            }
        }
    }

    override fun initData() {
        loadData()
    }

    var historyData: String? = null
    /**
     * Reads the "pdfPath" extra, registers the observers, then parses the extra.
     */
    private fun loadData() {
        // The document the caller opened, as it routes here ("pdfPath": a PDFOpenEvent in JSON).
        historyData = intent.getStringExtra("pdfPath")
        // Observers are registered before pdfFile can be set, so the first file emits into them.
        startObserve()
        kbgImageMode.setItemPosition(imageMode)
        // Posted so vpPdf has been measured; its height becomes vm.maxHeight before the file
        // loads.
        mBinding.vpPdf.post {
            vm.maxHeight.value = mBinding.vpPdf.measuredHeight
            historyData?.let {
                val openEvent = GsonUtils.fromJson(it, PDFOpenEvent::class.java)
                onPDFOpenEventReceive(openEvent)
            }
        }

    }

    override fun startObserve() {
        // Rebuilds vm.pdfPages from the file each time a non-null file is set.
        vm.pdfFile.observe(this) { file ->
            if (file == null) { return@observe}
            try {
                val pdfDocument = core!!.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
                this@PDFEditActivity.pageCount = core!!.getPageCount(pdfDocument)
                // Clears first so a reload does not append duplicates.
                vm.pdfPages.value?.clear()

                core!!.openPage(pdfDocument, 0)
                // The first page's size serves as the source rect for every page.
                pageWidth = core!!.getPageWidth(pdfDocument, 0)
                pageHeight = core!!.getPageHeight(pdfDocument, 0)
                
                // 如果 selectModel 为空,初始化标签大小
                if (selectModel == null) {
                    initLabelSize()
                }
                
                // Label mm are converted to px through UnitHelper; a zero size closes the document
                // and leaves no pages.
                val width = UnitHelper.mm2pxFloat(selectModel?.width ?: 0f).toInt()
                val height = UnitHelper.mm2pxFloat(selectModel?.height ?: 0f).toInt()
                if (width == 0 || height == 0) {
                    core!!.closeDocument(pdfDocument)
                    return@observe
                }
                val originalPage = RectF(0.0f, 0f, pageWidth.toFloat(), pageHeight.toFloat())
                for (index in 0 until pageCount) {
                    vm.pdfPages.value?.let {
                        // Each page gets its index, the shared rect, and the label size in px.
                        val page = PDFPage(index, originalPage)
                        page.apply {
                            this.width = width
                            this.height = height
                        }
                        it.add(page)
                    }
                }
                initPageView()
                core!!.closeDocument(pdfDocument)
                
                // Auto size runs only after the pages exist and pageWidth/pageHeight are known.
                if (vm.isAutoSize.value == true) {
                    applyAutoSize()
                }
            } catch (e: Throwable) {
                // Any failure, including a null core, disables Complete and shows a load-failed
                // toast.
                tvComplete.isEnabled = false
                e.printStackTrace()
                Toaster.showShort(getString(R.string.print_hint_load_pdf_file_failed))
            }
        }

        // Shows or hides the loading view, dispatches the first banner, then calls clean() on the
        // state.
        mScanCodeVM.uiState.observe(this){
            if (it.showLoad){
                ActivityUtils.showHmLoading(this@PDFEditActivity)
            }else {
                ActivityUtils.hideHmLoading(this@PDFEditActivity)
            }

            if (!it.banners.isNullOrEmpty()) {
                // 分发第一个 banner
                BannerDispatchHelper.dispatch(
                    App.userEntity.value?.userId ?: "",
                    it.banners!![0],
                    it.bannerName ?: ""
                )
            }

            mScanCodeVM.uiState.clean()
        }

        App.deviceInfo.observe(this) {
            // Acts only while a connect flow started by the auto-size switch is pending.
            if (!isWaitingForConnection) {
                return@observe
            }
            
            val isConnected = it?.address?.isNotEmpty() == true
            isWaitingForConnection = false
            
            if (isConnected) {
                sbAutoSize.setCheckedNoEvent(true)
                vm.isAutoSize.value = true
                SPUtils.getInstance().put("pdf_auto_size_enabled", true)
                
                mBinding.rvLabels.isEnabled = false
                mBinding.rvLabels.alpha = 0.5f
                
                applyAutoSize()
            } else {
                sbAutoSize.setCheckedNoEvent(false)
                vm.isAutoSize.value = false
                SPUtils.getInstance().put("pdf_auto_size_enabled", false)
                mBinding.rvLabels.isEnabled = true
                mBinding.rvLabels.alpha = 1.0f
            }
        }
    }

    /**
     * Installs a new adapter on each call; each bind opens the file, renders page.page at
     * page.width x page.height, and closes it.
     */
    private fun initPageView() = mBinding.run {
        // The page bar, its callback and its buttons are set up only for more than one page.
        rlPage.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
        // Saving is disabled so the pager does not restore old state onto a freshly built adapter.
        vpPreview.setSaveEnabled(false)
        vpPreview.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val imageView = ImageView(parent.context)
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return object : RecyclerView.ViewHolder(imageView) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val page = vm.pdfPages.value?.getOrNull(position) ?: return
                val file = vm.pdfFile.value ?: return
                val pdfCore = core ?: return
                // 按页面尺寸渲染预览图
                val document = pdfCore.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
                pdfCore.openPage(document, page.page)
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                pdfCore.renderPageBitmap(document, bitmap, page.page, 0, 0, page.width, page.height, true)
                pdfCore.closeDocument(document)
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }

            override fun getItemCount(): Int = vm.pdfPages.value?.size ?: 0
        }
        pageChangeCallback?.let { vpPdf.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        if (pageCount > 1) {
            vpPdf.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Skips positions past the end of the list, which can happen after a deletion.
                    if (position >= (vm.pdfPages.value?.size ?: 0)) {
                        return
                    }
                    tvPage.text = StringUtils.builder(position + 1, "/", pageCount)

                    // Restores this page's stored threshold, or 128 when none is stored.
                    isbThreshold.setProgressNotNoticeChange(vm.pdfPages.value?.get(position)?.threshold?.toFloat() ?: 128f)
                    tvDefinitionValue.text = vm.pdfPages.value?.get(position)?.threshold.toString()

                    checkPageState()
                }
            }.also { pageChangeCallback = it })
            tvPage.text = StringUtils.builder(1, "/", pageCount)
            ibFirstPage.clickWithTrigger {
                vpPdf.setCurrentItem(0, true)
            }
            ibLasePage.clickWithTrigger {
                vpPdf.setCurrentItem(vpPdf.currentItem - 1, true)
            }
            ibNextPage.clickWithTrigger {
                vpPdf.setCurrentItem(vpPdf.currentItem + 1, true)
            }
            ibEndPage.clickWithTrigger {
                vpPdf.setCurrentItem(pageCount - 1, true)
            }
            tvPage.clickWithTrigger {
                // Opens a page preview dialog, handing it the page list, core and a newly opened
                // document.
                val pageDialog = PDFPreviewDialog(this@PDFEditActivity)
                val descriptor = ParcelFileDescriptor.open(vm.pdfFile.value, ParcelFileDescriptor.MODE_READ_ONLY)
                val document = core!!.newDocument(descriptor)
                pageDialog.initPdfPages(vm.pdfPages.value ?: mutableListOf(), core!!, document)
                pageDialog.showDialog()
            }
        }
    }

    private fun onPDFOpenEventReceive(event: PDFOpenEvent) {
        // Uses the converted file when convertPath is set, otherwise the original path; a missing
        // file shows a toast and returns before pdfFile is set.
        history = event.history
        // Stamps the open time on history before the history refresh event is posted.
        history?.openTime = System.currentTimeMillis()
        try {
            // 优先使用转换后的文件
            val convertPath = history?.convertPath
            val file = if (history == null || convertPath == null) {
                history?.path
            }else {
                history?.convertPath
            }?.let {
                File(it)
            }
            // 检查文件是否存在
            if (file != null) {
                if (!file.exists()) {
                    Toaster.showShort(this@PDFEditActivity.getString(R.string.base_file_no_found_exception))
                    return
                }
            }
            mBinding.tvTitle.text = history?.name
            vm.pdfFile.value = file

            tvComplete.isEnabled = true
            // Posted after pdfFile is set and Complete is enabled.
            EventBus.getDefault().post(PDFHistoryRefreshEvent())
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.showShort(this@PDFEditActivity.getString(R.string.print_hint_load_pdf_file_failed))
        }
        // Runs even when loading failed or the file was missing; the IO block inside it returns
        // early while pdfFile is null.
        initThreshold()
    }

    /**
     * Enables the navigation buttons from the 1-based current page, e.g. page 1 of 5 disables
     * first and previous, and page 3 of 5 enables all four.
     */
    fun checkPageState() = mBinding.run {
        val current = vpPdf.currentItem + 1
        val pages = pageCount
        ibFirstPage.isEnabled = current > 1
        ibLasePage.isEnabled = current > 1
        ibNextPage.isEnabled = current < pages
        ibEndPage.isEnabled = current < pages
    }

    
    /**
     * Finishes a pending connect wait when the user returns without deviceInfo having changed; the
     * flag is cleared either way, and with no connection the switch stays off.
     */
    override fun onResume() {
        super.onResume()
        if (isWaitingForConnection) {
            val deviceInfo = App.deviceInfo.value
            val isConnected = deviceInfo?.address?.isNotEmpty() == true
            isWaitingForConnection = false
            if (isConnected) {
                sbAutoSize.setCheckedNoEvent(true)
                vm.isAutoSize.value = true
                SPUtils.getInstance().put("pdf_auto_size_enabled", true)
                mBinding.rvLabels.isEnabled = false
                mBinding.rvLabels.alpha = 0.5f
                applyAutoSize()
            }
        }
    }

}
