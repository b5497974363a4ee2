/*
 * Holds app update details and derives an app id from the file name at the end of the download
 * url. haveNewVersion compares the stored version against oldVersion.
 */
package com.allavio.provider.data.database

import com.allavio.base.data.bean.AppItem

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

data class UpdateInfo(
    @Column
    var isForce: String = "false",
    @Column
    var updateMsg: String = "",
    @Column
    var url: String = "",
    @Column
    var version: String? = null,
    @Column
    var appName: String? = null,
    var oldVersion: String? = null,
    var appItem: AppItem? = null
) : LitePalSupport() {

    private val fileName: String
        get() = if (url.isEmpty()) {
            ""
        } else {
            // When url has no "/", lastIndexOf gives -1, so the whole url becomes the file name.
            url.substring(url.lastIndexOf("/") + 1)
        }

    private val fileNameNoSuffix: String
        get() {
            val fileName: String = fileName
            val index = fileName.lastIndexOf(".")
            return if (index == -1) {
                fileName
            } else {
                fileName.substring(0, index)
            }
        }

    /**
     * For a url ending in "/demo_2.wgt", fileName is "demo_2.wgt", fileNameNoSuffix is "demo_2"
     * and appId is "demo". The name must contain "_", because a -1 from lastIndexOf makes
     * substring throw.
     */
    val appId: String
        get() {
            val fileNameNoSuffix = fileNameNoSuffix
            return fileNameNoSuffix.substring(0, fileNameNoSuffix.lastIndexOf("_"))
        }

    val appIdWgtFileName: String
        get() = "${appId}.wgt"


    /**
     * True only when both versions are non-empty and differ as strings, so any difference counts
     * as new, not just a higher version.
     */
    fun haveNewVersion(): Boolean {
        return if (!version.isNullOrEmpty() && !oldVersion.isNullOrEmpty()) {
            version != oldVersion
        } else
            false
    }
}
