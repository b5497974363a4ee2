/*
 * Downloads a template's remote file as raw bytes for a coroutine caller.
 */
package evteren.ui.activity

import com.drake.net.Get
import com.allavio.provider.data.bean.TemplateNet
import kotlinx.coroutines.coroutineScope
import okio.ByteString

/**
 * 在协程中获取远程模板文件字节并返回 [ByteString]
 */
internal suspend fun fetchTemplateBytes(element: TemplateNet): ByteString = coroutineScope {
    // A null fileUrl throws NullPointerException before any request is made.
    val duration = Get<ByteString>(element.fileUrl!!)
    duration.await()
}
