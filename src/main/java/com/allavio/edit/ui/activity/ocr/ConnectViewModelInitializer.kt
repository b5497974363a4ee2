/*
 * Builds the ConnectViewModel for a view model store owner, resolving it from the global Koin
 * container with the stored qualifier and parameters.
 */
package com.allavio.edit.ui.activity.ocr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.allavio.print.ui.vm.ConnectViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConnectViewModelInitializer(
    private val receiver: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    // Koin 3.1 has no owner-and-class lookup, so the owner's store is given a factory that asks Koin.
    override operator fun invoke(): ViewModel = ViewModelProvider(receiver, object : ViewModelProvider.Factory {
        // The provider calls this only when the owner's store holds no ConnectViewModel yet, so
        // later invokes on the same owner return the stored instance; Koin must already be
        // started.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GlobalContext.get().get(modelClass.kotlin, qualifier, parameters)
    })[ConnectViewModel::class.java]
}
