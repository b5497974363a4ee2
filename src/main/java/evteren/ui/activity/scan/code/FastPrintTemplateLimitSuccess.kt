/*
 * Builds the handler for a successful fast-print limit response, which posts the configuration's
 * tag_count to limitCount.
 */
package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.Configuration
import kotlinx.coroutines.CoroutineScope

/**
 * 获取快速打印次数限制的请求成功时调用此方法。
 */
internal fun ScanCodeViewModel.fastPrintTemplateLimitSuccess(): suspend CoroutineScope.(data: Configuration?) -> Unit {
    return { configuration ->
        configuration?.also {
            limitCount.postValue(it.tag_count)
        }
    }
}
