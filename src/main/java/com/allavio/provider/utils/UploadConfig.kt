package com.allavio.provider.utils

import android.net.Uri
import com.evbelor.lib.mvvm.data.network.Url
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration

/**
 * The uploader's settings: files go to the host of the business address (Url.businessUrl), read
 * each time an upload starts.
 */
object UploadConfig {

    @JvmStatic
    fun configuration(): Configuration {
        val uri = Uri.parse(Url.businessUrl.value)
        return Configuration.Builder()
            .zone(FixedZone(arrayOf(uri.encodedAuthority)))
            .useHttps(uri.scheme == "https")
            .build()
    }
}
