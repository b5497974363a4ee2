/*
 * Enumerates platforms, each pairing an integer code with a display name.
 */
package com.allavio.template.data.bean

import com.blankj.utilcode.util.StringUtils
import hprt.com.evteren.R

/**
 * Codes differ from ordinals, and three names come from string resources, resolved once when the
 * enum initialises.
 */
enum class Platform(val value: Int, val platformName: String = "") {
    ALL(0, StringUtils.getString(R.string.print_text_all)),
    ANDROID(4, "Android"),
    IOS(3, "iOS"),
    SMALL_PROGRAM(6, StringUtils.getString(R.string.base_platform_small_program)),
    HarmonyOS(5, StringUtils.getString(R.string.base_platform_hongmeng)),
    WINDOWS(1, "Windows"),
    MAC(7, "Mac"),
    WEB(2, "Web"),
    LINUX(8, "Linux")
}
