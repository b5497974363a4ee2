package com.allavio.edit.di

import com.allavio.edit.data.repository.EditCloudRepository
import com.allavio.edit.data.repository.OcrRepository
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.allavio.edit.ui.activity.label.LabelSettingsViewModel
import com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel
import com.allavio.edit.ui.activity.ocr.TakePictureViewModel
import com.allavio.edit.ui.viewmodel.DoubleColorPrintViewModel
import com.allavio.edit.ui.viewmodel.ExcelViewModel
import com.allavio.edit.ui.viewmodel.ImageViewModel
import evteren.mine.repository.UploadRepository
import org.koin.dsl.module

/**
 * The editor's view models. factory builds a new instance on every injection; the attribute
 * panels share the editor screen's instance through sharedViewModel.
 */
private val viewModel = module {
    factory<EditViewModel> { EditViewModel() }
    factory { TakePictureOcrResultViewModel(get()) }
    factory { TakePictureViewModel() }
    factory { DoubleColorPrintViewModel(get()) }
    factory { ImageViewModel(get()) }
    factory { ExcelViewModel(get()) }
    factory { LabelSettingsViewModel(UploadRepository()) }
}

/**
 * The editor's network repositories.
 */
private val repository = module {
    single { OcrRepository() }
    single { EditCloudRepository() }
}

/**
 * The combined list is what must be loaded.
 */
val appModuleEdit = viewModel + repository
