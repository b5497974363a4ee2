/*
 * Branches on the token response: a successful token starts the file upload, and an error is shown
 * as a message.
 */
package com.allavio.print.ui.vm

import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun ConnectViewModel.uploadAiToken(response: BusinessResponse<QiNiuToken>, files: List<String>, width: Int, height: Int) {
    response.doSuccess {
        // uploadAiFiles uploads nothing when this token is null.
        uploadAiFiles(it, files, width, height)
    }.doError {
        uploadAiMessage(it)
    }
}
