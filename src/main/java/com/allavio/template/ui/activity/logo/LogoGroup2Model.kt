/*
 * Wraps a LogoSortItem as a second-level row under a LogoGroup1Model. Its itemSublist is always
 * empty, so it has no children of its own. Its colors ignore itemExpand and depend only on whether
 * the item is childless and selected.
 */
package com.allavio.template.ui.activity.logo

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.allavio.template.data.bean.LogoSortItem
import hprt.com.evteren.R

class LogoGroup2Model(val group:LogoSortItem) :BaseObservable(),ItemExpand{

    override var itemGroupPosition: Int =0

    override val itemSublist: List<Any?>? get() {
        return emptyList()
    }

    override var itemExpand: Boolean =false
        set(value) {
            field = value
            notifyChange()
        }

    fun getExpandIcon() :Int{
        if(itemExpand==true){
            return R.mipmap.ic_base_array_up
        }
        return R.mipmap.ic_base_array_down
    }

    /**
     * A childless selected item gets BaseColorNew; any other item uses the divider color rather
     * than the white used by first-level rows.
     */
    fun getBackgroundColor() :Int{
            if(group.childList.isNullOrEmpty()==true){
                if(group.isSelected){//点击选中
                    return R.color.BaseColorNew
                }
                return R.color.BaseDividerColor

            }else{
                return R.color.BaseDividerColor
            }
    }

    /**
     * Selected childless items get white text to contrast with BaseColorNew; all others are gray.
     */
    fun getTextColor() :Int{

        if(group.childList.isNullOrEmpty()==true){
            if(group.isSelected){//点击选中
                return R.color.BaseColorWhite
            }
            return R.color.BaseColorGray

        }else{
            return R.color.BaseColorGray
        }
    }
}
