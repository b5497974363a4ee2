/*
 * Loads the user's goods page by page from ProductStoreRepository and exposes them through two
 * UnPeekLiveData fields. Inside launch, the flow's start posts a loading state, a thrown error
 * posts an error state, and each emitted payload replaces products before a success state carrying
 * its message is posted.
 */
package evteren.mine.ui.product.preview

import com.blankj.utilcode.util.GsonUtils
import com.evbelor.lib.mvvm.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.TemplateProduct
import com.allavio.provider.model.respository.ProductStoreRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 *
 * 用户自建的产品
 *
 */
class ProductsPreviewViewModel constructor(
    private val productStoreRepository: ProductStoreRepository
) : BaseViewModel() {

    val products = UnPeekLiveData<List<TemplateProduct>>();
    val uiState: UnPeekLiveData<ProductsPreviewUiState> =
        UnPeekLiveData.Builder<ProductsPreviewUiState>().setAllowNullValue(true).create();

    init {
        // Seeds an empty list so observers read a list rather than null before the first fetch.
        products.value = arrayListOf()
    }

    /**
     * 获取用户商品
     */
    fun getUserGoods(search: String, page: Int, count: Int) {
        launch({
            // Each emitted item is written to JSON and read back as TemplateProduct, so fields
            // carry over by name whatever item type the repository returns.
            productStoreRepository.getUserGoods(search, page, count)
                .onStart {
                    uiState.postValue(ProductsPreviewUiState(isLoad = "加载数据中..."))
                }.catch {
                    uiState.postValue(
                        ProductsPreviewUiState(
                            isErr = it.message,
                        )
                    )
                }.collectLatest {
                    // The payload replaces the list; a null one resets it to empty, so observers
                    // never see stale products from an earlier search.
                    products.postValue(it.data?.map { item ->
                        GsonUtils.fromJson(GsonUtils.toJson(item), TemplateProduct::class.java) } ?: arrayListOf())
                    uiState.postValue(
                        ProductsPreviewUiState(
                            isSuccess = it.message
                        )
                    )
                }
        }, {
            // Errors handed to launch's second block, outside the flow's own catch, also become an
            // error state with the throwable's message.
            uiState.postValue(
                ProductsPreviewUiState(
                    isErr = it.message
                )
            )
        })
    }

}
