package evteren.mine.ui.product.preview

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.core.content.ContextCompat
import com.bin.david.form.core.SmartTable
import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.bin.david.form.data.format.draw.TextDrawFormat
import com.bin.david.form.data.table.ArrayTableData
import com.bin.david.form.data.table.TableData
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.allavio.base.data.bean.TemplateProduct
import com.allavio.base.ui.widget.KHeaderBar
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.EncryptionUtils
import com.allavio.base.utils.ExcelHelper
import com.allavio.base.utils.StringUtils
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

@Route(path = "/UserModule/ProductInfoPreviewActivity")
class ProductsPreviewActivity : BaseActivity() {
    private val ppVm: ProductsPreviewViewModel by viewModel()
    private var fileName = ""
    /**
     * Maps each sheet name to its rows of cell strings from the last successful parse; it stays
     * null until then, and addTableData does nothing while it is null.
     */
    private var sheetDataMap: Map<String, Array<Array<String>>>? = null

    private var filePath: String? = null

    /**
     * Kept so onDestroy can cancel a download still running when the screen closes; it stays null
     * when a cached file was used.
     */
    private var downloadTask: DownloadTask? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_products_preview, BR.vm, ppVm)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init()
        // Read here because startObserve, which runs later, uses it to choose between downloading
        // and view-model loading.
        this.filePath = intent.getStringExtra("excelUrl")
        val name: String? = intent.getStringExtra("name")
        if (!name.isNullOrEmpty()) {
            val headerBar: KHeaderBar = ViewFindUtils.find(window.decorView, R.id.KHeaderBar)
            headerBar.setCenterText(name)
        }
    }

    override fun startObserve() {
        // A non-empty loadingMsg wins and skips the error and success checks for that state; error
        // and success both hide the dialog, and error also shows a toast.
        ppVm.uiState.observeSticky(this) {
            it?.let { uiState: ProductsPreviewUiState ->
                // 显示加载框
                if (!uiState.loadingMsg.isNullOrEmpty()) {
                    showLoadingDialog()
                    return@let
                }
                // 显示错误提示
                if (!uiState.errorMsg.isNullOrEmpty()) {
                    hideLoadingDialog()
                    Toaster.showShort(uiState.errorMsg)
                }
                // 成功时关闭加载框
                if (!uiState.successMsg.isNullOrEmpty()) {
                    hideLoadingDialog()
                }
            }
        }
        // A non-empty list rebuilds the table through the addTableData extension. An empty one
        // clears the existing data, guarded because tableData is null before any data has been
        // set.
        ppVm.products.observeSticky(this) {
            if (it.isNotEmpty()) {
                val table: SmartTable<TemplateProduct> = ViewFindUtils.find(window.decorView, R.id.table)
                table.addTableData(it)
            } else {
                val table: SmartTable<TemplateProduct> = ViewFindUtils.find(window.decorView, R.id.table)
                if (table.tableData != null) {
                    table.tableData.clear()
                }
            }
        }
        // A non-empty URL takes the spreadsheet path; otherwise the view model loads goods with
        // the arguments shown.
        if (!filePath.isNullOrEmpty()) {
            toDownload(filePath!!)
        } else {
            ppVm.getUserGoods("", 0, 0)
        }
    }

    private fun toDownload(url: String) {
        // The name is the MD5 of the URL followed by the URL's tail starting one character before
        // its last dot, so the same URL always maps to the same cache file; a URL ending in
        // "list.xlsx" gives the MD5 plus "t.xlsx". The URL must contain a dot after its first
        // character, or substring throws.
        fileName = StringUtils.builder(
            EncryptionUtils.getMD5(url),
            url.substring(url.lastIndexOf(".") - 1, url.length)
        )
        val file = File(AppUtils.getRootFilesDir("excel").absolutePath, fileName)
        // An existing file is parsed at once with no download, so a cached spreadsheet is reused
        // on later visits.
        if (file.exists()) {
            analyseExcel(file)
            return
        }
        val task = DownloadTask.Builder(
            url,
            AppUtils.getRootFilesDir("excel").absolutePath,
            fileName
        ).build()
        downloadTask = task
        // enqueue runs the download asynchronously, and its result arrives in
        // ExcelPreviewDownloadListener.taskEnd.
        task.enqueue(ExcelPreviewDownloadListener())
    }

    override fun onDestroy() {
        // A cancelled task reaches taskEnd as CANCELED, which deletes the partial file but shows
        // no toast.
        downloadTask?.cancel()
        downloadTask = null
        super.onDestroy()
    }

    /**
     * Only taskEnd does any work; the other callbacks are empty, so no progress or retry is
     * reported.
     */
    inner class ExcelPreviewDownloadListener : DownloadListener1() {
        override fun connected(
            task: DownloadTask, blockCount: Int, currentOffset: Long,
            totalLength: Long
        ) {
        }

        override fun progress(
            task: DownloadTask, currentOffset: Long, totalLength: Long
        ) {
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
        }

        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {}
        /**
         * This runs for every end cause. The file is parsed only when the task completed and the
         * target file exists; a file left by an unfinished task is removed.
         */
        override fun taskEnd(
            task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?,
            model: Listener1Assist.Listener1Model
        ) {
            val file = File(AppUtils.getRootFilesDir("excel").absolutePath, fileName)
            if (cause == EndCause.COMPLETED && file.exists()) {
                analyseExcel(file)
            } else {
                // FILE_BUSY and SAME_TASK_BUSY mean another task holds the same file, so the file
                // is kept for that task.
                if (cause != EndCause.FILE_BUSY && cause != EndCause.SAME_TASK_BUSY) {
                    file.delete()
                }
                // Every failure except cancellation shows the file-not-found toast.
                if (cause != EndCause.CANCELED) {
                    Toaster.showShort(getString(R.string.base_file_no_found_exception))
                }
            }
        }
    }

    private fun analyseExcel(file: File) {
        // The dialog is not shown if the activity is already finishing, but both callbacks still
        // call hideLoadingDialog.
        if (!this.isFinishing) {
            showLoadingDialog()
        }
        ExcelHelper.analyse(file.absolutePath, object : ExcelHelper.OnExcelAnalyseCallback {
            // The map is stored before addTableData is called, because addTableData reads it from
            // the field.
            override fun onSuccess(sheetDataMap: Map<String, Array<Array<String>>>) {
                this@ProductsPreviewActivity.hideLoadingDialog()
                this@ProductsPreviewActivity.sheetDataMap = sheetDataMap
                this@ProductsPreviewActivity.addTableData()
            }

            override fun onFailed(failFlag: Int, failMessage: String) {
                this@ProductsPreviewActivity.hideLoadingDialog()
                Toaster.showShort(this@ProductsPreviewActivity.getString(R.string.base_excel_ani_fail))
            }
        })
    }

    fun addTableData() {
        // Returns early when no spreadsheet has been parsed.
        val map: Map<String, Array<Array<String>>> = sheetDataMap ?: return
        val table: SmartTable<String> = ViewFindUtils.find(window.decorView, R.id.table)
        val emptyArray = arrayOf<Array<String>>()
        var array: Array<Array<String>> = emptyArray
        // 只显示第一个工作表
        for ((_, v) in map) {
            array = v
            break
        }
        // transformColumnArray turns the row arrays into the column-major layout that
        // ArrayTableData expects; the empty title is hidden by setShowTableTitle(false) below.
        val data: TableData<String> = ArrayTableData.create(
            table, "", ArrayTableData.transformColumnArray(array),
            TextDrawFormat<String>()
        )
        val config: TableConfig = table.config
        config.setContentCellBackgroundFormat(
            object : BaseCellBackgroundFormat<CellInfo<*>>() {
                // Even-indexed rows, including row 0, return 0 and odd rows return white; for
                // example, row 3 is white and row 4 gets 0.
                override fun getBackGroundColor(t: CellInfo<*>?): Int {
                    return if (t!!.row % 2 == 0 || t.row == 0) {
                        0
                    } else ContextCompat.getColor(
                        table.context,
                        R.color.BaseColorWhite
                    )
                }
            }
        )
        // Both sequence headers are shown and fixed, so the column letters and row numbers stay
        // visible while scrolling.
        config.setShowXSequence(true)
        config.setShowYSequence(true)
        config.setShowTableTitle(false)
        config.setFixedXSequence(true)
        config.setFixedYSequence(true)
        config.setColumnTitleVerticalPadding(40)
        config.setVerticalPadding(30)
        config.getTableTitleStyle().setTextColor(R.color.BaseColorNewDefault)
        // The data is set after the config, so the settings above apply when the table draws.
        table.setTableData(data)
    }

    override fun initViewModel() {

    }
}
