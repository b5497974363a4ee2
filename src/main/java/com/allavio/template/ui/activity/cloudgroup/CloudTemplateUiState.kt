package com.allavio.template.ui.activity.cloudgroup

import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.template.data.bean.Group

/**
 * @name：云端模板
 */
data class CloudTemplateUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false,
    val data: List<Group> = listOf(),
    val addUseInfo: RecentlyUseInfo? = null,
    val rename: Boolean = false,
)
