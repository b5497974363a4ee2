/*
 * Wraps an optional map from string keys to two-dimensional string tables.
 */
package com.allavio.base.data.bean

data class ExcelData(
    var content : Map<String, Array<Array<String>>>? = null
)
