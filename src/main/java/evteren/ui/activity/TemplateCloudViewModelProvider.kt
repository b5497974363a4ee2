/*
 * Builds or reuses the TemplateCloudViewModel held in the owner's ViewModelStore. The factory runs
 * only on a first request, and it resolves the requested class from the global Koin container with
 * the stored qualifier and parameters.
 */
package evteren.ui.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.allavio.template.ui.viewmodel.TemplateCloudViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TemplateCloudViewModelProvider(
    private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (Function0<ParametersHolder>)?
) : Function0<TemplateCloudViewModel> {
    override fun invoke(): TemplateCloudViewModel {
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get(modelClass.kotlin, qualifier, parameters)
        })[TemplateCloudViewModel::class.java]
    }
}
