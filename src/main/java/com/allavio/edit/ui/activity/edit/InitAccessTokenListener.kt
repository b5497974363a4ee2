/*
 * Stores in preferences whether an OCR access token was obtained: true on success, false on error,
 * with the error logged. The token itself is not kept.
 */
package com.allavio.edit.ui.activity.edit

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.allavio.base.utils.OcrAccessTokenListener

class InitAccessTokenListener : OcrAccessTokenListener {

    override fun onResult(accessToken: String) {
        SPUtils.getInstance().put("havaOcrToken",true)
    }

    override fun onError(error: String) {
        SPUtils.getInstance().put("havaOcrToken",false)
        LogUtils.e(error)
    }
}
