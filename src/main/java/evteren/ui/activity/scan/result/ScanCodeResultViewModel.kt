/*
 * The view model holds a scanned product as a key-value map and turns it into label data for
 * printing. getName reads the value of the first bound field from that map. getDefaultTemplate
 * fetches the user's default print template and posts it. analyseTemplate parses a locally stored
 * default template, fills its drawn objects from the product map and posts the result or an error
 * through uiState. product should be set before getName or analyseTemplate are called, or they
 * find no values.
 */
package evteren.ui.activity.scan.result

import com.blankj.utilcode.util.GsonUtils
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.evbelor.lib.mvvm.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.base.utils.AppUtils
import com.allavio.provider.common.App
import com.allavio.provider.model.respository.ProductStoreRepository
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.ui.data.repository.TemplateNetRepository
import evteren.mine.data.bean.BindDataField
import evteren.ui.activity.scan.code.ScanCodeUiState
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

class ScanCodeResultViewModel(
    private val productStoreRepository: ProductStoreRepository,
    private val mRepository: TemplateNetRepository
) : BaseViewModel() {

    val product = UnPeekLiveData<HashMap<String, Any?>>()

    /**
     * Built to accept null, so a null template can be posted and observed.
     */
    val template = UnPeekLiveData.Builder<TemplateVariable>().setAllowNullValue(true).create()

    val uiState = UnPeekLiveData<ScanCodeUiState>()

    fun getName(): String? {
        // Returns null when the bound field list is unset or empty; only the first field is
        // consulted.
        val fieldList: List<BindDataField> = App.bindFieldMaps.value ?: return null
        if (fieldList.isEmpty()) return null

        val field: BindDataField = fieldList[0]

        val name: Any?
        if (null != product.value?.get(field.fieldValue)) {
            name = product.value?.get(field.fieldValue)
        } else {
            name = product.value?.get(field.fieldAs)
        }

        // Non-String values, such as numbers, give null.
        if (name is String) return name

        return null
    }

    fun getDefaultTemplate() {
        launch(
            block = request@{
                //获取默认打印模板
                productStoreRepository.userDefaultTem()
                    .onStart { }
                    .catch { e -> e.printStackTrace() }
                    .collectLatest {
                        // Only code 200 posts a template; any other code leaves template
                        // unchanged.
                        if (200 == it.code) {
                            it.data?.run {
                                fileWidth = it.data?.fileWidth?.removeZeros()
                                fileHeight = it.data?.fileHeight?.removeZeros()
                            }
                            //刷新界面
                            it.data?.run { template.postValue(this) }
                        }
                    }
            },
            error = { e -> e.printStackTrace() }
        )
    }

    fun analyseTemplate() {
        launch(
            block = request@{
                try {
                    //默认模板分析
                    var tempFile: String = AppUtils.getRootFilesDir(
                        "template/variable/default"
                    ).absolutePath + File.separator + "default_variable_template.tprt"

                    val file = File(tempFile)
                    // When the .tprt file is absent, the .tprts path is used without checking that
                    // it exists.
                    if (!file.exists()) {
                        tempFile = tempFile.replace(".tprt", ".tprts")
                    }
                    val template = TemplateHelper.getInstance().analyse(tempFile)

                    //变量列表
                    val variables = JSONObject(GsonUtils.toJson(product.value))
                    template?.objectList?.drawObjects?.forEach {
                        // optString keeps the object's current data when the map has no entry for
                        // its name, e.g. object "price" with data "0" and map {"price":"9.9"}
                        // becomes "9.9".
                        it.data = variables.optString(it.name, it.data)
                    }

                    uiState.postValue(
                        ScanCodeUiState(
                            prtLabel = template
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()

                    // On failure only the error message is set in the posted state.
                    uiState.postValue(ScanCodeUiState(error = e.dispatchNetExceptionMsg(App.CONTEXT)))
                }
            }, error = { e -> e.printStackTrace() }
        )
    }
}
