/*
 * Runs the requests of the template-list screen against the product store. It reports outcomes
 * through two channels: list for the templates, and uiState for messages and the configuration.
 * Every call treats code 200 as success. Any other code puts the reply's message into errorMsg,
 * and a thrown error becomes a readable network message through dispatchNetExceptionMsg.
 * setDefaultUse reloads the list itself on success, while deleteProductsTemplate only posts
 * deleteMsg.
 */
package evteren.mine.ui.product.template

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.Configuration
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.provider.common.App
import com.allavio.provider.model.respository.ProductStoreRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * The user's product (variable) templates: list, delete, the default one, and the configuration that limits how
 * many there may be.
 */
class ProductTemplateViewModel(private val productStoreRepository: ProductStoreRepository) : BaseViewModel() {

    val list = UnPeekLiveData<MutableList<TemplateVariable>>()
    val refresh = UnPeekLiveData<Boolean>()
    /**
     * Unlike the other fields, this one is built to accept null values.
     */
    val uiState = UnPeekLiveData.Builder<ProductTemplateUiState?>().setAllowNullValue(true).create()

    fun getTemplates() {
        launchOnUI {
            productStoreRepository.goodsTempList(1, 0)
                .catch { uiState.postValue(ProductTemplateUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    // A successful reply without data gives an empty mutable list rather than
                    // null.
                    if (it.code == 200) list.postValue(it.data?.toMutableList() ?: mutableListOf())
                    else uiState.postValue(ProductTemplateUiState(errorMsg = it.message))
                }
        }
    }

    fun deleteProductsTemplate(id: String) {
        launchOnUI {
            productStoreRepository.delUserVar(id)
                .catch { uiState.postValue(ProductTemplateUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    // On success, the server's message is carried as deleteMsg, and the list is
                    // left as it was.
                    if (it.code == 200) uiState.postValue(ProductTemplateUiState(deleteMsg = it.message))
                    else uiState.postValue(ProductTemplateUiState(errorMsg = it.message))
                }
        }
    }

    /** Makes the template with [id] the user's default one; the list is then read again. */
    fun setDefaultUse(id: String) {
        launchOnUI {
            productStoreRepository.setUserDefaultTem(id)
                .catch { uiState.postValue(ProductTemplateUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    // On success no uiState is posted; the new list, loaded in a separate
                    // coroutine, is what the screen sees.
                    if (it.code == 200) getTemplates()
                    else uiState.postValue(ProductTemplateUiState(errorMsg = it.message))
                }
        }
    }

    fun getConfiguration() {
        launchOnUI {
            productStoreRepository.getConfiguration()
                .catch { uiState.postValue(ProductTemplateUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    // The configuration arrives through uiState rather than through its own field,
                    // so observers check which field is set.
                    if (it.code == 200) uiState.postValue(ProductTemplateUiState(configuration = it.data))
                    else uiState.postValue(ProductTemplateUiState(errorMsg = it.message))
                }
        }
    }
}

/**
 * Each post fills only one field, so the screen can tell the kind of event by which field is
 * non-null.
 */
data class ProductTemplateUiState(
    val errorMsg: String? = null,
    val deleteMsg: String? = null,
    val successMsg: String? = null,
    val configuration: Configuration? = null
)
