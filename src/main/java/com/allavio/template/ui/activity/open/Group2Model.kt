/*
 * Wraps a Group as a second-level row whose itemSublist is always empty, so it has no children to
 * expand into. Setting itemExpand notifies data binding so expandIcon is read again.
 */
package com.allavio.template.ui.activity.open

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.allavio.template.data.bean.Group
import hprt.com.evteren.R

class Group2Model(val group: Group) : BaseObservable(), ItemExpand {
    override var itemGroupPosition = 0

    override val itemSublist: List<Any>
        get() = emptyList()

    /**
     * 展开状态变化时通知 databinding 刷新
     */
    override var itemExpand = false
        set(value) {
            field = value
            notifyChange()
        }

    val expandIcon
        get() = if (itemExpand) R.mipmap.ic_base_array_up else R.mipmap.ic_base_array_down

    /**
     * 颜色控制
     * 1.存在子集
     * 2.选中标志
     */
    val backgroundColor
        get() =
            if (!group.childList.isNullOrEmpty()) {
                // A row whose group has children keeps the divider color, and only a selected leaf
                // switches to BaseColorNew.
                R.color.BaseDividerColor
            } else {
                if (group.isSelected) {
                    R.color.BaseColorNew
                } else {
                    R.color.BaseDividerColor
                }
            }

    val textColor
        get() =
            if (group.childList.isNullOrEmpty()) {
                // Text is white only for a selected leaf; every other row, with or without
                // children, is gray.
                if (group.isSelected) {
                    R.color.BaseColorWhite
                } else {
                    R.color.BaseColorGray
                }
            } else {//子集存在
                R.color.BaseColorGray
            }
}
