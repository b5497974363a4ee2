package com.evbelor.lib.google

/**
 * Factory for creating GoogleServiceAdapter implementations.
 */
object GoogleServiceFactory {
    
    private var adapter: GoogleServiceAdapter? = null
    
    /**
     * Get the cached adapter implementation, creating it on first use.
     * 
     * @return GoogleServiceAdapter instance
     */
    fun getAdapter(): GoogleServiceAdapter {
        // Created once and cached, so clients set up by initGoogleService persist across calls.
        if (adapter == null) {
            adapter = GoogleServiceAdapterImpl()
        }
        return adapter!!
    }
    
    /**
     * Reset the cached adapter instance.
     */
    fun resetAdapter() {
        // The next getAdapter builds a new instance that needs initGoogleService again.
        adapter = null
    }
}
