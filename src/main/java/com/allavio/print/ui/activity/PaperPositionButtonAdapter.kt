/*
 * Feeds paper-position labels to a KButtonGroupNew, one button per list entry, in order.
 */
package com.allavio.print.ui.activity

import com.allavio.base.ui.widget.KButtonGroupNew

// 纸张位置按钮适配器
class PaperPositionButtonAdapter(private val paperPositionList: List<String>) : KButtonGroupNew.KButtonAdapter {
    override fun getCount(): Int = paperPositionList.size
    override fun getViewText(position: Int): String = paperPositionList[position]
}
