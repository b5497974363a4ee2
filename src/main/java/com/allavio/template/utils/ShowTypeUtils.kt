/*
 * Cycles a template list's display type, stores the new value with SPUtils and sets the toggle
 * icon to match. The key is "template_show_type" plus javaClassName, so each caller keeps its own
 * setting. The getters only map a stored type to its icon.
 */
package com.allavio.template.utils

import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import hprt.com.evteren.R

object ShowTypeUtils {
    /**
     * Cycles 0 → 1 → 2 → 0. Any value other than 0 or 1, such as 5, falls into else and resets to
     * 0. The icon set is the one getShowTypeRes returns for the new type.
     */
    fun changeShowType(templateIvTopShowType: ImageView, showType: Int,javaClassName:String): Int {
        return when (showType) {
            0 -> {
                SPUtils.getInstance().put("template_show_type$javaClassName", 1)
                templateIvTopShowType.setImageResource(R.drawable.base_svg_show_type_2)
                1
            }
            1 -> {
                SPUtils.getInstance().put("template_show_type$javaClassName", 2)
                templateIvTopShowType.setImageResource(R.drawable.base_svg_show_type_3)
                2
            }
            else -> {
                SPUtils.getInstance().put("template_show_type$javaClassName", 0)
                templateIvTopShowType.setImageResource(R.drawable.base_svg_show_type_1)
                0
            }
        }
    }

    /**
     * Toggles between 1 and 2 only; any value but 1, including 0, moves to 1.
     */
    fun changeShowTypeTwoState(templateIvTopShowType: ImageView, showType: Int,javaClassName:String): Int {
        return if (showType==1) {
            SPUtils.getInstance().put("template_show_type$javaClassName", 2)
            templateIvTopShowType.setImageResource(R.drawable.base_svg_show_type_3)
            2
        }else{
            SPUtils.getInstance().put("template_show_type$javaClassName", 1)
            templateIvTopShowType.setImageResource(R.drawable.base_svg_show_type_2)
            1
        }
    }

    /**
     * Every value other than 0 or 1 maps to the type 3 icon, the same way changeShowType treats
     * it.
     */
    fun getShowTypeRes(showType: Int):Int{
       return when(showType){
            0-> R.drawable.base_svg_show_type_1
            1-> R.drawable.base_svg_show_type_2
            else -> R.drawable.base_svg_show_type_3
        }
    }
    /**
     * Matches changeShowTypeTwoState: only 1 gets the type 2 icon, every other value the type 3 icon.
     */
    fun getShowTypeResTwoState(showType: Int):Int{
        return if(showType==1) R.drawable.base_svg_show_type_2 else R.drawable.base_svg_show_type_3
    }

}
