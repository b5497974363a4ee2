package evteren.mine.repository

import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.QiNiuToken
import com.qiniu.android.storage.UploadManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Uploads local files to the cloud storage with an upload token; each file gets a key under the
 * user's folder, and the result is the list of file addresses in the order of the files.
 */
class UploadRepository {

    /**
     * Result of executeUpload: the file addresses, or the reason it failed.
     */
    data class UploadResult(
        val success: Boolean,
        val data: List<String> = emptyList(),
        val message: String? = null
    )

    private val uploadManager by lazy { UploadManager() }

    private fun put(path: String, token: String, baseUrl: String?, dir: String): String {
        val file = File(path)
        val key = StringUtils.changeUploadFilePath(App.userId, dir, file.extension)
        val info = uploadManager.syncPut(file, key, token, null)
        if (!info.isOK) throw IllegalStateException(info.error ?: "upload failed")
        val savedKey = info.response?.optString("key") ?: key
        return when {
            baseUrl.isNullOrEmpty() -> savedKey
            baseUrl.endsWith("/") -> baseUrl + savedKey
            else -> "$baseUrl/$savedKey"
        }
    }

    /**
     * Uploads with a bare token (its key is the file address).
     */
    fun uploadFile(filePaths: List<String>, token: String, dir: String): Flow<List<String>> = flow {
        emit(filePaths.map { put(it, token, null, dir) })
    }.flowOn(Dispatchers.IO)

    fun uploadFile(filePaths: List<String>, token: QiNiuToken): Flow<List<String>> = flow {
        emit(filePaths.map { put(it, token.token, token.url, "image") })
    }.flowOn(Dispatchers.IO)

    /**
     * Uploads on the IO dispatcher and reports once through callback; a null token fails.
     */
    suspend fun executeUpload(token: QiNiuToken?, files: List<String>, callback: (UploadResult) -> Unit) {
        val result = kotlinx.coroutines.withContext(Dispatchers.IO) {
            try {
                if (token == null) UploadResult(false, message = "no upload token")
                else UploadResult(true, files.map { put(it, token.token, token.url, "image") })
            } catch (e: Exception) {
                UploadResult(false, message = e.message)
            }
        }
        callback(result)
    }

    companion object {
        /**
         * Where pictures are compressed before upload.
         */
        @JvmStatic
        val lubanCacheDir: File
            get() = AppUtils.getRootFilesDir("luban")
    }
}
