/*
 * Supplies a ProductInfoViewModel scoped to the given owner: ViewModelProvider returns the
 * instance already stored for the owner, and only when none exists does the factory ask the global
 * Koin container to build one with the qualifier and parameters.
 */
package evteren.ui.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import evteren.mine.ui.product.ProductInfoViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductInfoViewModelProvider(
    private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (Function0<ParametersHolder>)?
) : Function0<ProductInfoViewModel> {
    override fun invoke(): ProductInfoViewModel {
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get(modelClass.kotlin, qualifier, parameters)
        })[ProductInfoViewModel::class.java]
    }
}
