package com.evbelor.lib.analytics

/**
 * Factory for creating UmengAnalyticsAdapter implementations.
 */
object UmengAnalyticsFactory {
    
    private var adapterInstance: UmengAnalyticsAdapter? = null

    /** The adapter of getAdapter(), for the callers that read it as a property. */
    @get:JvmName("adapter")
    val adapter: UmengAnalyticsAdapter
        get() = getAdapter()
    
    /**
     * Get the cached adapter implementation, creating it on first use.
     * 
     * @return UmengAnalyticsAdapter instance
     */
    fun getAdapter(): UmengAnalyticsAdapter {
        // Created lazily once. After resetAdapter, the next call builds a fresh instance.
        if (adapterInstance == null) {
            adapterInstance = UmengAnalyticsAdapterImpl()
        }
        return adapterInstance!!
    }
    
    /**
     * Reset the cached adapter instance.
     */
    fun resetAdapter() {
        // Holders of the old adapter keep using it. Only later getAdapter calls see a new one.
        adapterInstance = null
    }
}
