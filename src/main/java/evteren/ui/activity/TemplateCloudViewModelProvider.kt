package evteren.ui.activity

import androidx.lifecycle.ViewModelStoreOwner
import com.allavio.template.ui.viewmodel.TemplateCloudViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Deferred lookup of TemplateCloudViewModel through Koin for owner, with optional qualifier and
 * parameters. Nothing is resolved until invoke.
 */
class TemplateCloudViewModelProvider(
    private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (Function0<ParametersHolder>)?
) : Function0<TemplateCloudViewModel> {
    override fun invoke(): TemplateCloudViewModel {
        return owner.getViewModel(qualifier = qualifier, clazz = TemplateCloudViewModel::class, parameters = parameters)
    }
}
