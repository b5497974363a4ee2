package com.allavio.edit.data.bean

/**
 * A two-colour printer, paper or banner entry: picture, text, link and how the link opens
 * (1 browser, 2 mini-program "id-path", 4 in-app web page). select marks the picked entry.
 */
data class TwoColorItem(
    var name: String = "",
    var img: String = "",
    var illustrate: String = "",
    var url: String = "",
    var urlType: Int = 0,
    var select: Boolean = false
)
