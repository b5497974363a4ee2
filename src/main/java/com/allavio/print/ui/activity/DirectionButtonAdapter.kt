/*
 * Feeds direction labels to a KButtonGroupNew, one button per list entry, in list order.
 */
package com.allavio.print.ui.activity

import com.allavio.base.ui.widget.KButtonGroupNew

//=================== 适配器类 ===================
// 方向按钮适配器
class DirectionButtonAdapter(private val directionList: List<String>) : KButtonGroupNew.KButtonAdapter {
    override fun getCount(): Int = directionList.size
    override fun getViewText(position: Int): String = directionList[position]
}
