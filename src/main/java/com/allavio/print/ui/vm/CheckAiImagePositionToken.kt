/*
 * Uploads local images and starts AI label-area detection, reporting progress through aiUiState.
 * On Dispatchers.IO it posts an upload state, uploads every path with the given token, and for
 * each upload result posts a recognition state, requests positioning, then checks OCR saving per
 * path.
 */
package com.allavio.print.ui.vm

import com.drake.net.utils.scope
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.utils.StringUtils
import com.allavio.print.ui.state.AiUiState
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.QiNiuToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

val ConnectViewModel.checkAiImagePositionToken: suspend (List<String>, QiNiuToken) -> Unit
    get() = { filePath, qiNiuToken ->
        scope(Dispatchers.IO) {
            aiUiState.postValue(
                AiUiState(
                    true,
                    "上传图片..."
                )
            )
            uploadRepository.uploadFile(filePath, qiNiuToken)
                .catch {
                    aiUiState.postValue(
                        AiUiState(
                            message = it.dispatchNetExceptionMsg(
                                App.CONTEXT
                            )
                        )
                    )
                }.collectLatest {
                    aiUiState.postValue(AiUiState(true, "AI识别中..."))
                    // The upload results are joined into one comma-separated string for a single
                    // positioning request.
                    labelAreaPositioning(StringUtils.getStringWithCommaByList(it))
                    filePath.forEach { path ->
                        checkSaveOcrImage(path)
                    }
                }
        }
    }
