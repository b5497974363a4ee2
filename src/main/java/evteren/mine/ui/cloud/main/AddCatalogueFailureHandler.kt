/*
 * Posts the failure message from an add-catalogue response, which may be null, as a CloudUiState
 * error.
 */
package evteren.mine.ui.cloud.main

import kotlinx.coroutines.CoroutineScope

class AddCatalogueFailureHandler(private val model: CloudViewModel) : suspend (CoroutineScope, String?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, message: String?) {
        model._uiState.postValue(CloudUiState(errorMsg = message))
    }
}
