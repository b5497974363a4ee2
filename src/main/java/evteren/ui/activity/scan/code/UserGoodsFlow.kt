package evteren.ui.activity.scan.code

import com.allavio.provider.model.remote.response.BusinessResponse

import kotlinx.coroutines.flow.FlowCollector

// Nothing happens when the goods flow starts.
suspend fun ScanCodeViewModel.userGoodsFlow(collector: FlowCollector<BusinessResponse<List<HashMap<String, Any>>>>) {
}
