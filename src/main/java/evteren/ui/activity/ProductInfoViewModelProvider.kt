package evteren.ui.activity

import androidx.lifecycle.ViewModelStoreOwner
import evteren.mine.ui.product.ProductInfoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Deferred lookup of ProductInfoViewModel through Koin for owner, with optional qualifier and
 * parameters. Nothing is resolved until invoke.
 */
class ProductInfoViewModelProvider(
    private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (Function0<ParametersHolder>)?
) : Function0<ProductInfoViewModel> {
    override fun invoke(): ProductInfoViewModel {
        return owner.getViewModel(qualifier = qualifier, clazz = ProductInfoViewModel::class, parameters = parameters)
    }
}
