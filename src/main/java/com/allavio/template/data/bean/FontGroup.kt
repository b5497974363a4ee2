package com.allavio.template.data.bean

/**
 * A font catalogue section and its fonts.
 */
class FontGroup {
    var name: String? = null
    var list: List<Font> = listOf()
}
