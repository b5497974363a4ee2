package com.allavio.template.data.bean

/**
 * One icon of the icon library.
 */
class LogoDetail {
    var id: String = ""
    var logoName: String = ""
    var logoUrl: String = ""
}
