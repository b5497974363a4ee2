package com.allavio.base.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.evteren.uniapp.UnimpManagerCompat

/**
 * Keeps screens opened from a mini program in the mini program's task: a screen started from a
 * mini program carries the extras "extra_from_uni_app"/"extra_uni_app_id"
 * ([UniAppManager] sets them); while such a screen is in front, the screens it opens are started
 * in the same task. Elsewhere they open through ARouter as usual.
 */
class UniTaskStackManager {
    companion object {
        private const val EXTRA_FROM_UNI_APP = "extra_from_uni_app"
        private const val EXTRA_UNI_APP_ID = "extra_uni_app_id"

        private var context: Context? = null

        /** App id of the mini program whose task the current screen runs in, or null. */
        private var uniAppId: String? = null

        @JvmStatic
        fun init(application: Application) {
            context = application
        }

        @JvmStatic
        fun enterUniAppContext(appId: String?) {
            uniAppId = appId
        }

        /** Reads the mini-program context from the intent that opened a screen. */
        @JvmStatic
        fun extractUniAppContext(intent: Intent?) {
            uniAppId = if (intent != null && intent.getBooleanExtra(EXTRA_FROM_UNI_APP, false)) {
                intent.getStringExtra(EXTRA_UNI_APP_ID)
            } else {
                null
            }
        }

        @JvmStatic
        fun startActivity(activity: Activity, path: String) {
            navigation(ARouter.getInstance().build(path), -1, activity)
        }

        @JvmStatic
        @JvmOverloads
        fun navigation(postcard: Postcard, requestCode: Int = -1, activity: Activity? = null) {
            val appId = uniAppId
            if (appId.isNullOrEmpty()) {
                if (activity != null && requestCode >= 0) {
                    postcard.navigation(activity, requestCode)
                } else {
                    postcard.navigation(activity ?: context)
                }
                return
            }
            LogisticsCenter.completion(postcard)
            val intent = Intent(activity ?: context, postcard.destination)
            intent.putExtras(postcard.extras)
            intent.putExtra(EXTRA_FROM_UNI_APP, true)
            intent.putExtra(EXTRA_UNI_APP_ID, appId)
            if (requestCode >= 0) {
                UnimpManagerCompat.startActivityForUniMPTask(appId, intent, requestCode, -1)
            } else {
                UnimpManagerCompat.startActivityForUniMPTask(appId, intent)
            }
        }
    }
}
