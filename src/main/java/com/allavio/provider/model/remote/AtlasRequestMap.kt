package com.allavio.provider.model.remote

import com.allavio.base.utils.language.LanguageHelper

/**
 * Body of a request to the distData gateway (`/api/tem.distInterface/distData`): `requestType`
 * names the service and `fun` the method; `appId`, `timestamp` (seconds) and `language` are added
 * where the caller has not set them. The pairs-only form leaves the service and method to the
 * caller.
 */
object AtlasRequestMap {

    fun create(serviceName: String, method: String, vararg pairs: Pair<String, Any?>): HashMap<String, Any?> =
        create("requestType" to serviceName.lowercase(), "fun" to method, *pairs)

    fun create(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["appId"] = "YOUR_APP_ID"
        map["timestamp"] = "${System.currentTimeMillis() / 1000}"
        map["language"] = LanguageHelper.getLanguageHeaderNew()
        pairs.forEach { (key, value) -> if (value != null) map[key] = value }
        return map
    }
}
