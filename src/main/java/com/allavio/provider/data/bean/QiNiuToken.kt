package com.allavio.provider.data.bean

/** An upload token for the file store and the public base URL of the stored files. */
class QiNiuToken {
    var data: String = ""
    var url: String = ""
}
