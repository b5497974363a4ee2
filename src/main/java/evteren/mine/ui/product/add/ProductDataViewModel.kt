/*
 * Holds the observable state of the product add/edit screens and runs the product-store calls
 * behind it. Each public method starts a coroutine through launchOnUI and collects the repository
 * Flow. Each value goes to the matching result handler, and an upstream exception goes to the
 * matching error handler. collectLatest cancels the handling of a value once a newer one arrives.
 * The LiveData fields carry the column definitions, the editable rows, and the save and delete
 * outcomes.
 */
package evteren.mine.ui.product.add

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.TemplateProduct
import com.allavio.provider.data.bean.FieldItem
import com.allavio.provider.model.respository.ProductStoreRepository
import evteren.mine.data.bean.ProductChangeItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * Adds, changes and deletes one product record; the fields to fill come from the product columns.
 */
class ProductDataViewModel(private val productStoreRepository: ProductStoreRepository) : BaseViewModel() {

    val columns = UnPeekLiveData<List<FieldItem>>()
    /**
     * These are the rows the screen edits in place; ProductChangeDataActivity reads them back when
     * it saves.
     */
    val list = UnPeekLiveData<MutableList<ProductChangeItem>>()
    /**
     * The edit screen observes this value and, on true, sets its result code and closes.
     */
    val save = UnPeekLiveData<Boolean>()
    val delete = UnPeekLiveData<Boolean>()

    fun getColumns() {
        launchOnUI {
            productStoreRepository.getColumns()
                .catch { onColumnsError(it) }
                .collectLatest { onColumnsResult(it) }
        }
    }

    fun addData(templateId: String, data: TemplateProduct) {
        launchOnUI {
            productStoreRepository.addUserGoods(templateId, data)
                .catch { onAddDataError(it) }
                .collectLatest { onAddDataResult(it) }
        }
    }

    fun updateData(data: TemplateProduct) {
        launchOnUI {
            productStoreRepository.editUserGoods(data)
                .catch { onUpdateDataError(it) }
                .collectLatest { onUpdateDataResult(it) }
        }
    }

    fun deleteData(id: String) {
        launchOnUI {
            productStoreRepository.delUserGoods(id)
                .catch { onDeleteDataFailure(it) }
                .collectLatest { onDeleteDataResult(it) }
        }
    }
}
