/*
 * Lazily created shared instance that forwards named events to Firebase Analytics, turning each
 * parameter value into its string form before logging.
 */
package com.allavio.event

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class AnalyticsService {
    companion object {
        private var instance: AnalyticsService? = null

        fun getInstance(): AnalyticsService {
            if (instance == null) {
                instance = AnalyticsService()
            }
            return instance!!
        }
    }

    fun logEvent(eventName: String, params: Map<String, Any>) {
        val bundle = Bundle().apply {
            for ((key, value) in params) {
                putString(key, value.toString()) // 将参数值转换为字符串
            }
        }
        // An empty params map still logs the event, with an empty bundle.
        Firebase.analytics.logEvent(eventName, bundle)
    }
}
