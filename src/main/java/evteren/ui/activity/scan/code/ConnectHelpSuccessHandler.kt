package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import kotlinx.coroutines.CoroutineScope

/**
 * Success step of the Bluetooth connect help: posts the help banners through connectHelpData.
 */
class ConnectHelpSuccessHandler(
    private val viewModel: ScanCodeViewModel
) : suspend (CoroutineScope, BannerData?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, data: BannerData?) {
        viewModel.connectHelpData(data)
    }
}
