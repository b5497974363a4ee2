/*
 * Posts the given message as the error text of a CloudUiState(false).
 */
package evteren.mine.ui.cloud.main

fun uploadFileMessage(model: CloudViewModel, msg:String) {
    model._uiState.postValue(CloudUiState(false, errorMsg = msg))
}
