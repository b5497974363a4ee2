/*
 * Routes an edit-catalogue response: doSuccess gets the function built by editCatalogueSuccess,
 * and doError is chained with EditCatalogueFailureHandler for failures.
 */
package evteren.mine.ui.cloud.main

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.data.response.doError
import com.evbelor.lib.mvvm.data.response.doSuccess

import evteren.mine.data.bean.CloudDataItem

class EditCatalogueResponseHandler(private val model: CloudViewModel) : suspend (BaseResponse<List<CloudDataItem>>) -> Unit {
    override suspend fun invoke(response: BaseResponse<List<CloudDataItem>>) {
        // editCatalogueSuccess(model, response) is evaluated before doSuccess runs, whatever the
        // response turns out to be.
        response.doSuccess(editCatalogueSuccess(model, response))
            .doError(EditCatalogueFailureHandler(model))
    }
}
