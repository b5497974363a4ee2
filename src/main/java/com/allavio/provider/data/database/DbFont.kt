/*
 * One LitePal row per downloaded font. maxSize is text, so callers must parse it before comparing
 * it with a font size.
 */
package com.allavio.provider.data.database

import org.litepal.crud.LitePalSupport

/**
 * 下载过的字体。fontName 是字体名，也是字体文件名；fontPath 是本地文件，删除字体后为空；
 * maxSize 是建议使用该字体的最大字号（pt），为空或 0 时不提示。
 */
class DbFont : LitePalSupport() {
    var fontName: String? = null
    var fontUrl: String? = null
    var fontPath: String? = null
    var maxSize: String? = null
    var createTime: Long = 0
}
