package com.allavio.provider.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Ads of one place in the app: how often to show them and the ads themselves. */
class AdData {
    var name: String? = null
    var parameter: Parameter = Parameter()
    var dataList: MutableList<AdItem> = mutableListOf()

    class Parameter {
        var count: Int = 0
        var time: Int = 0
    }

    @Parcelize
    class AdItem(
        var id: Int = 0,
        var file: String = "",
        var url: String = "",
        var type: Int = 0,
        var name: String? = null,
        /** Where the ad image is cached on this device. */
        var cachePath: String? = null
    ) : Parcelable
}
