/*
 * Passes a token response from the upload step on: the success value starts the file upload with
 * the print parameters, and the error text is posted as an error state.
 */
package com.allavio.print.ui.vm

import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun ConnectViewModel.handleUploadResponse(
    it: BusinessResponse<QiNiuToken>,
    filePath: List<String>,
    sn: String,
    printType: String?,
    printCount: String?,
    printFileType: Int
) {
    // The token may be null here; uploadPrintFiles then returns without posting anything.
    it.doSuccess { token ->
        uploadPrintFiles(
            token,
            filePath,
            sn,
            printType,
            printCount,
            printFileType
        )
    }.doError {
        postUploadMessage(it)
    }
}
