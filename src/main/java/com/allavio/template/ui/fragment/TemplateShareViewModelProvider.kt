/*
 * Returns TemplateShareViewModel from the given owner's ViewModelStore. The Koin-backed factory is
 * consulted only when the store has no instance of that class yet. Later calls therefore return
 * the stored instance, and the qualifier and parameters matter only for the first creation.
 */
package com.allavio.template.ui.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.allavio.template.ui.viewmodel.TemplateShareViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 获取TemplateShareViewModel
 *
 * @param qualifier KoinDefinition标记
 * @param parameters ViewModel初始化参数
 */
class TemplateShareViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TemplateShareViewModel {
    override fun invoke(): TemplateShareViewModel {
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            // Whatever class is requested is resolved from Koin's global container, using the
            // stored qualifier and parameters.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get(modelClass.kotlin, qualifier, parameters)
        })[TemplateShareViewModel::class.java]
    }
}
