/*
 * Lets the user pick an Excel file through the wechat, qq or local actions and either returns its
 * path to the caller or parses it into product rows. On start it requests a tutorial video URL
 * from the view model when a user is present, and shows any error from uiState as a toast. The
 * "tag-file" extra decides what happens to a picked file. When the extra is present, ExcelHelper
 * parses the file and the rows of one sheet go to ProductInfoViewModel, whose save flag later
 * triggers a message to the running uni-app. Otherwise the path goes back with result code 200.
 */
package evteren.mine.ui.product.excel

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import cn.jzvd.JzvdStd
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.allavio.base.event.ExcelEvent
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.AppIntentUtil
import com.allavio.base.utils.ExcelHelper
import com.allavio.base.utils.OpenFileUtils
import com.allavio.base.utils.UniAppManager
import com.allavio.provider.common.App
import evteren.mine.ui.product.ProductInfoViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

@Route(path = "/UserModule/ProductExcelImportActivity")
class ProductExcelImportActivity:BaseActivity() {
    private val viewModel:ProductExcelImportViewModel by viewModel()
    private val productVM:ProductInfoViewModel by viewModel<ProductInfoViewModel>()
    private var tagFile: String? =null
    private lateinit var jzvdStd: JzvdStd
    /**
     * Created lazily, so the dialog is only built on the first parse and always gets the live
     * activity as its context.
     */
    private val mKCircleProgressDialog by lazy {
        KCircleProgressDialog(this)
    }
    /**
     * Fallback template that importFile downloads when the view model has no non-empty
     * excelTemplateUrl.
     */
    val templateUrl:String = "https://cdn.example/167929873749C9D809-6A62-450E-A42A-2DCB0E438680.xlsx"
    /**
     * The Int input is ignored. The intent targets the activity that ARouter resolves for the
     * cloud upload route, and the result is its "filePath" extra, or "" when no intent comes back.
     */
    val launcher = registerForActivityResult(object : ActivityResultContract<Int, String>() {
        override fun createIntent(context: Context, input: Int): Intent {
            val postcard = ARouter.getInstance().build("/UserModule/CloudFileUploadActivity")
            LogisticsCenter.completion(postcard) // 补全将要跳转的Activity的相关信息
            val destination = postcard.destination
            return Intent(this@ProductExcelImportActivity, destination)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            return intent?.getStringExtra("filePath") ?: ""
        }
    }) { path ->
        if (path.isEmpty()) return@registerForActivityResult

        // Only a null tagFile returns the path to the caller, so an empty "tag-file" extra still
        // takes this parse branch.
        if (tagFile != null) {
            analyseExcel(File(path))
            return@registerForActivityResult
        }
        // The path is returned on the activity's own launch intent with code 200.
        setResult(200,intent.putExtra("filePath", path))
        finish()
    }
    override fun initViewModel() {
        viewModel.tip.postValue(getString(R.string.base_open_wechat_or_qq_app, "Excel"))
        // The launcher callback checks tagFile only for null, while the click handlers also treat
        // an empty value as absent.
        tagFile = intent.getStringExtra("tag-file")
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // data binding variable ids of the view model and the click handler
        return DataBindingConfig(R.layout.activity_product_excel_import, BR.vm, viewModel)
            .addBindingParam(BR.click, ProductExcelImportClick())
    }

    override fun startObserve() {
        // With no user entity the request is skipped, so videoUrl and excelTemplateUrl keep their
        // initial values.
        val userInfo = App.userEntity.value
        if (userInfo!=null){
            viewModel.requestExcelVideoUrl(userInfo)
        }
        // observeSticky delivers a state that was posted before this observer attached, so an
        // early request error is still shown.
        viewModel.uiState.observeSticky(this@ProductExcelImportActivity){
          if (it.errorMsg!=null){
              Toaster.showShort(it.errorMsg)
          }
        }

        productVM.save.observe(this) { state ->
            if (state) {
                // The message sent to the uni-app depends on which app id is currently running.
                if (UniAppManager.getRunningAppId() == "__UNI__0000000") {
                    App.sendMsgToUniApp("tag-file")
                } else {
                    App.sendMsgToUniApp("uni-file")
                }
            }
        }

        jzvdStd = ViewFindUtils.find(window.decorView,R.id.jz_video) as JzvdStd
        jzvdStd.startButton.clickWithTrigger {
            try {
                val intent = Intent("android.intent.action.VIEW")
                val content_url = Uri.parse(viewModel.videoUrl.value)
                intent.setDataAndType(content_url, "video/*")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    /**
     * ExcelHelper may call back off the main thread, so the dialog is hidden through runOnUiThread
     * in both outcomes.
     */
    private fun analyseExcel(file: File){
        mKCircleProgressDialog.showLoading()
        ExcelHelper.analyse(file.absolutePath, object : ExcelHelper.OnExcelAnalyseCallback {
            override fun onSuccess(sheetDataMap: Map<String, Array<Array<String>>>) {
                val event = ExcelEvent()
                // The event name is the text before the first dot, so "stock.v2.xlsx" gives
                // "stock".
                event.name = file.name.split(".")[0]
                event.data = sheetDataMap

                // only the first sheet is used, its header row is skipped
                val uniFile= mutableListOf<Array<String>>()
                // Only the first entry in the map's iteration order is used. Row 0 is dropped, so
                // a sheet of 5 rows adds 4 rows.
                for ((_, v) in sheetDataMap) {
                    for ((index, value) in v.withIndex()) {
                        if (index!=0){
                            uniFile.add(value)
                        }
                    }
                    productVM.addUniAppData(uniFile.toTypedArray())
                    break
                }

                runOnUiThread {
                    if (mKCircleProgressDialog.isShow) {
                        mKCircleProgressDialog.hideLoading()
                    }
                }
            }

            override fun onFailed(failFlag: Int, failMessage: String) {
                runOnUiThread {
                    if (mKCircleProgressDialog.isShow) {
                        mKCircleProgressDialog.hideLoading()
                    }
                }
                Toaster.showShort(getString(R.string.base_excel_ani_fail) )
            }
        })

    }

    /**
     * An inner class, so its handlers read the activity's tagFile. It is bound to the layout as
     * BR.click.
     */
    inner class ProductExcelImportClick(){
        fun wechat() {
            // The tag passed along selects which import flow the shared file later enters.
            if (tagFile.isNullOrEmpty()){
                AppIntentUtil.getWechatApi(this@ProductExcelImportActivity,"file_import_from_product_excel")
            }else{
                AppIntentUtil.getWechatApi(this@ProductExcelImportActivity,"file_import_uniapp_tag_file")
            }
        }
        fun qq() {
            if (tagFile.isNullOrEmpty()){
                AppIntentUtil.getQQApi(this@ProductExcelImportActivity,"file_import_from_product_excel")
            }else{
                AppIntentUtil.getQQApi(this@ProductExcelImportActivity,"file_import_uniapp_tag_file")
            }
        }
        fun local() {
           launcher.launch(0)
        }

        /**
         * A non-empty template URL from the server response takes precedence over the templateUrl
         * constant, and the downloaded file is opened in another app.
         */
        fun importFile() {
            if (viewModel.excelTemplateUrl.value.isNullOrEmpty()){
                UniAppManager.toDownload(templateUrl) {
                    startActivity(OpenFileUtils.openFileThirdApp(it))
                }
            }else{
                UniAppManager.toDownload(viewModel.excelTemplateUrl.value!!) {
                    startActivity(OpenFileUtils.openFileThirdApp(it))
                }
            }

        }
    }
}
