package evteren.di

import com.google.mlkit.vision.barcode.BarcodeScanning
import evteren.ui.activity.imageprint.ImagePrintViewModel
import evteren.ui.activity.scan.code.ScanCodeViewModel
import evteren.ui.activity.scan.result.ScanCodeResultViewModel
import evteren.ui.fragment.AppViewModel
import evteren.ui.fragment.HomeViewModel
import evteren.ui.fragment.MineViewModel
import evteren.ui.splash.main.SplashViewModel
import evteren.ui.viewmodel.FastPrintViewModel
import org.koin.dsl.module

/**
 * factory builds a new instance on every injection; get() resolves each constructor argument
 * from the loaded modules (repositories from appModuleUser, appModuleProvider and
 * appModuleTemplate).
 */
private val viewModel = module {
    factory<SplashViewModel> { SplashViewModel(get()) }
    factory<HomeViewModel> { HomeViewModel(get()) }
    factory<AppViewModel> { AppViewModel(get()) }
    factory<MineViewModel> { MineViewModel(get(), get()) }
    factory<FastPrintViewModel> { FastPrintViewModel(get()) }
    factory<ImagePrintViewModel> { ImagePrintViewModel() }
    factory<ScanCodeViewModel> { ScanCodeViewModel(get(), get(), get()) }
    factory<ScanCodeResultViewModel> { ScanCodeResultViewModel(get(), get()) }
}
private val other = module {
    // The barcode decoder of the scan screens.
    single { BarcodeScanning.getClient() }
}
/**
 * The combined list is what must be loaded.
 */
val appModule = viewModel + other
