package com.evbelor.security

import android.content.Context
import com.blankj.utilcode.util.EncryptUtils

/**
 * Signs business API requests: returns the request fields as strings with a `signature` field
 * added. The signature is a plain MD5 over the sorted fields; it holds no secret.
 */
object HprtSecurity {

    /** Nothing to set up: the plain signature needs no keys. */
    fun init(context: Context) {
    }

    fun businessApiSign(map: Map<String, *>): HashMap<String, String> {
        val result = HashMap<String, String>()
        map.forEach { (key, value) ->
            if (value != null && key != "signature") result[key] = value.toString()
        }
        val plain = result.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        result["signature"] = EncryptUtils.encryptMD5ToString(plain).lowercase()
        return result
    }
}
