package com.allavio.base.common

import android.app.Application

/**
 * Initialisation of one module, run by [ApplicationConfig] when the application starts.
 */
interface IApplicationInit {
    fun init(application: Application)
}
