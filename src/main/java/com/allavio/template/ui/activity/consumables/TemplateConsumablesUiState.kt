/*
 * Groups a loading flag, optional error and success messages, and an optional TemplateSeries list
 * into one mutable holder.
 */
package com.allavio.template.ui.activity.consumables

import com.allavio.template.data.bean.TemplateSeries

/**
 * With the defaults, an instance is not loading and every nullable field is null.
 */
class TemplateConsumablesUiState(
    var loading: Boolean = false,
    var errMsg: String? = null,
    var successMsg: String? = null,
    var templateSeries: List<TemplateSeries>? = null,
)
