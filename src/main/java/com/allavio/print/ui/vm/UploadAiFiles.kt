package com.allavio.print.ui.vm

import com.allavio.provider.data.bean.QiNiuToken

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * A null token does nothing: no loading, error or success is posted.
 */
internal suspend fun ConnectViewModel.uploadAiFiles(token: QiNiuToken?, files: List<String>, width: Int, height: Int) {
    // Upload the local files with the token; the uploaded paths are then handed on for recognition
    if (token != null) {
        val flow = uploadRepository.uploadFile(files, token)
            .onStart {
                uploadAiLoading(this)
            }.catch { e ->
                uploadAiError(this, e)
            }
        // collectLatest cancels a still-running result handler when a newer list arrives.
        flow.collectLatest {
            uploadAiResult(it, width, height, files)
        }
    }
}
