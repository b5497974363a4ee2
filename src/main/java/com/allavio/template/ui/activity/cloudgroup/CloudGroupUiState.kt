package com.allavio.template.ui.activity.cloudgroup

/**
 * Result of a cloud group operation (create, rename, delete, reorder, move).
 */
data class CloudGroupUiState(
    val success: Boolean = false,
    val error: String? = null,
)
