/*
 * Routes TemplateDownloadHelper callbacks to the UI. It shows a loading indicator on start and
 * passes the downloaded file to HomeActivity.analyseTemplate with toPreview. On error it hides the
 * indicator, shows a toast and resets the print-preview state.
 */
package evteren.ui.activity

import android.app.Activity
import com.hjq.toast.Toaster
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.TemplateDownloadHelper
import hprt.com.evteren.R
import java.io.File

/**
 * hostActivity is used only for the loading indicator; homeActivity supplies strings and handles
 * the follow-up work.
 */
class DownLoadTemplateListener(
    private val hostActivity: Activity,
    private val homeActivity: HomeActivity,
    private val toPreview: Boolean
): TemplateDownloadHelper.OnDownListener {
    override fun onStart() {
        ActivityUtils.showHmLoading(hostActivity)
    }

    /**
     * The loading indicator is not hidden here; this listener hides it only on error.
     */
    override fun onDownloadSuccess(templateFile: File) {
        homeActivity.analyseTemplate(templateFile, toPreview)
    }

    override fun onError() {
        ActivityUtils.hideHmLoading(hostActivity)
        Toaster.showShort(homeActivity.getString(R.string.template_download_error))
        homeActivity.resetPrintPreviewState()
    }
}
