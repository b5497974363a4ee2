package com.allavio.template.data.bean

/**
 * A series' label sizes for searching by size
 */
class FilterInfo {
    var seriesId: Int = 0
    var searchSize: List<SearchSize> = listOf()

    class SearchSize {
        var size: String = ""
    }
}
