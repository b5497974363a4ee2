package com.evbelor.lib.analytics

/**
 * Factory for creating UmengAnalyticsAdapter implementations.
 */
object UmengAnalyticsFactory {
    
    private var adapter: UmengAnalyticsAdapter? = null
    
    /**
     * Get the cached adapter implementation, creating it on first use.
     * 
     * @return UmengAnalyticsAdapter instance
     */
    fun getAdapter(): UmengAnalyticsAdapter {
        // Created lazily once. After resetAdapter, the next call builds a fresh instance.
        if (adapter == null) {
            adapter = UmengAnalyticsAdapterImpl()
        }
        return adapter!!
    }
    
    /**
     * Reset the cached adapter instance.
     */
    fun resetAdapter() {
        // Holders of the old adapter keep using it. Only later getAdapter calls see a new one.
        adapter = null
    }
}
