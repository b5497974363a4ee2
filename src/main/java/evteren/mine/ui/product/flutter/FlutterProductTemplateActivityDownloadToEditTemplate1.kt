/*
 * Downloads a template and opens it for editing, with a loading indicator shown for the whole
 * operation. An optional preview image is first downloaded with MD5 verification into the
 * "template/variable/default" root files directory. If a template URL is given, the label is
 * parsed from that URL, and the loading indicator is hidden as soon as parsing ends. Type 18 opens
 * the variable-template editor directly. Any other type replaces the stored default template file,
 * records the name and selection, and converts the label into `editorPanel` on the IO dispatcher.
 */
package evteren.mine.ui.product.flutter

import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.drake.net.utils.runMain
import com.drake.net.utils.withIO
import com.hjq.toast.Toaster
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.base.utils.AppUtils
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.utils.TemplateInfoPrefs

import hprt.com.evteren.R

import java.io.File

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

import org.json.JSONArray

suspend fun FlutterProductTemplateActivity.downloadToEditTemplate(imageUrl: String?, fileUrl: String?, templateName: String?, type: Int, templateVariable: TemplateVariable, goodsList: JSONArray?): Unit = coroutineScope {
    runMain {
        ActivityUtils.showHmLoading(this@downloadToEditTemplate)
    }
    try{
        if (imageUrl != null) {
            val imgFileResult = Get<File>(imageUrl) {
                setDownloadFileName("default_variable_template_img")
                setDownloadDir(AppUtils.getRootFilesDir("template/variable/default").absolutePath)
                setDownloadMd5Verify()
            }.await()
            if (imgFileResult.exists()){
                LogUtils.d("变量模板图片下载成功")
            }
        }
        // Without a template URL the `let` block below is skipped, so the loading indicator must
        // be hidden here or it stays on screen.
        if (fileUrl == null) {
            with(ActivityUtils) { this@downloadToEditTemplate.hideHmLoading() }
        }
        fileUrl?.let { tUrl ->
            val prtLabel:PrtLabel? = TemplateHelper.getInstance().getAesPrtLabel(tUrl) //自定义返回 PrtLabel
            // hideHmLoading is an Activity extension declared in ActivityUtils
            with(ActivityUtils) { this@downloadToEditTemplate.hideHmLoading() }
            // The loading indicator is already hidden at this point, so returning after the toast
            // leaves the UI idle.
            if (prtLabel == null) {
                Toaster.showShort(getString(R.string.template_local_invalid_template))
                return@let
            }
            if (prtLabel.fileInfo.labelName.isNullOrEmpty()){
                prtLabel.fileInfo.labelName = templateName
            }
            // This branch downloads nothing. `templateId` must be non-null here, or `!!` throws
            // and the catch below shows the file-not-found toast.
            if (type == 18) {
                // 变量模板去编辑页面
                toEditVariableTemplate(prtLabel, templateVariable.templateId!!, goodsList)
                return@let
            }
            // The downloaded copy keeps the URL's extension, so "a.tprts" is saved as
            // default_variable_template.tprts and anything else as default_variable_template.tprt.
            val fileName = "default_variable_template"+ if (tUrl.endsWith(".tprts")) ".tprts" else ".tprt"
            val defaultVariableTemplatePath =AppUtils.getRootFilesDir("template/variable/default").absolutePath + File.separator + "default_variable_template.tprt"
            val defaultVariableTemplatePathSifzip =AppUtils.getRootFilesDir("template/variable/default").absolutePath + File.separator + "default_variable_template.tprts"
            // Both possible earlier copies are deleted, so only the freshly downloaded one remains
            // whatever its extension.
            File(defaultVariableTemplatePath).apply {
                if (exists()){
                    delete()
                }
            }
            File(defaultVariableTemplatePathSifzip).apply {
                if (exists()){
                    delete()
                }
            }
            val fileResult = Get<File>(tUrl) {
                setDownloadFileName(fileName)
                setDownloadDir(AppUtils.getRootFilesDir("template/variable/default").absolutePath)
                setDownloadMd5Verify()
            }.await()
            if (fileResult.exists()){
                LogUtils.d("变量模板下载成功")
            }
            TemplateInfoPrefs.saveVariableTemplateName(templateName)
            if (templateVariable.templateId != null) {
                defaultSelect = templateVariable
            }
            // The editor panel is built from the label parsed from the URL, not from the file just
            // downloaded.
            editorPanel = withIO {
                convertPrtLabel(prtLabel)
            }
        }
    }catch (e:Exception){
        // Cancellation is rethrown after hiding the indicator, so the coroutine still ends as
        // cancelled rather than showing an error toast.
        if (e is CancellationException) {
            with(ActivityUtils) { this@downloadToEditTemplate.hideHmLoading() }
            throw e
        }
        // Any other failure, including a download, MD5 or parse error, is absorbed here: it is
        // logged, a toast is shown and the function returns normally.
        e.printStackTrace()
        Toaster.showShort(getString(R.string.base_file_no_found_exception))
        with(ActivityUtils) { this@downloadToEditTemplate.hideHmLoading() }
    }
}
