// Stand-in for the unserved drake Net library: values carried on the OkHttp request as tags (the
// wanted result type and the converter) so that they travel with the call to its response.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.Request
import kotlin.reflect.KType

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
