/*
 * An id and a name, defaulting to 0 and an empty string.
 */
package com.allavio.provider.data.bean

class IndustryItem {
    var id: Int = 0
    var name: String = ""
}
