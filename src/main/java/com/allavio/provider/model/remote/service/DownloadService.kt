package com.allavio.provider.model.remote.service

import com.allavio.provider.model.remote.BusinessApi
import okhttp3.ResponseBody

/** Fetches files (ad images) by URL; the body is streamed by the caller. */
interface DownloadService {
    suspend fun download(url: String): ResponseBody = BusinessApi.download(url)
}
