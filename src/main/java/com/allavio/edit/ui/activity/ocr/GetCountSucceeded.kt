/*
 * Posts the response's data to the view model's ocrCount when present; a response without data
 * changes nothing.
 */
package com.allavio.edit.ui.activity.ocr

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.edit.data.bean.OcrCountLimit

internal suspend fun TakePictureOcrResultViewModel.getCountSucceeded(it: BaseResponse<OcrCountLimit>) {
    it.data?.run {
        this@getCountSucceeded.ocrCount.postValue(this)
    }
}
