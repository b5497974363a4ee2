/*
 * Declares the template feature's Koin bindings and merges them into appModuleTemplate, the only
 * public value here. View models are factories, so each injection builds a new one, while the
 * repository and the download helper are single and shared across injections.
 */
package com.allavio.template.di

import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.scan.ui.activity.ScanContentViewModel
import com.allavio.template.ui.activity.consumables.TemplateConsumablesViewModel
import com.allavio.template.ui.activity.logo.LogoViewModel
import com.allavio.template.ui.activity.open.TemplateOpenViewModel
import com.allavio.template.ui.recommend.template.RecommendTemplateViewModel
import com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel
import com.allavio.template.ui.viewmodel.DatabasePrintViewModel
import com.allavio.template.ui.data.repository.TemplateNetRepository
import com.allavio.template.ui.viewmodel.TemplateCloudViewModel
import com.allavio.template.ui.viewmodel.TemplateShareViewModel
import com.allavio.template.ui.viewmodel.TemplateViewModel
import org.koin.dsl.module

private val viewModel = module {
    // Each get() asks Koin for the constructor argument by its declared type, so a binding for
    // that type must be in the loaded modules or creation fails.
    factory<RecommendTemplateViewModel> { RecommendTemplateViewModel(get()) }
    factory<DatabaseChangeDataViewModel> { DatabaseChangeDataViewModel() }
    factory<DatabasePrintViewModel> { DatabasePrintViewModel() }
    factory<TemplateShareViewModel> { TemplateShareViewModel(get()) }
    factory<TemplateOpenViewModel> { TemplateOpenViewModel(get()) }
    factory<TemplateConsumablesViewModel> { TemplateConsumablesViewModel(get()) }
    factory<LogoViewModel> { LogoViewModel(get()) }
    factory<TemplateViewModel> { TemplateViewModel(get()) }
    factory<TemplateCloudViewModel> { TemplateCloudViewModel() }
    factory<ScanContentViewModel> { ScanContentViewModel(get()) }
}
private val repository = module {
    single { TemplateNetRepository(get()) }
}
private val other = module {
    single { TemplateDownloadHelper() }
}
/**
 * Module plus yields a list of the three modules so they can be loaded together.
 */
val appModuleTemplate = viewModel + repository + other
