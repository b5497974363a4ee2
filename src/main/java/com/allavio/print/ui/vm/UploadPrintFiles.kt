/*
 * Uploads print files with a token as a flow: loading is posted on start, a failure becomes an
 * error state, and each emitted list goes to handleUploadSuccess.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.data.bean.QiNiuToken
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

internal suspend fun ConnectViewModel.uploadPrintFiles(
    it: QiNiuToken?,
    filePath: List<String>,
    sn: String,
    printType: String?,
    printCount: String?,
    printFileType: Int
) {
    // A null token ends the call quietly, with no state posted.
    if (it == null) {
        return
    }
    uploadRepository
        .uploadFile(filePath, it)
        .onStart {
            uploadPrintImageStart()
        }
        .catch {
            postUploadError(it)
        }
        .collectLatest {
            handleUploadSuccess(
                it,
                sn,
                printType,
                printCount,
                printFileType,
                filePath
            )
        }
}

// Uploading the print images shows the shared loading state.
private fun ConnectViewModel.uploadPrintImageStart() {
    uiState.postValue(ConnectUiState.loading())
}
