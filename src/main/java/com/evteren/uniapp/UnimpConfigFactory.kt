/*
 * Builds and edits DCloud UniMP configuration objects entirely through reflection, so the module
 * compiles and runs whether or not the SDK is on the classpath. The create methods return the new
 * object or null, and the setters and getters then reach into its declared fields by name. Every
 * failure is swallowed: a missing class yields null, and a missing field or a wrong value type
 * leaves the object unchanged.
 */
package com.evteren.uniapp

import java.lang.reflect.Field

import org.json.JSONObject

/**
 * UniMP Configuration Factory
 * Creates configuration objects via reflection
 */
object UnimpConfigFactory {

    /**
     * Create UniMPOpenConfiguration instance
     */
    fun createOpenConfiguration(): Any? {
        return try {
            val clazz = Class.forName("io.dcloud.feature.unimp.config.UniMPOpenConfiguration")
            // Needs a public no-argument constructor; any instantiation failure lands in the catch
            // and yields null.
            clazz.newInstance()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Create UniMPReleaseConfiguration instance
     * @param wgtPath WGT file path
     */
    fun createReleaseConfiguration(wgtPath: String? = null): Any? {
        return try {
            val clazz = Class.forName("io.dcloud.feature.unimp.config.UniMPReleaseConfiguration")
            val config = clazz.newInstance()
            if (wgtPath != null) {
                // If this field write fails, the config is still returned, just without a wgtPath.
                setWgtPath(config, wgtPath)
            }
            config
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Set configuration's path property
     */
    fun setPath(config: Any?, path: String?) {
        if (config == null || path == null) return
        try {
            // getDeclaredField only sees fields declared on the config's own class, not inherited
            // ones.
            val field: Field = config.javaClass.getDeclaredField("path")
            field.isAccessible = true
            field.set(config, path)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Set configuration's wgtPath property
     */
    fun setWgtPath(config: Any?, wgtPath: String?) {
        if (config == null || wgtPath == null) return
        try {
            val field: Field = config.javaClass.getDeclaredField("wgtPath")
            field.isAccessible = true
            field.set(config, wgtPath)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Set configuration's splashClass property
     */
    fun setSplashClass(config: Any?, splashClass: Class<*>?) {
        if (config == null || splashClass == null) return
        try {
            val field: Field = config.javaClass.getDeclaredField("splashClass")
            field.isAccessible = true
            field.set(config, splashClass)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Get configuration's extraData property
     */
    fun getExtraData(config: Any?): JSONObject? {
        if (config == null) return null
        return try {
            val field: Field = config.javaClass.getDeclaredField("extraData")
            field.isAccessible = true
            val data = field.get(config)
            // Returns null when the field is null or holds something other than a JSONObject.
            data as? JSONObject
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Add key-value pair to configuration's extraData
     */
    fun putExtraData(config: Any?, key: String, value: Any) {
        val extraData = getExtraData(config)
        // Changes the object held in the field, so the new pair is visible through config; if
        // getExtraData returned null, the pair is silently dropped.
        extraData?.put(key, value)
    }
}
