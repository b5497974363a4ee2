/*
 * Wraps a Group as a top-level row of an expandable list, with its child rows held as Group2Model
 * entries in jsonSublist. Setting itemExpand calls notifyChange, so bound views re-read
 * expandIcon, backgroundColor and textColor. Those values come from the expand state, whether the
 * group has children, and its isSelected flag.
 */
package com.allavio.template.ui.activity.open

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemPosition
import com.allavio.template.data.bean.Group
import hprt.com.evteren.R

open class Group1Model(val group: Group) : BaseObservable(), ItemExpand, ItemHover,
    ItemPosition {
    override var itemGroupPosition = 0

    /**
     * Returns the live jsonSublist, so rows added there are the ones this row expands into.
     */
    override val itemSublist: MutableList<out Any?>
        get() = jsonSublist

    var jsonSublist: MutableList<Group2Model> = ArrayList()

    override var itemPosition: Int = 0

    override var itemHover: Boolean = true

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
        get() = if (!itemExpand) {//关闭状态
            // Both expand branches choose the same way, so the background depends only on children
            // and selection: a selected leaf gets BaseColorNew, and every other case gets
            // BaseColorWhite.
            if (!group.childList.isNullOrEmpty()) {//子集存在
                R.color.BaseColorWhite
            } else {//选中状态
                if (group.isSelected) {
                    R.color.BaseColorNew
                } else {
                    R.color.BaseColorWhite
                }
            }
        } else {
            if (!group.childList.isNullOrEmpty()) {//子集存在
                R.color.BaseColorWhite
            } else {//选中状态
                if (group.isSelected) {
                    R.color.BaseColorNew
                } else {
                    R.color.BaseColorWhite
                }
            }
        }

    val textColor
        get() = if (itemExpand) {//打开状态
            // Only a group with children changes with expansion: black when open, gray when
            // closed. A selected leaf is white and an unselected one gray in either state.
            if (!group.childList.isNullOrEmpty()) {//子集存在
                R.color.BaseColorBlack
            } else {//选中状态
                if (group.isSelected) {
                    R.color.BaseColorWhite
                } else {
                    R.color.BaseColorGray
                }
            }
        } else {
            if (!group.childList.isNullOrEmpty()) {//子集存在
                R.color.BaseColorGray
            } else {//选中状态
                if (group.isSelected) {
                    R.color.BaseColorWhite
                } else {
                    R.color.BaseColorGray
                }
            }
        }
}
