package com.allavio.provider.model.respository

/**
 * The product screens' access to the locally stored template data; one instance per process.
 */
class TemplateDBRepository private constructor() {

    companion object {
        @Volatile
        private var instance: TemplateDBRepository? = null

        @JvmStatic
        fun getInstance(): TemplateDBRepository =
            instance ?: synchronized(this) { instance ?: TemplateDBRepository().also { instance = it } }
    }
}
