/*
 * Wraps one LogoSortItem as a top-level row of a BRV expandable list, with LogoGroup2Model rows in
 * jsonSublist as its children. Toggling itemExpand notifies data binding, which then re-reads the
 * icon and color getters. Those colors depend on the expand state, on whether the group has
 * children, and on its isSelected flag.
 */
package com.allavio.template.ui.activity.logo

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemPosition
import com.allavio.template.data.bean.LogoSortItem
import hprt.com.evteren.R

class LogoGroup1Model(val group:LogoSortItem) :BaseObservable(),ItemExpand,ItemHover,ItemPosition {

    /**
     * The setter calls notifyChange() so bound views refresh getExpandIcon, getBackgroundColor and
     * getTextColor after each toggle.
     */
    override var itemExpand: Boolean =false
        set(value) {
            field = value
            notifyChange()
        }

    override var itemGroupPosition: Int =0

    /**
     * Returns jsonSublist, so children must be assigned there before the group is expanded; with
     * the default empty list, expanding shows no rows.
     */
    override val itemSublist: List<Any?>? get() {
        return jsonSublist
    }

    var jsonSublist: List<LogoGroup2Model> =ArrayList<LogoGroup2Model>()


    override var itemHover: Boolean =true


    override var itemPosition: Int =0

    fun getExpandIcon() :Int{
        if(itemExpand==true){
            return R.mipmap.ic_base_array_up
        }
        return R.mipmap.ic_base_array_down
    }

    /**
     * The result is the same whether the group is expanded or collapsed: only a childless,
     * selected group gets BaseColorNew, and every other case is white.
     */
    fun getBackgroundColor() :Int{
        if(!itemExpand){//折叠
             if(group.childList.isNullOrEmpty()==true){
                 if(group.isSelected){//点击选中
                     return R.color.BaseColorNew
                 }
                 return R.color.BaseColorWhite
             }else{
                 return R.color.BaseColorWhite
             }

        }else{//展开
            if(group.childList.isNullOrEmpty()==true){
                if(group.isSelected){//点击选中
                    return R.color.BaseColorNew
                }
                return R.color.BaseColorWhite
            }else{
                return R.color.BaseColorWhite
            }
        }
    }

    /**
     * Only an expanded group with children gets black text; a childless selected group gets white,
     * and every other case is gray.
     */
    fun getTextColor() :Int{
        if(itemExpand){//展开
            if(group.childList.isNullOrEmpty()==true){
                if(group.isSelected){//点击选中
                    return R.color.BaseColorWhite
                }
                return R.color.BaseColorGray
            }else{
                return R.color.BaseColorBlack
            }

        }else{//折叠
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
}
