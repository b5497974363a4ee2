/*
 * Uploads an image file to Qiniu storage for the logged-in user: it posts a bucket name to the
 * backend for an upload token, reads the token out of the nested JSON reply, and passes file, key
 * and token to the Qiniu UploadManager. The outcome is only logged and nothing is returned.
 */
package com.allavio.print.ui.vm

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.allavio.base.utils.StringUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.GetTokenResponse
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.UploadConfig
import com.qiniu.android.storage.UploadManager
import java.io.File
import kotlinx.coroutines.coroutineScope

/**
 * Fetches an upload token and uploads the OCR image for the logged-in user.
 */
suspend fun ConnectViewModel.checkSaveOcrImage(filePath: String) {
    // With no user id there is no upload, since the object key embeds that id.
    if (App.userId.isEmpty()) {
        return
    }
    val bucketString = "hm-hprt"
    val uploadManager = UploadManager(UploadConfig.configuration())
    val map = BusinessRequestMap.create("bucket" to bucketString)
    val response = coroutineScope {
        Post<String>("/api/tem.app_shared/getToken") {
            json(map)
        }.await()
    }
    val tokenString = GsonUtils.fromJson(response, GetTokenResponse::class.java).data.data
    val file = File(filePath)
    val key = StringUtils.builder("hm/ocr/", App.userId, "_", System.currentTimeMillis(), ".jpg")

    // The completion handler logs the key echoed in the server response on success, or the error
    // info otherwise.
    uploadManager.put(file, key, tokenString, { _, info, _ ->
        if (info.isOK) {
            val confirmKey = info.response.optString("key")
            Log.e("checkSaveOcrImage", "上传成功:$confirmKey")
        } else {
            Log.e("checkSaveOcrImage", "上传失败:${info.error}")
        }
    }, null)
}
