package evteren.mine.repository

import com.allavio.base.utils.StringUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.utils.UploadConfig
import com.qiniu.android.storage.UploadManager
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uploads local files to the file store with an upload token.
 */
class UploadRepository {

    companion object {
        /** Where pictures are compressed before upload. */
        val lubanCacheDir: File
            get() = File(App.CONTEXT.cacheDir, "luban").apply { mkdirs() }
    }

    /** Uploads [filePaths] under the folder [dir]; emits the keys of the stored files, in order. */
    fun uploadFile(filePaths: List<String>, token: String, dir: String): Flow<List<String>> = flow {
        emit(filePaths.map { put(it, token, dir) })
    }.flowOn(Dispatchers.IO)

    /** Uploads [filePaths]; emits the public URLs of the stored files, in order. */
    fun uploadFile(filePaths: List<String>, token: QiNiuToken): Flow<List<String>> = flow {
        emit(filePaths.map { joinUrl(token.url, put(it, token.data, "print")) })
    }.flowOn(Dispatchers.IO)

    /**
     * Uploads [filePaths] and hands the result to [callback]: on success `data` holds the public
     * URLs, on failure `message` says why.
     */
    suspend fun executeUpload(
        token: QiNiuToken,
        filePaths: List<String>,
        callback: suspend (BusinessResponse<List<String>>) -> Unit
    ) {
        val result = try {
            val urls = filePaths.map { joinUrl(token.url, put(it, token.data, "print")) }
            BusinessResponse(200, "", urls)
        } catch (e: Exception) {
            BusinessResponse(500, e.message ?: "", emptyList<String>())
        }
        callback(result)
    }

    private suspend fun put(path: String, token: String, dir: String): String {
        val file = File(path)
        val key = StringUtils.changeUploadFilePath(App.userId, dir, ".${file.extension}")
        return suspendCancellableCoroutine { continuation ->
            UploadManager(UploadConfig.configuration()).put(file, key, token, { _, info, response ->
                if (info.isOK) {
                    continuation.resume(response?.optString("key") ?: key)
                } else {
                    continuation.resumeWithException(RuntimeException(info.error ?: info.toString()))
                }
            }, null)
        }
    }

    private fun joinUrl(base: String, key: String) = if (base.endsWith("/")) base + key else "$base/$key"
}
