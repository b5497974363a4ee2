package com.evteren.uniapp

/**
 * UniMP Compatibility Layer Provider
 * Uses UnimpCompatImpl when it can be loaded, otherwise UnimpCompatEmpty
 */
object UnimpCompatProvider {
    private var instance: IUnimpCompat? = null

    val compat: IUnimpCompat
        @JvmName("compat") get() = getCompat()

    /**
     * Created on the first call and cached; later calls return the same instance.
     */
    fun getCompat(): IUnimpCompat {
        if (instance == null) {
            instance = createCompat()
        }
        return instance!!
    }

    private fun createCompat(): IUnimpCompat {
        // Any exception, including a failed cast, falls back to UnimpCompatEmpty.
        return try {
            val compatClass = Class.forName("com.evteren.uniapp.UnimpCompatImpl")
            compatClass.newInstance() as IUnimpCompat
        } catch (e: Exception) {
            // Fall back to the empty implementation
            UnimpCompatEmpty()
        }
    }
}
