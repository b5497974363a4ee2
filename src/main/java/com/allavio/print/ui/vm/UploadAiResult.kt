/*
 * Finishes an AI upload by storing the merged upload result, checking the local images, then
 * posting success.
 */
package com.allavio.print.ui.vm

import com.allavio.base.utils.StringUtils
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App
import hprt.com.evteren.R

internal suspend fun ConnectViewModel.uploadAiResult(list: List<String>, width: Int, height: Int, files: List<String>) {
    val result = StringUtils.getStringWithCommaByList(list)
    tempDistinguishData(result, width, height)
    // Runs on the original local paths, not on the uploaded list.
    files.forEach {
        checkSaveOcrImage(it)
    }
    uiState.postValue(ConnectUiState.success(App.CONTEXT.getString(R.string.base_upload_success)))
}
