// Stand-in for Firebase's analytics.ktx entry, which the served firebase-analytics 21.3.0 lacks:
// Firebase.analytics gives an event sink that records nothing (analytics is a service).
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.ktx.Firebase

class NoAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) = Unit
}

private val noAnalytics = NoAnalytics()

val Firebase.analytics: NoAnalytics
    get() = noAnalytics
