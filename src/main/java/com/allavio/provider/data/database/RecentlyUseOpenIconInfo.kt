/*
 * Stores one recently used logo as a LitePal row. getInstance copies a LogoDetail in and stamps
 * addLocalTime; getLogoDetail rebuilds one from the stored fields.
 */
package com.allavio.provider.data.database

import com.allavio.template.data.bean.LogoDetail

import org.litepal.crud.LitePalSupport

class RecentlyUseOpenIconInfo(
    var iconId: String? = null,
    var name: String? = null,
    var iconUrl: String? = null,
    var addLocalTime: Long = 0,
) : LitePalSupport() {

    fun getInstance(logoDetail: LogoDetail): RecentlyUseOpenIconInfo {
        iconId = logoDetail.id
        name = logoDetail.logoName
        iconUrl = logoDetail.logoUrl
        addLocalTime = System.currentTimeMillis()
        return this
    }

    /**
     * Null stored fields become empty strings in the returned LogoDetail.
     */
    fun getLogoDetail(): LogoDetail {
        val logoDetail = LogoDetail()
        logoDetail.apply {
            id = iconId ?: ""
            logoName = name ?: ""
            logoUrl = iconUrl ?: ""
        }
        return logoDetail
    }
}
