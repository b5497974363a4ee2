/*
 * Lists documents in two tabs: tab index 0 scans device storage for files whose extensions are in
 * FILE_TYPES, and any other index loads saved PDFHistory records from DatabaseHelper. Both tabs
 * fill the shared histories list that backs one RecyclerView adapter. changeState is the single
 * reload entry point and is reached from initData, tab clicks, pull-to-refresh and
 * PDFHistoryRefreshEvent. The local-file import flow posts that event back to this activity.
 * Tapping a PDF opens it in the edit screen at once, while other types are first converted to PDF
 * on a server and cached under AppUtils.getPDFConvertPath().
 */
package com.allavio.print.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.widget.StatusAction
import com.evbelor.lib.mvvm.widget.StatusLayout
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.ScaleTransitionPagerTitleView
import com.allavio.base.utils.AppIntentUtil
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.FileHelper
import com.allavio.base.utils.FileUriUtils
import com.allavio.base.utils.FileUtils
import com.allavio.base.utils.FormatUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.data.database.PDFHistory
import com.allavio.provider.event.PDFHistoryRefreshEvent
import com.allavio.provider.event.PDFOpenEvent
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.DatabaseHelper
import com.allavio.provider.utils.ThreadHelper
import evteren.ui.activity.scan.code.ScanCodeViewModel
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateActivityPdfHistoryBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.function.Consumer
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * pdf 历史页面
 */
