/*
 * Supplies a CloudViewModel scoped to a ViewModelStoreOwner, building it from the global Koin
 * container with the stored qualifier and parameters.
 */
package evteren.ui.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import evteren.mine.ui.cloud.main.CloudViewModel

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CloudViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) :
    () -> CloudViewModel {
    override fun invoke(): CloudViewModel {
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            // Runs only when the owner's store has no CloudViewModel yet; later invocations return
            // the cached one.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get(modelClass.kotlin, qualifier, function)
        })[CloudViewModel::class.java]
    }
}
