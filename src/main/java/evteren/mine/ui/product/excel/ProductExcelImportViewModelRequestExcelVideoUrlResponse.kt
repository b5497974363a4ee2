/*
 * Maps the banner response onto the view model's LiveData. Code 200 with a non-empty list
 * publishes the first item's url, file and template link, and any other case posts the response
 * message as an error.
 */
package evteren.mine.ui.product.excel

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse

internal fun ProductExcelImportViewModel.handleVideoUrlResponse(response: BusinessResponse<BannerData>) {
    if (response.code==200){
        val data = response.data
           if (data != null && data.dataList.isNotEmpty()){
               videoUrl.postValue(data.dataList.first().url)
               imageUrl.postValue(data.dataList.first().file)
               // The remark becomes the template URL only if it starts with "http". Otherwise ""
               // is posted so the activity uses its fallback template.
               if (data.dataList.first().remark != null&&data.dataList.first().remark!!.startsWith("http")){
                   excelTemplateUrl.postValue(data.dataList.first().remark?:"")
               }else{
                   excelTemplateUrl.postValue("")
               }

           }else{
               uiState.postValue(ProductsExcelImportUiState(errorMsg = response.message))
           }
    }else{
        uiState.postValue(ProductsExcelImportUiState(errorMsg = response.message))
    }
}