@Route(path = "/TemplateModule/pdfHistoryActivity")
class PDFMainActivity :
    BaseVBActivity<TemplateActivityPdfHistoryBinding>(R.layout.template_activity_pdf_history),
    StatusAction {

    /**
     * Selected tab index. 0 means a file-system scan and any other value means database history.
     * It also picks which confirmation text removeDocItem shows.
     */
    private var docType = 0
    /**
     * Pull-to-refresh sets this to true and every other reload trigger sets it to false first.
     * Only reloadHistories reads it, to decide whether an empty result deserves a toast.
     */
    private var isRefresh = false
    /**
     * Single backing list for both tabs. Each reload clears and refills it, then reassigns it as
     * the adapter's models so the RecyclerView shows the new contents.
     */
    private val histories = mutableListOf<PDFHistory>()
    private val docTypeNames = mutableListOf<String>()
    private var refreshLayout: SwipeRefreshLayout? = null
    private var fileHelper: FileHelper? = null
    private var llImport: LinearLayout? = null
    private var llImportTip: LinearLayout? = null
    private var llImportFromWechat: LinearLayout? = null
    private var llImportFromQq: LinearLayout? = null
    private var mcDocType: MagicIndicator? = null
    /**
     * Assigned in initView before any row's more-button can be tapped. One dialog instance is
     * shared by every row.
     */
    private lateinit var kAlertView: KAlertView
    private val scanCodeVM by viewModel<ScanCodeViewModel>()

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires. A picked file is copied into cacheDir, checked against FILE_TYPES, copied again
     * into the "share/doc" files directory, and then a refresh event is posted.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A cancelled pick, or a result without a data URI, ends here with no feedback.
                val uri = result.data?.data
                uri?.let {
                    // getFilePathFromUri does its copying on a worker thread and calls back on the
                    // UI thread, so the checks and toasts below run on the main thread.
                    getFilePathFromUri(it) { filePath ->
                        if (filePath.isNullOrEmpty()) {
                            Toaster.showShort(R.string.edit_excel_data_is_null)
                        } else {
                            // This is a case-sensitive suffix match. "report.PDF" matches ".PDF",
                            // but "report.Pdf" matches no entry and gets the toast below.
                            val typeSupport = FILE_TYPES.firstOrNull {
                                filePath.endsWith(it)
                            }
                            if (typeSupport == null) {
                                Toaster.showShort(
                                    getString(R.string.base_file_ext_not_fit)
                                )
                                return@getFilePathFromUri
                            }
                            Log.d("File Path", filePath)
                            val sourceFile = File(filePath)
                            // If the path does not exist, for example a file: URI pointing at a
                            // missing file, the import ends silently.
                            if (sourceFile.exists()) {
                                // The copy keeps the source file name, so importing two files with
                                // the same name targets the same destination path.
                                val destinationFile = File(
                                    AppUtils.getRootFilesDir("share/doc").absolutePath,
                                    sourceFile.name
                                )
                                val copyResult =
                                    FileUtils.copyFile(filePath, destinationFile.absolutePath)
                                if (copyResult) {
                                    // This activity subscribes to PDFHistoryRefreshEvent itself,
                                    // so this post reloads the selected tab through changeState.
                                    EventBus.getDefault().post(PDFHistoryRefreshEvent())
                                } else {
                                    Toaster.showShort("文件复制失败")
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        llImport = findViewById(R.id.template_ll_pdf_import_from)
        llImportTip = findViewById(R.id.template_ll_pdf_import_from_tip)
        llImportFromWechat = findViewById(R.id.template_ll_pdf_import_from_wechat)
        llImportFromQq = findViewById(R.id.template_ll_pdf_import_from_qq)
        refreshLayout = findViewById(R.id.template_pdf_history_refresh)
        findViewById<TextView>(R.id.template_tv_open_qq_or_wechat_tip).text = getString(
            R.string.base_open_wechat_or_qq_app,
            "PDF、Word、Excel、PPT"
        )
        ClickUtils.applySingleDebouncing(findViewById<View>(R.id.template_pdf_history_back)) {
            onBackPressedDispatcher.onBackPressed()
        }
        // The menu gets a single label, so position 0, the delete action, is the only option the
        // ivMore handler below reacts to.
        val deleteText = getString(R.string.template_delete)
        val strings = mutableListOf(deleteText)
        val res = mutableListOf(
            R.drawable.base_svg_delete_circle,
            R.drawable.base_svg_edit_squ,
            R.drawable.base_svg_print_circle,
        )
        kAlertView = KAlertView(this, strings, res, false)
        // The empty state stays visible until a scan or database load reports rows.
        showEmptyView()

        mcDocType = findViewById(R.id.template_mi_pdf_history)
        // Single-column grid with dividers. Both tabs share this adapter and its one row type,
        // PDFHistory.
        mBinding.templateRvPdfHistory.grid(1).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<PDFHistory>(R.layout.template_item_pdf_history)
            onClick(R.id.item) {
                val pdfHistory = getModel<PDFHistory>()
                // Only an exact ".pdf" or ".PDF" suffix opens directly. The row is wrapped in
                // PDFOpenEvent, serialized to JSON and passed as the "pdfPath" string extra.
                if (pdfHistory.path?.endsWith(".pdf") == true || pdfHistory.path?.endsWith(".PDF") == true) {
                    ARouter.getInstance().build("/PrintModule/PDFEditActivity")
                        .withString("pdfPath", GsonUtils.toJson(PDFOpenEvent(pdfHistory)))
                        .navigation()
                } else {
                    // Conversion runs on the IO dispatcher and each UI step hops back with
                    // runMain. Every exit path (cache hit, bad code, empty url, success,
                    // exception) hides the loading dialog shown here.
                    scopeNetLife(dispatcher = Dispatchers.IO) {
                        runMain {
                            ActivityUtils.showHmLoading(this@PDFMainActivity)
                        }
                        try {
                            // The cache name is the last path segment with ".pdf" appended. For
                            // example, "/x/report.v2.docx" becomes "report.v2.docx.pdf", so
                            // "report.doc" and "report.xls" map to different converted files.
                            val convertPDFHelpFileName =
                                "${pdfHistory.path?.split("/")?.last()}.pdf"

                            val convertPDFHelpFilePath =
                                "${AppUtils.getPDFConvertPath()}/${convertPDFHelpFileName}"
                            // A file converted earlier under the same cache name is reused, and no
                            // network call is made.
                            if (File(convertPDFHelpFilePath).exists()) {
                                val postcard = ARouter.getInstance()
                                    .build("/PrintModule/PDFEditActivity")
                                // A copy is changed so the row held by the adapter keeps its
                                // original path.
                                val convertedHistory = GsonUtils.fromJson(GsonUtils.toJson(pdfHistory), PDFHistory::class.java).apply {
                                    path = convertPDFHelpFilePath
                                    convertPath = convertPDFHelpFilePath
                                }
                                postcard
                                    .withString("pdfPath", GsonUtils.toJson(PDFOpenEvent(convertedHistory)))
                                    .navigation()
                                runMain {
                                    ActivityUtils.hideHmLoading(this@PDFMainActivity)
                                }
                                return@scopeNetLife
                            }
                            // BusinessRequestMap.create supplies the time_stamp, signature and
                            // is_overseas values sent with the upload. If pdfHistory.path is null,
                            // the !! throws, and the catch block shows the failure toast.
                            val paramMap: Map<String, String?> =
                                BusinessRequestMap.create(
                                    "file" to File(pdfHistory.path!!),
                                )
                            val convertResult = Post<String>("/api/tem.app_public/fileToPdf") {
                                param("file", File(pdfHistory.path!!))
                                param("appid", "YOUR_APP_ID")
                                param("time_stamp", paramMap["time_stamp"])
                                param("signature", paramMap["signature"])
                                param("is_overseas", paramMap["is_overseas"])
                            }.await()
                            // A response body that is not valid JSON throws here and also ends in
                            // the catch block.
                            val convertResultJsonObj = JSONObject(convertResult)

                            val data = convertResultJsonObj.optJSONObject("data")
                            val pdfUrl = data?.optString("url")
                            // optString returns the code as text, so both a numeric 200 and the
                            // string "200" pass. Any other code shows the server's message, or the
                            // generic failure text when message is absent.
                            val code = convertResultJsonObj.optString("code")
                            if (code != "200") {
                                runMain {
                                    ActivityUtils.hideHmLoading(this@PDFMainActivity)
                                    Toaster.showShort(convertResultJsonObj.optString("message", getString(R.string.base_translate_fail)))
                                }
                                return@scopeNetLife
                            }

                            if (pdfUrl.isNullOrEmpty()) {
                                runMain {
                                    ActivityUtils.hideHmLoading(this@PDFMainActivity)
                                    Toaster.showShort(getString(R.string.base_translate_fail))
                                }
                                return@scopeNetLife
                            }

                            // The download uses the same file name and directory as the cache
                            // check above. The next tap on this row therefore finds the file and
                            // skips the server.
                            val downloadFile = Get<File>(pdfUrl) {
                                setDownloadFileName(convertPDFHelpFileName)
                                setDownloadDir(AppUtils.getPDFConvertPath())
                                setDownloadMd5Verify()
                            }.await()

                            runMain {
                                ActivityUtils.hideHmLoading(this@PDFMainActivity)
                            }
                            ARouter.getInstance()
                                .build("/PrintModule/PDFEditActivity")
                                .withString(
                                    "pdfPath",
                                    GsonUtils.toJson(PDFOpenEvent(GsonUtils.fromJson(GsonUtils.toJson(pdfHistory), PDFHistory::class.java).apply { path = downloadFile.absolutePath; convertPath = downloadFile.absolutePath }))
                                )
                                .navigation()
                        } catch (e: Exception) {
                            // Network, JSON and file errors from every step above all end here
                            // with a log entry and a toast.
                            Log.e("PDFMainActivity", "convert failed", e)
                            runMain {
                                ActivityUtils.hideHmLoading(this@PDFMainActivity)
                                Toaster.showShort(getString(R.string.base_translate_fail))
                            }
                        }
                    }
                }
            }

            onClick(R.id.ivMore) {
                // The listener is replaced on every tap, so the shared dialog always acts on the
                // row tapped last.
                kAlertView.setOnOperationListener { position ->
                    if (position == 0) {
                        //删除历史
                        val pdfHistory = getModel<PDFHistory>()
                        // modelPosition is the row's index in the adapter's models, the same index
                        // that removeDocItem removes from the mutable list.
                        removeDocItem(pdfHistory, modelPosition)
                    }
                }
                kAlertView.showDialog()

            }
        }.models = histories

        // This must follow the mcDocType lookup above, because initCommonNavigator dereferences it
        // with !!.
        initCommonNavigator()
        // fileHelper must exist before any changeState call reaches reloadLocalHistories, which
        // uses it with !!.
        initFileHelper()

        ClickUtils.applySingleDebouncing(llImportFromWechat) {
            AppIntentUtil.getWechatApi(this@PDFMainActivity, "file_import_from_pdf_history")
        }
        ClickUtils.applySingleDebouncing(llImportFromQq) {
            AppIntentUtil.getQQApi(this@PDFMainActivity, "file_import_from_pdf_history")
        }
        mBinding.llImportFromLocal.clickWithTrigger {
            //选择本地文件导入
            openFilePicker()
        }

        refreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.BaseColorNew),
            ContextCompat.getColor(this, R.color.BaseColorWhite),
            ContextCompat.getColor(this, R.color.BaseColorBlue)
        )
        // The spinner is cleared at once. Loading feedback for the reload comes from the status
        // layout instead.
        refreshLayout?.setOnRefreshListener {
            isRefresh = true
            changeState()
            refreshLayout?.isRefreshing = false
        }
        mBinding.tvPdfPrintHelp.clickWithTrigger {
            scanCodeVM.getPdfPrintHelp()
        }
    }

    /**
     * Asks for confirmation, then deletes the file at item.path if it exists, then calls
     * item.delete(). Finally it removes the row at position from the adapter's list and notifies
     * the removal. The file on disk is deleted on both tabs; only the dialog message depends on
     * docType.
     */
    private fun removeDocItem(item: PDFHistory, position: Int) {
        val title = getString(R.string.base_tip)
        val message = if (docType == 0) {
            getString(R.string.cloud_file_delete_tip)
        } else {
            getString(R.string.base_pdf_sure_to_delete_history)
        }
        ActivityUtils.showConfirm(this, title, message) {
            val path = item.path
            if (path != null) {
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            }
            item.delete()
            mBinding.templateRvPdfHistory.mutable.removeAt(position)
            mBinding.templateRvPdfHistory.bindingAdapter.notifyItemRemoved(position)
        }
    }

    /**
     * Shows the empty image and hint in the status layout, with a fixed height and top offset. It
     * runs at start, after a scan finds nothing and after an empty database load.
     */
    fun showEmptyView() {
        val drawableResources = R.drawable.base_bg_empty
        val hintResources = R.string.base_empty_tip_1
        val height = resources.getDimensionPixelSize(R.dimen.normal_420dp)
        val top = resources.getDimensionPixelSize(R.dimen.normal_240dp)
        showLayout(drawableResources, hintResources, height, top, null)
    }


    /**
     * Reloads the selected tab, then registers for events. The isRegistered check avoids
     * EventBus's error when the same subscriber registers twice.
     */
    override fun initData() {
        isRefresh = false
        changeState()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun startObserve() {
        // showLoad toggles the shared loading dialog. bannerData is acted on only when its
        // dataList has at least one entry, because setHelpInfo reads index 0.
        scanCodeVM.uiState.observe(this) {
            if (it.showLoad) {
                ActivityUtils.showHmLoading(this@PDFMainActivity)
            } else {
                ActivityUtils.hideHmLoading(this@PDFMainActivity)
            }

            it.bannerData?.run {
                if (dataList.isNotEmpty()) {
                    setHelpInfo(this)
                }
            }

        }
    }

    /**
     * The scan callbacks fill histories as files are found. Each kept file is appended, the list
     * is re-sorted newest first, and the models are reassigned, so rows appear while the scan
     * runs.
     */
    private fun initFileHelper() {
        fileHelper = FileHelper()
        fileHelper!!.setOnScanCallBack(object : FileHelper.OnScanCallBack {
            override fun onFound(file: File) {
                val path = file.absolutePath
                // The exclusion is a substring test on the absolute path, so any file whose path
                // contains the conversion directory is left out.
                val convertPDFHelpFilePath = AppUtils.getPDFConvertPath()
                // 跳过转换生成的 PDF 文件
                if (path.contains(convertPDFHelpFilePath)) {
                    return
                }
                // Switches away from the empty or loading view as soon as the first file is kept.
                showComplete()
                val pdfHistory = PDFHistory()
                pdfHistory.name = file.name
                pdfHistory.path = path
                LogUtils.d("PDFMainActivity", "onFound: ${file.absolutePath}")
                pdfHistory.openTime = file.lastModified()
                histories.add(pdfHistory)
                //根据最后修改时间，降序排序
                histories.sortWith { o1, o2 ->
                    val date2 = o2.openTime
                    val date1 = o1.openTime
                    // With openTime values 100 and 300, the 300 row sorts first. A null openTime
                    // on either side compares as equal.
                    if (date1 == null || date2 == null) 0 else date2.compareTo(date1)
                }
                mBinding.templateRvPdfHistory.models = histories
            }

            // An empty finished scan restores the empty view; otherwise the list view stays shown.
            override fun onFinished() {
                if (histories.size == 0) {
                    showEmptyView()
                } else {
                    showComplete()
                }
            }
        })
    }

    /**
     * Builds one title per docTypeNames entry. Index 0 is the scan tab and index 1 the history
     * tab, matching docType. This must run only once, because each call appends both names again.
     */
    private fun initCommonNavigator() {
        docTypeNames.add(getString(R.string.base_local_doc))
        docTypeNames.add(getString(R.string.template_history))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return docTypeNames.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.BaseColorNewDefault)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.BaseColorBlack)
                colorTransitionPagerTitleView.text = docTypeNames[index]
                colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                colorTransitionPagerTitleView.textSize = FormatUtils.px2sp(
                    context,
                    context.resources.getDimension(R.dimen.normal_34sp)
                ).toFloat()
                colorTransitionPagerTitleView.setOnClickListener {
                    // No pager is bound to mcDocType, so the click moves the indicator directly.
                    // It reports a state change, selects the index, then scrolls with offset 0 so
                    // the selection settles on the index.
                    mcDocType!!.onPageScrollStateChanged(index)
                    mcDocType!!.onPageSelected(index)
                    mcDocType!!.onPageScrolled(index, 0F, 0)
                    docType = index
                    isRefresh = false
                    changeState()
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // The line color is transparent, so the selected tab shows only through the
                // title's scale and color change.
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.BaseColorTransparent))
                linePagerIndicator.lineHeight =
                    context.resources.getDimension(R.dimen.normal_5dp)
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                return linePagerIndicator
            }
        }
        mcDocType!!.navigator = commonNavigator
    }

    /**
     * Sets the import rows' visibility and starts the reload for docType. It needs the views from
     * initView, which it dereferences with !!. The two app-import rows follow App.isCn(), while
     * the tip row follows App.isCN.value, and a null value hides the tip.
     */
    private fun changeState() {
        if (docType == 0) {
            llImport!!.visibility = View.VISIBLE
            if (App.isCn()) {
                llImportFromWechat!!.visibility = View.VISIBLE
                llImportFromQq!!.visibility = View.VISIBLE
            } else {
                llImportFromWechat!!.visibility = View.GONE
                llImportFromQq!!.visibility = View.GONE
            }
            llImportTip!!.visibility =
                if (true == App.isCN.value) View.VISIBLE else View.GONE
            reloadLocalHistories()
        } else {
            llImport!!.visibility = View.GONE
            llImportTip!!.visibility = View.GONE
            reloadHistories()
        }
    }


    /**
     * Pushes the cleared list to the adapter before scanning, so rows from the other tab disappear
     * at once. The suffixes passed here are the same as FILE_TYPES.
     */
    private fun reloadLocalHistories() {
        histories.clear()
        mBinding.templateRvPdfHistory.models = histories
        fileHelper!!.scanAllDir(".pdf", ".PDF", ".xls", ".XLS", ".xlsx", ".XLSX", ".doc", ".DOC", ".docx", ".DOCX", ".ppt", ".PPT", ".pptx", ".PPTX")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPDFHistoryRefreshEventReceive(event: PDFHistoryRefreshEvent?) {
        isRefresh = false
        changeState()
    }

    /**
     * Reads the database on the shared pool, but histories is cleared and refilled only inside
     * runOnUiThread. The adapter's list is therefore never changed from the worker thread.
     */
    private fun reloadHistories() {
        showLoading()
        ThreadHelper.getThreadPool().execute {
            val loaded = DatabaseHelper.getPDFHistories()
            //下拉刷新
            if (loaded.isEmpty() && isRefresh) {
                runOnUiThread { Toaster.showShort(R.string.base_no_more_data) }
            }
            runOnUiThread {
                histories.clear()
                histories.addAll(loaded)
                if (histories.isEmpty()) {
                    showEmptyView()
                } else {
                    showComplete()
                }
                mBinding.templateRvPdfHistory.models = histories
            }
        }
    }

    /**
     * Unregisters before super.onDestroy so no further events reach this activity. The safe call
     * skips fileHelper.destroy if the helper was never created.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        fileHelper?.destroy()
        FileUriUtils.onDestroy()
        super.onDestroy()
    }

    /**
     * Dispatches only the first banner entry. When no user is logged in, an empty user id is
     * passed.
     */
    private fun setHelpInfo(bannerData: BannerData) {
        val userEntity = App.userEntity
        if (userEntity.value != null) {
            BannerDispatchHelper.dispatch(
                userEntity.value!!.userId,
                bannerData.dataList[0],
                bannerData.name
            )
        } else {
            BannerDispatchHelper.dispatch(
                "",
                bannerData.dataList[0],
                bannerData.name
            )
        }
    }

    companion object {
        /**
         * Case-sensitive suffix whitelist for picker imports. Only all-lowercase and all-uppercase
         * forms are listed, so mixed-case extensions are rejected.
         */
        val FILE_TYPES = mutableListOf(".pdf", ".PDF", ".xls", ".XLS", ".xlsx", ".XLSX", ".doc", ".DOC", ".docx", ".DOCX", ".ppt", ".PPT", ".pptx", ".PPTX")
    }

    /**
     * The picker accepts any MIME type; the FILE_TYPES check in filePickerLauncher filters the
     * result afterwards.
     */
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        filePickerLauncher.launch(intent)
    }

    /**
     * Resolves a picked URI to a readable path on a one-off thread and returns it on the UI
     * thread. A null path means the copy or query failed, or the scheme was neither content nor
     * file, and the caller reports it.
     */
    private fun getFilePathFromUri(uri: Uri, callback: Consumer<String?>) {
        // A new single-thread executor is made for each call. shutdown right after execute lets
        // the queued task finish and then ends the thread.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            var filePath: String? = null
            try {
                if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    cursor?.use {
                        if (it.moveToFirst()) {
                            // If DISPLAY_NAME is absent, getColumnIndex returns -1 and getString
                            // throws. The outer catch handles that and the path stays null.
                            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            // Only the last name segment is kept, so a display name "a/../x.docx"
                            // becomes "x.docx".
                            val fileName = File(it.getString(nameIndex)).name
                            // A later pick with the same display name overwrites this cached copy.
                            val destinationFile = File(cacheDir, fileName)
                            // The copy happens only when the resolved file sits directly in
                            // cacheDir. Otherwise filePath stays null and the caller shows its
                            // empty-data toast.
                            if (destinationFile.canonicalFile.parentFile == cacheDir.canonicalFile) {
                                try {
                                    contentResolver.openInputStream(uri).use { inputStream ->
                                        FileOutputStream(destinationFile).use { outputStream ->
                                            val buffer = ByteArray(4 * 1024)
                                            var read: Int
                                            // Copies in 4 KiB chunks until read returns -1. A null
                                            // stream makes the !! throw a NullPointerException,
                                            // which is not an IOException, so the outer catch
                                            // handles it.
                                            while (inputStream!!.read(buffer).also { read = it } != -1) {
                                                outputStream.write(buffer, 0, read)
                                            }
                                        }
                                    }
                                    filePath = destinationFile.absolutePath
                                } catch (e: IOException) {
                                    Log.e("File Error", "文件复制失败", e)
                                }
                            }
                        }
                    }
                } else if (uri.scheme == ContentResolver.SCHEME_FILE) {
                    // file: URIs are used in place without a copy; any other scheme leaves
                    // filePath null.
                    filePath = uri.path
                }
            } catch (e: Exception) {
                Log.e("URI Error", "处理URI失败", e)
            }
            runOnUiThread {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(filePath)
                }
            }
        }
        executorService.shutdown()
    }

    /**
     * Returns the view where StatusAction draws the loading, empty and complete states that this
     * activity switches between.
     */
    override fun getStatusLayout(): StatusLayout {
        return mBinding.statusLayout
    }
}
