/*
 * Downloads a template file into template/net/file and then its preview image into
 * template/net/image, storing both local names on the RecentlyUseInfo. It then parses the template
 * and passes it to a font check whose callback receives the fragment, the openEdit flag, the info
 * and the parsed label. A 404 on the template triggers a conversion request; the returned file and
 * image addresses are written into info before the fragment restarts the download. Other failures
 * show a toast and call checkShowToHide.
 */
package evteren.ui.fragment

import com.allavio.template.ui.fragment.ProgressLabelListener
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.allavio.base.convert.GsonConverter
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.utils.FontDownloadUtils
import hprt.com.evteren.R
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal suspend fun downLoadTemplateNewTask(
    scope: CoroutineScope,
    fileUrl: String?,
    templateName: String?,
    fragment: HomeFragment,
    info: RecentlyUseInfo,
    openEdit: Boolean,
    imageUrl: String?,
) {
    val file: File
    try {
        // A getFileType result below 2 selects ".tprt", and anything else selects ".tprts". A null
        // fileUrl makes the !! throw NullPointerException, which the generic catch turns into the
        // file-not-found toast.
        val tpEx = TemplateHelper.getInstance().getFileType(fileUrl!!) < 2
        val tpExString = if (tpEx) ".tprt" else ".tprts"
        val safeName = templateName?.trim().orEmpty()
        val hasValidName = safeName.isNotEmpty() && !StringCheckUtils.checkSpecialChar(safeName)
        val fallbackName = fragment.safeFileName(safeName)
        val urlFileName = fragment.safeFileName(fragment.urlLastSegment(fileUrl))
        // A trimmed template name without special characters wins. Otherwise the sanitized last
        // URL segment is used. If that segment is blank, the sanitized template name plus the
        // suffix is used.
        val fileName = when {
            hasValidName -> safeName
            urlFileName.isBlank() -> fallbackName + tpExString
            else -> urlFileName
        }.ifBlank { System.currentTimeMillis().toString() + tpExString }
        val localFileName = fragment.ensureTemplateSuffix(fileName, tpExString)
        // localUrl is set before the request starts, so it keeps this name even when the download
        // later fails.
        info.localUrl = localFileName
        val future = scope.Get<File>(fileUrl) {
            setDownloadFileName(localFileName)
            setDownloadDir(AppUtils.getRootFilesDir("template/net/file"))
            setDownloadMd5Verify()
            addDownloadListener(
                ProgressLabelListener()
            )
        }
        // await suspends until the file is written or the request fails. ConvertException is
        // caught before the generic catch, so its 404 case is handled separately.
        file = future.await()
    } catch (e: ConvertException) {
        // Only a 404 asks the server for a converted template by template id and user id. Other
        // ConvertExceptions skip straight to checkShowToHide and return without a toast.
        if (e.response.code == 404) {
            val param = BusinessRequestMap.create(
                Pair("id", info.templateId.toString()),
                Pair("user_id", App.userId)
            )
            try {
                val future = scope.Post<TemplateInfoNew?>("/api/tem.app_public/templateConversionNew") {
                    json(param)
                    setConverter(GsonConverter())
                }
                val convert = future.await()
                convert?.let {
                    info.url = it.file_web
                    info.imageUrl = it.image_address
                    // This restarts the download through the fragment with the new addresses. A
                    // null conversion result does nothing further.
                    fragment.downLoadTemplate(info, openEdit)
                }
            } catch (e1: Exception) {
                if (e1 is NetUnknownHostException) {
                    runMain { Toaster.showShort(R.string.base_un_available_connect_net) }
                } else {
                    runMain { Toaster.showShort(R.string.base_file_no_found_exception) }
                }
                fragment.checkShowToHide()
            }
        }
        fragment.checkShowToHide()
        // Returning is required on every failure path because file stays unassigned.
        return
    } catch (e: Exception) {
        // Both unknown-host and socket-timeout errors count as connection problems here, while the
        // conversion catch above checks unknown host only.
        if (e is NetUnknownHostException || e is NetSocketTimeoutException) {
            runMain { Toaster.showShort(R.string.base_un_available_connect_net) }
        } else {
            runMain { Toaster.showShort(R.string.base_file_no_found_exception) }
        }
        fragment.checkShowToHide()
        return
    }
    val imageUrlValue = imageUrl.orEmpty()
    // For example, an empty last segment yields a name like img_<millis>.png. A null imageUrl
    // becomes an empty request URL.
    val imageFileName = fragment.urlLastSegment(imageUrl).ifBlank {
        "img_${System.currentTimeMillis()}.png"
    }
    info.localImageUrl = imageFileName
    val futureImg = scope.Get<File>(imageUrlValue) {
        setDownloadFileName(imageFileName)
        setDownloadDir(AppUtils.getRootFilesDir("template/net/image"))
        setDownloadMd5Verify()
        addDownloadListener(
            ProgressLabelListener()
        )
    }
    // This await sits outside any try, so an image failure propagates to the caller without a
    // toast or checkShowToHide.
    futureImg.await()
    val prtLabel = TemplateHelper.getInstance().analyse(file.absolutePath ?: "")
    // A null from analyse means the template could not be parsed, so loading is hidden and nothing
    // opens.
    if (prtLabel == null) {
        fragment.checkShowToHide()
        return
    }
    // A non-null info.name overrides the name stored inside the template.
    prtLabel.fileInfo.labelName = info.name ?: prtLabel.fileInfo.labelName
    // If the fragment has no context, the font check and its callback are skipped entirely.
    fragment.context?.let {
        FontDownloadUtils.checkFontDownloadDialog(
            it,
            prtLabel.objectList.drawObjects,
            DownloadFontDialogCallback(
                fragment,
                openEdit,
                info,
                prtLabel
            )
        )
    }
}
