/*
 * Finishes an upload by sending the uploaded results and print parameters to the cloud printer,
 * deleting the local files, then posting a localized success state.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App
import hprt.com.evteren.R
import java.io.File

internal fun ConnectViewModel.handleUploadSuccess(
    it: List<String>,
    sn: String,
    printType: String?,
    printCount: String?,
    printFileType: Int,
    filePath: List<String>
) {
    sendCloudPrinterData(it, sn, printType, printCount, printFileType)
    for (path in filePath) {
        // The result of delete is ignored, so a file that cannot be removed does not stop the
        // success state.
        File(path).delete()
    }
    uiState.postValue(
        ConnectUiState.success(
            App.CONTEXT.getString(R.string.base_upload_success)
        )
    )
}
