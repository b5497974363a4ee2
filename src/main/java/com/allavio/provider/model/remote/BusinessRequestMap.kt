package com.allavio.provider.model.remote

import com.allavio.provider.common.App
import com.evbelor.security.HprtSecurity

/**
 * Body of a business API request: the given fields as strings (null ones left out, int arrays
 * joined by commas) with `time_stamp` (seconds), `is_overseas` (1 China, 2 overseas) and `appid`
 * added where the caller has not set them, signed by [HprtSecurity].
 */
object BusinessRequestMap {

    fun create(vararg pairs: Pair<String, Any?>): HashMap<String, String> {
        val map = HashMap<String, Any?>()
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        map["is_overseas"] = if (App.isCN.value == true) "1" else "2"
        map["appid"] = "YOUR_APP_ID"
        pairs.forEach { (key, value) ->
            map[key] = if (value is IntArray) value.joinToString(",") else value
        }
        return HprtSecurity.businessApiSign(map)
    }
}
