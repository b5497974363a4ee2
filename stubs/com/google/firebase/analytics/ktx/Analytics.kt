// Stand-in for the Firebase Analytics Kotlin extension (firebase-analytics-ktx, not served): records nothing.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.ktx.Firebase

object NoAnalytics {
    fun logEvent(name: String, params: Bundle?) {
    }
}

val Firebase.analytics: NoAnalytics
    get() = NoAnalytics
