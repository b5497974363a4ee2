package com.allavio.provider.data.bean

/** Banners and help tips of one place in the app. */
class BannerData {
    var name: String? = null
    var dataList: MutableList<BannerItem> = mutableListOf()

    class BannerItem {
        var id: Int = 0
        var type: Int = 0
        var url: String? = null
        var file: String? = null
        var remark: String? = null
    }
}
