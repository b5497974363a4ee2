/*
 * A key and a value, both strings and null by default.
 */
package com.allavio.provider.data.bean

class DataField {
    var key: String? = null
    var value: String? = null
}
