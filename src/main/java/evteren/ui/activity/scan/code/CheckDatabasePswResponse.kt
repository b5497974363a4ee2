/*
 * Applies a database password check result: on success the password is saved and a passed check
 * posted; on error the dialog is hidden and the error message posted.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun ScanCodeViewModel.checkDatabasePswResponse(
    response: BusinessResponse<*>,
    psw: String
) {
    response.doSuccess {
        mDatabaseProvider.saveDatabasePsw(psw)
        uiState.postValue(ScanCodeUiState(checkPswState = true))
    }.doError {
        uiState.postValue(ScanCodeUiState(isShowDialog = false, showViewError = it))
    }
}
