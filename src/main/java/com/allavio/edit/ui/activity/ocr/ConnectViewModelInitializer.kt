package com.allavio.edit.ui.activity.ocr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.allavio.print.ui.vm.ConnectViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves ConnectViewModel from Koin for the given owner, qualifier and parameters when invoked,
 * as a () -> ViewModel factory.
 */
class ConnectViewModelInitializer(
    private val receiver: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    override operator fun invoke() = receiver.getViewModel(qualifier, ConnectViewModel::class, parameters)
}
