package com.allavio.print.utils

import com.blankj.utilcode.util.SPUtils

/**
 * Keeps the last chosen paper position (0-based) in the preferences.
 */
object PaperPositionPrefs {
    private const val KEY_PAPER_POSITION = "paper_position"

    @JvmStatic
    fun savePaperPosition(position: Int) {
        SPUtils.getInstance().put(KEY_PAPER_POSITION, position)
    }
}
