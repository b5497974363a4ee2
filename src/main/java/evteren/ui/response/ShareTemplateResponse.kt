package evteren.ui.response

import com.allavio.provider.data.bean.TemplateNet

/**
 * Reply of the share-code lookup (/api/tem.app_shared/getSenHa) when it holds a template.
 */
data class ShareTemplateResponse(
    val code: Int,
    val msg: String?,
    val data: TemplateNet
)
