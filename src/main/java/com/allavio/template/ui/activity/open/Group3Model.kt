/*
 * Wraps a Group for data binding and picks colour resource ids from its selection flag:
 * BaseColorNew with white text when selected, BaseDividerColor with gray text otherwise.
 */
package com.allavio.template.ui.activity.open

import androidx.databinding.BaseObservable
import com.allavio.template.data.bean.Group
import hprt.com.evteren.R

/**
 * Third-level category row: a leaf, highlighted when selected.
 */
class Group3Model(val group: Group) : BaseObservable() {
    val backgroundColor
        get() = if (group.isSelected) R.color.BaseColorNew else R.color.BaseDividerColor

    val textColor
        get() = if (group.isSelected) R.color.BaseColorWhite else R.color.BaseColorGray
}
