package com.allavio.print.data.bean

import com.allavio.provider.common.App

/**
 * One row of the printer status tip: title, explanation text (a string resource; explain2, when
 * not -1, is the linked key word put into it), the status code and the icon.
 */
data class StatusItem(
    val title: String,
    val explain: Int,
    val explain2: Int = -1,
    val status: Int = 0,
    val icon: Int = 0
) {
    /** The explanation as text. */
    val content: String
        get() {
            val resources = App.CONTEXT.resources
            return if (explain2 != -1) resources.getString(explain, resources.getString(explain2))
            else resources.getString(explain)
        }
}
