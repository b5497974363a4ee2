package com.allavio.edit.di

import com.allavio.edit.ui.activity.edit.EditViewModel
import org.koin.dsl.module

/**
 * The editor's view models. factory builds a new instance on every injection; the attribute
 * panels share the editor screen's instance through sharedViewModel.
 */
private val viewModel = module {
    factory<EditViewModel> { EditViewModel() }
}

/**
 * The combined list is what must be loaded.
 */
val appModuleEdit = viewModel
