package com.allavio.base.data.bean

/**
 * An app of the app centre: [type] 1 mini program, 2 native app, 3 web page, 4 a screen of this
 * app; [downloadUrlKey] and [skipUrl] say where it goes, [isLogIn] 1 needs a signed-in user.
 */
class AppItem {
    var id: Int = 0
    var type: Int = 0
    var appName: String? = null
    var appUrl: String? = null
    var description: String? = null
    var downloadUrlKey: String = ""
    var skipUrl: String = ""
    var isLogIn: Int = 0
    var parentName: String? = null
}
