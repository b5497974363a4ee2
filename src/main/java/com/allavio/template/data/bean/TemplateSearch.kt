/*
 * Holds template library search filters and helpers to test, clear, snapshot, compare and restore
 * them. copy() and reset() move list contents, never list objects, so a snapshot stays
 * independent; resetSize() rebuilds sizes from width and height.
 */
package com.allavio.template.data.bean

/**
 * Description: 模板库搜索参数
 */
data class TemplateSearch(
    var width: String? = null,
    var height: String? = null,
    var sizes: MutableList<String> = arrayListOf(),
    var series: MutableList<String> = arrayListOf(),
    val ids: MutableList<String> = arrayListOf()
) {

    /**
     * Empty strings for width or height count as unset, the same as null.
     */
    fun isDefault(): Boolean {
        return width.isNullOrEmpty() && height.isNullOrEmpty()
                && sizes.isEmpty() && series.isEmpty() && ids.isEmpty()
    }

    fun clear() {
        width = null
        height = null
        sizes.clear()
        series.clear()
        ids.clear()
    }

    fun same(search: TemplateSearch): Boolean {
        return width == search.width && height == search.height && sizes == search.sizes && series == search.series && ids == search.ids
    }

    /**
     * Builds fresh lists and fills them, so later edits to either object leave the other alone.
     */
    fun copy(): TemplateSearch {
        return TemplateSearch().apply {
            width = this@TemplateSearch.width
            height = this@TemplateSearch.height
            sizes.addAll(this@TemplateSearch.sizes)
            series.addAll(this@TemplateSearch.series)
            ids.addAll(this@TemplateSearch.ids)
        }
    }

    /**
     * Overwrites in place, keeping this object's own list instances.
     */
    fun reset(search: TemplateSearch){
        width = search.width
        height = search.height
        sizes.clear()
        sizes.addAll(search.sizes)
        series.clear()
        series.addAll(search.series)
        ids.clear()
        ids.addAll(search.ids)
    }

    /**
     * Example: width "40" and height "" give "40*0"; if both are blank, sizes stays empty.
     */
    fun resetSize() {
        sizes.clear()
        when {
            !width.isNullOrEmpty() && !height.isNullOrEmpty() -> {
                sizes.add("${width}*${height}")
            }

            width.isNullOrEmpty() && !height.isNullOrEmpty() -> {
                sizes.add("0*${height}")
            }

            height.isNullOrEmpty() && !width.isNullOrEmpty() -> {
                sizes.add("${width}*0")
            }
        }
    }
}
