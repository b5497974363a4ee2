/*
 * Returns the owner's stored ScanCodeViewModel, having Koin build it when none exists yet.
 */
package com.allavio.print.ui.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import evteren.ui.activity.scan.code.ScanCodeViewModel

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * 提供 ScanCodeViewModel 实例的包装类
 */
class ScanCodeViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScanCodeViewModel {

    override fun invoke(): ScanCodeViewModel {
        // The factory runs only when the store holds no instance for this class, so repeat
        // invocations return the stored one and the qualifier and parameters matter only for the
        // first creation.
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get(modelClass.kotlin, qualifier, parameters)
        })[ScanCodeViewModel::class.java]
    }
}
