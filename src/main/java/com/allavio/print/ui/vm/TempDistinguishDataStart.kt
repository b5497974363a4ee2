/*
 * Posts a loading AiUiState when template recognition begins.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.state.AiUiState

/*----- AI图片识别模版 -----*/
internal fun ConnectViewModel.onTempDistinguishDataStart() {
    aiUiState.postValue(AiUiState(true))
}
