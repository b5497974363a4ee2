package com.allavio.template.ui.activity.cloudgroup

/**
 * The position of one group in the user's group order.
 */
data class GroupSort(val groupId: String, val sort: String)
