/*
 * Sends a print-by-code response to the result handler or the no-result fallback, passing the
 * goods-lookup flag and the scanned code through unchanged.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

import java.util.HashMap

internal suspend fun ScanCodeViewModel.handlePrintByCodeResponse(
    response: BusinessResponse<HashMap<String, Any>>,
    requestGoods: Boolean,
    code: String
) = response.doSuccess {
    reportPrintByCodeResult(it, requestGoods, code)
}.doError {
    reportPrintByCodeNoResult(requestGoods, code)
}
