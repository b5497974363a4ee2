/*
 * Loads the user's default template and product list from ProductStoreRepository, deletes selected
 * products and imports products in batch, publishing every result through UnPeekLiveData fields
 * that the UI observes. Each method collects a repository Flow inside launch, whose second lambda
 * receives errors thrown outside the flow; both that lambda and the flow's catch put a
 * ProductInfoNetState error message on uiState. Delete and import results also go to deleteSuccess
 * and save. deleteData reads products.value and each item's select flag, so the list must already
 * be loaded or seeded.
 */
package evteren.mine.ui.product

import com.blankj.utilcode.util.GsonUtils
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.evbelor.lib.mvvm.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.TemplateProduct
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.provider.common.App
import com.allavio.provider.model.respository.ProductStoreRepository
import com.allavio.provider.model.respository.TemplateDBRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class ProductInfoViewModel(private val productStoreRepository: ProductStoreRepository) : BaseViewModel() {
    val state = UnPeekLiveData<ProductInfoState>()
    val uiState = UnPeekLiveData<ProductInfoNetState>()

    /**
     * Unlike the other fields, this one accepts null values, though this class only ever posts
     * non-null templates.
     */
    val template = UnPeekLiveData.Builder<TemplateVariable>()
        .setAllowNullValue(true)
        .create()

    val products = UnPeekLiveData<List<TemplateProduct>>()

    val repository = TemplateDBRepository.getInstance()


    val refresh = UnPeekLiveData<Boolean>()

    val changeState = UnPeekLiveData<Boolean>()

    val select = UnPeekLiveData<Boolean>()

    var deleteSuccess = UnPeekLiveData<Boolean>()

    var save = UnPeekLiveData<Boolean>()

    var filePath = UnPeekLiveData<String>()

    /**
     * Seeds every observable field except uiState, template, save and filePath, so observers get a
     * value at once and deleteData's products.value!! has a list before any load.
     */
    init {
        state.value = ProductInfoState()
        products.value = ArrayList()
        refresh.value = false
        changeState.value = true
        select.value = false
        deleteSuccess.value = false
    }




    fun getDefaultTemplate() {
        launch ({
        productStoreRepository.userDefaultTem()
            .onStart { }
            .catch { e ->
                uiState.postValue(ProductInfoNetState(errMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
            }.collectLatest { responseInfo ->
                if (responseInfo?.data != null) {

                    // The template object is changed in place: width and height pass through
                    // removeZeros before the same object is posted.
                    responseInfo.data?.fileWidth = responseInfo.data?.fileWidth?.removeZeros()
                    responseInfo.data?.fileHeight = responseInfo.data?.fileHeight?.removeZeros()
                    template.postValue(responseInfo.data!!)

                }


            }



    }, { e ->
        uiState.postValue(ProductInfoNetState(errMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
    }
    )
    }

    fun getUserGoods(search: String, page: Int, count: Int) {
        launch ({

        productStoreRepository.getUserGoods(search, page, count)
            .onStart {
            }
            .catch { e ->
                uiState.postValue(ProductInfoNetState(errMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
            }.collectLatest { responseInfo ->


                if (responseInfo?.data != null) {

                    // Each item is serialised to JSON and parsed back as TemplateProduct, so
                    // fields are matched by their JSON names rather than by type.
                    val data: List<TemplateProduct> =
                        responseInfo.data!!.map { it -> GsonUtils.fromJson(GsonUtils.toJson(it),
                            TemplateProduct::class.java) }


                    products.postValue(data.toMutableList())

                } else {
                    // A response without data posts an empty list, so observers clear the old
                    // items instead of keeping them.
                    products.postValue(ArrayList())

                }

            }
    }, { e ->
        uiState.postValue(ProductInfoNetState(errMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
    }
    )
    }


    fun deleteData() {
        launch ({
        // Builds a comma-separated id list from selected items; for example, selected ids 3 and 7
        // give "3,7,".
        var ids:String? = ""
        products.value!!.forEach {
            if (it.select) {

                ids += "${it.id},"

            }

        }
        // With nothing selected the string stays empty and has no comma, so a toast is shown and
        // no request is sent.
        if (!ids!!.contains(",")) {
            Toaster.showShort("没有需要删除的数据!")
            return@launch

        }
        // Drops the trailing comma, so "3,7," becomes "3,7".
        ids = ids.substring(0, ids.length - 1)

        productStoreRepository.delUserGoods(ids)
            .onStart { }
            .catch { e ->
                Toaster.showShort(e.message)
                // Only a thrown error posts false; a non-200 reply just shows its message and
                // leaves deleteSuccess as it was.
                deleteSuccess.postValue(false)
            }.collectLatest { responseInfo ->
                                if (responseInfo?.code == 200 ) {
                    deleteSuccess.postValue(true)
                    // After a successful delete, selection mode is switched off.
                    select.postValue(false)
                } else {
                    Toaster.showShort(responseInfo?.message)

                }

            }

    }, { e ->
        uiState.postValue(ProductInfoNetState(errMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
    }
    )
    }


    fun addData(url: String) {
        launch ({
        productStoreRepository.batchImportGoods(url)
            .onStart { }
            .catch { e ->
                e.printStackTrace()
                uiState.postValue(ProductInfoNetState(errMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
                // A failed request posts false so that observers of save can react to the failed
                // import.
                save.postValue(false)
            }.collectLatest { responseInfo ->
                if (responseInfo?.code == 200) {
                    Toaster.showShort(responseInfo.message)

                    save.postValue(true)


                } else {
                    // A non-200 reply only shows its message here, while addUniAppData also posts
                    // false in that case.
                    Toaster.showShort(responseInfo?.message)

                }

            }

    }, { e ->
        uiState.postValue(ProductInfoNetState(errMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
    }
    )
    }


    /**
     * Each inner array is one row of string cells, passed to the repository unchanged.
     */
    fun addUniAppData(data: Array<Array<String>>) {
        launch ({
        productStoreRepository.batchImportUniAppGoods(data)
            .onStart { }
            .catch { e ->
                e.printStackTrace()
                uiState.postValue(ProductInfoNetState(errMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
                save.postValue(false)
            }.collectLatest { responseInfo ->
                if (responseInfo?.code == 200) {
                    Toaster.showShort(responseInfo.message)

                    save.postValue(true)

                } else {
                    // Unlike addData, a non-200 reply also posts false, so observers of save learn
                    // that the import failed.
                    save.postValue(false)
                    Toaster.showShort(responseInfo?.message)

                }

            }

    }, { e ->
        uiState.postValue(ProductInfoNetState(errMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
    }
    )
    }



}
