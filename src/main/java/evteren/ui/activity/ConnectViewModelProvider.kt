/*
 * Supplies a ConnectViewModel scoped to a ViewModelStoreOwner, resolved from the global Koin
 * container using the optional qualifier and parameter definition.
 */
package evteren.ui.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.allavio.print.ui.vm.ConnectViewModel

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConnectViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) :
    () -> ConnectViewModel {
    override fun invoke(): ConnectViewModel {
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            // Called by ViewModelProvider only when the store has none yet, so every invocation
            // for one owner yields the same ConnectViewModel instance.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get(modelClass.kotlin, qualifier, function)
        })[ConnectViewModel::class.java]
    }
}
