/*
 * Holds the observable values of the Excel import page and loads its help material.
 * requestExcelVideoUrl asks the resource repository for the banner data filed under
 * "Tips_ExcelImport" for the given user. It passes each reply to handleVideoUrlResponse and any
 * upstream error to handleVideoUrlError.
 */
package evteren.mine.ui.product.excel

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.model.respository.ResourceRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * The Excel import page: its help video, sample file and tip text.
 */
class ProductExcelImportViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {

    val uiState = UnPeekLiveData<ProductsExcelImportUiState>()
    val videoUrl = UnPeekLiveData<String>()
    val imageUrl = UnPeekLiveData<String>()
    val videoName = UnPeekLiveData<String>()
    val tip = UnPeekLiveData<String>()
    val excelTemplateUrl = UnPeekLiveData<String>()

    fun requestExcelVideoUrl(userInfo: UserInfo) {
        launchOnUI {
            // A user without an id is still queried, with an empty id, rather than skipped.
            resourceRepository.getBannerData(userInfo.userId ?: "", "Tips_ExcelImport")
                .catch { handleVideoUrlError(it) }
                .collectLatest { handleVideoUrlResponse(it) }
        }
    }
}

/**
 * Carries an error text for the page; null means there is no error to show.
 */
data class ProductsExcelImportUiState(val errorMsg: String? = null)
