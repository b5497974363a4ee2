package evteren.ui.activity

import androidx.lifecycle.ViewModelStoreOwner

import com.allavio.print.ui.vm.ConnectViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke asks Koin for the ConnectViewModel held in the ViewModelStore of owner, so repeated
 * calls return the same instance while owner lives.
 */
class ConnectViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) :
    () -> ConnectViewModel {
    override fun invoke(): ConnectViewModel {
        return owner.getViewModel(
            qualifier = qualifier,
            clazz = ConnectViewModel::class,
            parameters = function,
        )
    }
}
