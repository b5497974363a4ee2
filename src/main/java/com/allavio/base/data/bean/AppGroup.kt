package com.allavio.base.data.bean

/**
 * A group of the app centre and its apps.
 */
class AppGroup(
    var id: Int = 0,
    var groupTitle: String? = null,
    var apps: List<AppItem>? = null,
    var description: String? = null,
    var parentId: Int = 0
)
