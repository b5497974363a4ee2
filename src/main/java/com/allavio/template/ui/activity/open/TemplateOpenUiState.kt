/*
 * A mutable holder for a loading flag, an error message and the series available for filtering.
 */
package com.allavio.template.ui.activity.open

import com.allavio.template.data.bean.TemplateSeries

class TemplateOpenUiState(
    var loading: Boolean = false,
    var errMsg: String? = null,
    var templateSeries: List<TemplateSeries>? = null,
)
