/*
 * Declares the Koin bindings for the print screens. View models use factories, so each lookup
 * builds a new instance. The service and the repository are singletons, created once and shared,
 * and PrintRepository gets that PrintService through get().
 */
package com.allavio.print.di

import com.allavio.print.ui.data.net.PrintService
import com.allavio.print.ui.data.repository.PrintRepository
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.print.ui.vm.PDFPreviewViewModel
import com.allavio.print.ui.vm.PDFPrintViewModel
import com.allavio.print.ui.vm.PrintSettingViewModel
import com.allavio.print.ui.vm.PrintViewModel
import org.koin.dsl.module

private val viewModel = module {
    // Each of the three arguments is resolved by type from the loaded modules, so each needs a
    // binding or resolution fails.
    factory<ConnectViewModel> { ConnectViewModel(get(), get(), get()) }
    factory<PrintViewModel> { PrintViewModel(get()) }
    factory<PrintSettingViewModel> { PrintSettingViewModel(get()) }
    factory<PDFPreviewViewModel> { PDFPreviewViewModel() }
    factory<PDFPrintViewModel> { PDFPrintViewModel() }
}
private val repository = module {
    single<PrintService> { object : PrintService {} }
    single { PrintRepository(get()) }
}

/**
 * The print screens' view models and repository; loaded with the app's other modules.
 */
val printModule = viewModel + repository
