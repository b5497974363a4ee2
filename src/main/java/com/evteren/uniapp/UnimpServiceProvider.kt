/*
 * Lazily builds one IUnimpService and caches it for later getService calls. The class is chosen by
 * probing for DCUniMPSDK and then loaded by name, and any exception during loading falls back to
 * UnimpServiceEmpty.
 */
package com.evteren.uniapp

object UnimpServiceProvider {

    private var unimpService: IUnimpService? = null

    /**
     * 获取 UNIAPP 服务接口实例
     */
    fun getService(): IUnimpService {
        if (unimpService == null) {
            unimpService = createService()
        }
        return unimpService!!
    }

    private fun createService(): IUnimpService {
        return try {
            val className = if (isClassExists("io.dcloud.feature.sdk.DCUniMPSDK")) {
                "com.evteren.uniapp.UnimpServiceImpl"
            } else {
                "com.evteren.uniapp.UnimpServiceEmpty"
            }
            
            val clazz = Class.forName(className)
            // newInstance needs a public no-argument constructor; a failure here lands in the
            // catch below.
            clazz.newInstance() as IUnimpService
        } catch (e: Exception) {
            e.printStackTrace()
            UnimpServiceEmpty()
        }
    }

    private fun isClassExists(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
