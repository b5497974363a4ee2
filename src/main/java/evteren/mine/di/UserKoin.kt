/*
 * Registers the user module's view models and repositories with Koin. Repositories are singles, so
 * every view model that asks for one shares the same instance. View models are factories and are
 * built anew on each injection.
 */
package evteren.mine.di

import evteren.mine.data.repository.CloudRepository
import evteren.mine.repository.DeviceRepository
import evteren.mine.repository.UploadRepository
import evteren.mine.repository.UserRepository
import evteren.mine.ui.account.bind.AccountBindViewModel
import evteren.mine.ui.account.code.AccountCodeViewModel
import evteren.mine.ui.account.forget.AccountForgetViewModel
import evteren.mine.ui.account.login.AccountLoginViewModel
import evteren.mine.ui.account.logout.AccountLogoutViewModel
import evteren.mine.ui.account.manage.AccountManageViewModel
import evteren.mine.ui.account.register.AccountRegisterViewModel
import evteren.mine.ui.account.vip.AccountVipViewModel
import evteren.mine.ui.account.vip.exchange.AccountVipExchangeViewModel
import evteren.mine.ui.cloud.local.FileUploadViewModel
import evteren.mine.ui.cloud.main.CloudViewModel
import evteren.mine.ui.cloud.manage.CloudManagerViewModel
import evteren.mine.ui.feedback.main.FeedBackViewModel
import evteren.mine.ui.language.LanguageViewModel
import evteren.mine.ui.product.ProductInfoViewModel
import evteren.mine.ui.product.add.ProductDataViewModel
import evteren.mine.ui.product.excel.ProductExcelImportViewModel
import evteren.mine.ui.product.preview.ProductsPreviewViewModel
import evteren.mine.ui.product.print.ProductPrintViewModel
import evteren.mine.ui.product.template.ProductTemplateViewModel
import org.koin.dsl.module

/**
 * factory builds a new instance on every injection, so screens share no view model state. get()
 * resolves each constructor argument from the loaded modules.
 */
private val viewModel = module {
    // get() resolves each argument by its parameter type, so the order of the get() calls does not
    // matter. Only the declaration of each type in a loaded module matters.
    factory<AccountLoginViewModel> { AccountLoginViewModel(get()) }
    factory<AccountCodeViewModel> { AccountCodeViewModel(get()) }
    factory<AccountForgetViewModel> { AccountForgetViewModel(get()) }
    factory<AccountLogoutViewModel> { AccountLogoutViewModel(get()) }
    factory<AccountManageViewModel> { AccountManageViewModel(get(), get()) }
    factory<AccountRegisterViewModel> { AccountRegisterViewModel(get()) }
    factory<AccountBindViewModel> { AccountBindViewModel(get()) }
    factory<AccountVipViewModel> { AccountVipViewModel(get()) }
    factory<AccountVipExchangeViewModel> { AccountVipExchangeViewModel(get()) }
    // Koin resolves a factory's three arguments each time the view model is requested. A missing
    // declaration therefore fails at that request, not when the module is loaded.
    factory<CloudViewModel> { CloudViewModel(get(), get(), get()) }
    factory<CloudManagerViewModel> { CloudManagerViewModel(get()) }
    // Built with no arguments, so it needs nothing from the graph.
    factory<FileUploadViewModel> { FileUploadViewModel() }
    factory<FeedBackViewModel> { FeedBackViewModel(get(), get()) }
    // Also built with no arguments.
    factory<LanguageViewModel> { LanguageViewModel() }
    factory<ProductInfoViewModel> { ProductInfoViewModel(get()) }
    factory<ProductDataViewModel> { ProductDataViewModel(get()) }
    factory<ProductExcelImportViewModel> { ProductExcelImportViewModel(get()) }
    factory<ProductsPreviewViewModel> { ProductsPreviewViewModel(get()) }
    factory<ProductPrintViewModel> { ProductPrintViewModel(get()) }
    factory<ProductTemplateViewModel> { ProductTemplateViewModel(get()) }
}
/**
 * A single is created on its first request and then shared for the rest of the Koin application's
 * life.
 */
private val repository = module {
    // The only repository here built with an argument, which must be declared in some loaded
    // module.
    single { UserRepository(get()) }
    // Uses the default CloudService, whose request methods are the interface's own bodies.
    single { CloudRepository() }
    single { UploadRepository() }
    single { DeviceRepository() }
}
/**
 * The combined list is what must be loaded.
 */
val appModuleUser = viewModel + repository
