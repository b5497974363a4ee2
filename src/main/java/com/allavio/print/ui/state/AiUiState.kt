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
) {
    // The view model and its helpers post the state under other names for the same fields.
    constructor(isShow: Boolean = false, tip: String? = null, error: String? = null) :
        this(isShow, tip, error, null)

    constructor(labelPositionRect: RectF? = null, errorMessage: String? = null) :
        this(errMsg = errorMessage, rect = labelPositionRect)

    constructor(message: String?) : this(errMsg = message)
}
