/*
 * Hosts Flutter pages, reading the VIP flag from App on creation and again on every resume; each
 * resume also calls FlutterRouterManager.onVipStatusChanged, even when the flag is unchanged.
 */
package com.allavio.template.ui.activity

import android.os.Bundle
import com.drake.statusbar.immersive
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.provider.common.App
import io.flutter.embedding.android.FlutterActivity

/**
 * Flutter 页面基类
 */
open class BaseFlutterActivity : FlutterActivity() {

    companion object {
        /**
         * flutter 页面便捷跳转
         */
        fun withCachedEngine(mEngineId: String): CachedEngineIntentBuilder {
            // Builds a launch intent for this class that runs the page on the engine cached in
            // Flutter's engine cache under the given id.
            return CachedEngineIntentBuilder(BaseFlutterActivity::class.java, mEngineId)
        }
    }


    /**
     * 是否为 VIP 用户
     */
    var isVip = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isVip = App.isVip()
    }

    override fun onPostResume() {
        super.onPostResume()
        // 状态栏沉浸
        immersive(0, true)
    }

    override fun onResume() {
        super.onResume()
        if (isVip != App.isVip()) {
            isVip = App.isVip()
        }
        FlutterRouterManager.onVipStatusChanged()
    }
}
