/*
 * Screen state of a recommended template: loading flag, error text and fetched label.
 */
package com.allavio.template.ui.recommend.template

import com.allavio.provider.data.template.PrtLabel

data class RecommendTemplateUiState(
    val showLoad: Boolean = false,
    val errorMsg: String? = null,
    val prtLabel: PrtLabel? = null,
)
