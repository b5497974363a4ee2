/*
 * A Koin module in which every binding is a single, so each service and repository is built once
 * and shared.
 */
package com.allavio.provider.di

import com.allavio.provider.model.remote.service.ApiService
import com.allavio.provider.model.remote.service.DownloadService
import com.allavio.provider.model.respository.ProductStoreRepository
import com.allavio.provider.model.respository.ResourceRepository
import org.koin.dsl.module

/**
 * The business API services and the provider's repositories.
 */
val appModuleProvider = module {
    single<ApiService> { object : ApiService {} }
    single<DownloadService> { object : DownloadService {} }
    // get() supplies the constructor argument by type from the loaded modules.
    single { ProductStoreRepository(get()) }
    single { ResourceRepository(get()) }
}
