/*
 * Orders templates newest first by updateTime. It falls back to addTime and then to "0". Every
 * element must be a TemplateNet, or the cast throws.
 */
package com.allavio.template.ui.fragment

import com.allavio.provider.data.bean.TemplateNet
import com.allavio.template.utils.DateHelper

//最新修改时间优先
class HandleSortTemplateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // o2 is passed first, which reverses the natural order so that the larger time sorts
        // earlier.
        return compareValues(
            DateHelper.getTime((o2 as TemplateNet).updateTime?: o2.addTime?:"0"),
            DateHelper.getTime((o1 as TemplateNet).updateTime?: o1.addTime?:"0")
        )
    }
}
