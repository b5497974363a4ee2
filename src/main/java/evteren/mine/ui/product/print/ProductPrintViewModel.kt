/*
 * Supplies the print screen with a page of the user's products and two derived flags: whether any
 * product is selected and whether all are. getUserGoods fetches a page, converts each entry to
 * TemplateProduct and recomputes the flags from that page. The public checkSelect recomputes the
 * flags from the current list after a toggle. haveLocalVariableTemplate looks on disk for the
 * default product template, keeps the parsed label and publishes whether one was found.
 */
package evteren.mine.ui.product.print

import com.blankj.utilcode.util.GsonUtils
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.TemplateProduct
import com.allavio.base.utils.AppUtils
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.model.respository.ProductStoreRepository
import com.allavio.provider.utils.TemplateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * The products to print and which of them are chosen; the label is the default product template
 * saved on this device.
 */
class ProductPrintViewModel(private val productStoreRepository: ProductStoreRepository) : BaseViewModel() {

    val products = UnPeekLiveData<List<TemplateProduct>>()
    val selectAll = UnPeekLiveData<Boolean>()
    val haveSelect = UnPeekLiveData<Boolean>()
    val refresh = UnPeekLiveData<Boolean>()
    val haveLocalVariableTemplate = UnPeekLiveData<Boolean>()

    /** The default product template read from this device, when there is one. */
    var localVariableTemplate: PrtLabel? = null
        private set

    init {
        // These are set directly rather than posted, so observers see false before the first load.
        selectAll.value = false
        haveSelect.value = false
    }

    fun getUserGoods(search: String, page: Int, count: Int) {
        launchOnUI {
            // A failed request is only printed, and products and both flags keep their last
            // values.
            productStoreRepository.getUserGoods(search, page, count)
                .catch { it.printStackTrace() }
                .collectLatest { response ->
                    val data = response.data?.map {
                        // The JSON round trip turns each entry into a TemplateProduct by matching
                        // field names.
                        GsonUtils.fromJson(GsonUtils.toJson(it), TemplateProduct::class.java)
                    } ?: emptyList()
                    // A reply without data posts an empty list, and both flags then become false.
                    products.postValue(data)
                    checkSelect(data)
                }
        }
    }

    fun checkSelect() {
        // This reads the value already set, so a postValue that has not been dispatched yet is not
        // counted.
        checkSelect(products.value ?: emptyList())
    }

    private fun checkSelect(list: List<TemplateProduct>) {
        haveSelect.postValue(list.any { it.select })
        // The isNotEmpty check matters because all() on an empty list is true: with no products,
        // selectAll would otherwise report true.
        selectAll.postValue(list.isNotEmpty() && list.all { it.select })
    }

    /**
     * Looks for the default product template (template/variable/default/default_variable_template.*)
     * and reads it.
     */
    fun haveLocalVariableTemplate() {
        launchOnUI {
            val label = withContext(Dispatchers.IO) {
                // listFiles() returns null when the folder is missing, and the label then stays
                // null. When several files match, the first one in listing order is used.
                AppUtils.getRootFilesDir("template/variable/default").listFiles()
                    ?.firstOrNull { it.isFile && it.name.startsWith("default_variable_template.") }
                    ?.let { TemplateHelper.getInstance().analyse(it.absolutePath) }
            }
            // The label is stored before the flag is posted, so an observer that sees true can
            // already read it.
            localVariableTemplate = label
            haveLocalVariableTemplate.postValue(label != null)
        }
    }
}
