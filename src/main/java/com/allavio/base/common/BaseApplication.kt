package com.allavio.base.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.allavio.base.utils.AppUtils
import com.allavio.print.injection.component.AppComponent

/**
 * Base application: keeps the application context for [AppUtils], provides the [AppComponent] for
 * the presenters' injection, and runs [initInHostProcess] in the app's own (main) process only.
 */
abstract class BaseApplication : com.evbelor.lib.mvvm.app.BaseApplication() {

    val appComponent: AppComponent = object : AppComponent {
        override fun context(): Context = this@BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        AppUtils.init(this)
        registerRoutes()
        ARouter.init(this)
        if (packageName == getCurrentProcessName()) {
            initInHostProcess()
        }
    }

    /**
     * Work that only the main process does (module initialisation).
     */
    open fun initInHostProcess() {}

    /**
     * Hands ARouter the route tables that arouter-compiler made, as its register plugin does at build
     * time, since this host has no dex for ARouter to scan. A table that the build did not make (no
     * interceptors) is skipped.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in listOf("app", "arouterapi")) {
            for (table in listOf("Root", "Providers", "Interceptors")) {
                val name = "com.alibaba.android.arouter.routes.ARouter$$$table$$$module"
                if (runCatching { Class.forName(name) }.isSuccess) register.invoke(null, name)
            }
        }
    }

    fun getCurrentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
