package evteren.ui.activity

import androidx.lifecycle.ViewModelStoreOwner

import evteren.mine.ui.cloud.main.CloudViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke asks Koin for the CloudViewModel held in the ViewModelStore of owner, so repeated
 * calls return the same instance while owner lives.
 */
class CloudViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) :
    () -> CloudViewModel {
    override fun invoke(): CloudViewModel {
        return owner.getViewModel(
            qualifier = qualifier,
            clazz = CloudViewModel::class,
            parameters = function,
        )
    }
}
