// Stand-in for the unserved drake Net library: where a GET<File> saves its body, with progress
// reports and an optional MD5 check that keeps an identical file already on disk.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.exception.ConvertException
import com.drake.net.interfaces.ProgressListener
import okhttp3.Response
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.decodeHex
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.security.MessageDigest

class Download {
    var fileName: String? = null
    var dir: String? = null
    var md5Verify = false
    val listeners = ArrayList<ProgressListener>()

    companion object {
        fun save(response: Response): File {
            val config = response.request.tag(Download::class.java) ?: Download()
            val body = response.body ?: throw ConvertException(response, "Empty body")
            val name = config.fileName?.takeIf { it.isNotEmpty() }
                ?: response.request.url.pathSegments.lastOrNull { it.isNotEmpty() }
                ?: "download"
            val dir = File(config.dir ?: (NetConfig.app?.filesDir?.absolutePath ?: "."))
            dir.mkdirs()
            val file = File(dir, name)
            val total = body.contentLength()
            if (config.md5Verify && file.exists()) {
                val expected = response.header("Content-MD5")?.let { md5 ->
                    (md5.decodeHex().takeIf { md5.length == 32 } ?: md5.decodeBase64())?.hex()
                }
                if (expected != null && expected.equals(md5Hex(file), true)) {
                    body.close()
                    report(config, Progress(file.length(), file.length(), true))
                    return file
                }
            }
            val temp = File(dir, "$name.net-download")
            val progress = Progress(0, total)
            body.source().use { source ->
                temp.sink().buffer().use { sink ->
                    val buffer = okio.Buffer()
                    while (true) {
                        val read = source.read(buffer, 8192)
                        if (read == -1L) break
                        sink.write(buffer, read)
                        progress.currentByteCount += read
                        report(config, progress)
                    }
                }
            }
            if (file.exists()) file.delete()
            if (!temp.renameTo(file)) throw ConvertException(response, "Cannot write $file")
            progress.finish = true
            report(config, progress)
            return file
        }

        private fun report(config: Download, progress: Progress) {
            val now = System.currentTimeMillis()
            for (listener in config.listeners) {
                if (progress.finish || now - listener.lastTime >= listener.interval) {
                    listener.lastTime = now
                    listener.onProgress(progress)
                }
            }
        }

        private fun md5Hex(file: File): String {
            val digest = MessageDigest.getInstance("MD5")
            file.source().buffer().use { source ->
                val bytes = ByteArray(8192)
                while (true) {
                    val n = source.read(bytes)
                    if (n == -1) break
                    digest.update(bytes, 0, n)
                }
            }
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }
}
