package evteren.ui.activity

import androidx.lifecycle.ViewModelStoreOwner

import com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke asks Koin for the TakePictureOcrResultViewModel held in the ViewModelStore of owner,
 * so repeated calls return the same instance while owner lives.
 */
class TakePictureOcrResultViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) :
    () -> TakePictureOcrResultViewModel {
    override fun invoke(): TakePictureOcrResultViewModel {
        return owner.getViewModel(
            qualifier = qualifier,
            clazz = TakePictureOcrResultViewModel::class,
            parameters = function,
        )
    }
}
