package com.evbelor.lib.analytics

/**
 * Factory for creating UmengAnalyticsAdapter implementations.
 */
object UmengAnalyticsFactory {
    
    private var instance: UmengAnalyticsAdapter? = null

    val adapter: UmengAnalyticsAdapter
        @JvmName("adapter") get() = getAdapter()
    
    /**
     * Get the cached adapter implementation, creating it on first use.
     * 
     * @return UmengAnalyticsAdapter instance
     */
    fun getAdapter(): UmengAnalyticsAdapter {
        // Created lazily once. After resetAdapter, the next call builds a fresh instance.
        if (instance == null) {
            instance = UmengAnalyticsAdapterImpl()
        }
        return instance!!
    }
    
    /**
     * Reset the cached adapter instance.
     */
    fun resetAdapter() {
        // Holders of the old adapter keep using it. Only later getAdapter calls see a new one.
        instance = null
    }
}
