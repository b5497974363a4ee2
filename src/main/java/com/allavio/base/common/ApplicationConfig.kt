/*
 * Keeps a package name and a list of module class names given by init; inject then creates each
 * class through its no-argument constructor and, in list order, calls init on those that implement
 * IApplicationInit. Classes that don't implement it are created and ignored. init must run before
 * inject, and calling init again replaces the whole list.
 */
package com.allavio.base.common

import android.app.Application
import android.util.Log

/**
 * Runs the modules' [IApplicationInit] classes, given by class name. A module whose class is not
 * in the app is skipped.
 */
class ApplicationConfig private constructor() {

    private var packageName: String = ""
    private val modules = mutableListOf<String>()

    fun init(packageName: String, moduleList: List<String>): ApplicationConfig {
        this.packageName = packageName
        modules.clear()
        modules.addAll(moduleList)
        return this
    }

    fun inject(application: Application) {
        for (name in modules) {
            try {
                val init = Class.forName(name).getDeclaredConstructor().newInstance()
                if (init is IApplicationInit) {
                    init.init(application)
                }
            } catch (e: ClassNotFoundException) {
                // Only a missing class is caught; a class without a usable no-argument
                // constructor, or an init that throws, ends inject with that exception.
                Log.w("ApplicationConfig", "$packageName: module $name not found")
            }
        }
    }

    companion object {
        private val instance = ApplicationConfig()

        @JvmStatic
        fun getInstance(): ApplicationConfig = instance
    }
}
