package com.allavio.print.ui.state

import android.graphics.RectF
import com.allavio.provider.data.bean.TemplateInfoNew

/**
 * Not a data class: fields change in place and equality is by reference.
 */
class AiUiState(
    var loading: Boolean = false,
    var loadingProgress: String? = null,
    var errMsg: String? = null,
    var success: String? = null,
    var url: String? = null,
    var templates: List<TemplateInfoNew>? = null,
    var rect: RectF? = null
)
