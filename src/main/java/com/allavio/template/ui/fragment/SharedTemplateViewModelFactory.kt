/*
 * Supplies the TemplateViewModel that Koin shares with the fragment's host activity. Fragments of
 * the same activity therefore work on one instance instead of each creating its own.
 */
package com.allavio.template.ui.fragment

import androidx.fragment.app.Fragment
import com.allavio.template.ui.viewmodel.TemplateViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 获取共享的TemplateViewModel
 *
 * @param qualifier KoinDefinition标记
 * @param parameters ViewModel初始化参数
 */
class SharedTemplateViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TemplateViewModel {
    /**
     * Each call asks Koin again, but the activity-scoped store returns the existing instance after
     * the first creation.
     */
    override fun invoke(): TemplateViewModel {
        return fragment.getSharedViewModel(qualifier, parameters = parameters)
    }
}
