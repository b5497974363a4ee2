package com.allavio.provider.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One shared pool for the app's background work (font scans, file lists, image loading).
 */
object ThreadHelper {

    private val pool: ExecutorService by lazy {
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))
    }

    @JvmStatic
    fun getThreadPool(): ExecutorService = pool
}
