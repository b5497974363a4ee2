package com.allavio.provider.utils

object MemoryUtils {

    /** Bytes this app's heap can still take: the heap limit less what is in use. */
    fun getFreeMemory(): Long {
        val runtime = Runtime.getRuntime()
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())
    }
}
