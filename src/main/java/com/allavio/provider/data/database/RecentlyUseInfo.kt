/*
 * Holds one history entry as a LitePal row and also acts as a BRV list item. Helpers turn stored
 * fields into display values: size in inches or millimetres depending on App.isInchUnit, an icon
 * for dataType, and a formatted day from updateTime. The attach and detach callbacks keep visible
 * in step with whether the item's view is on screen. onBind makes sure the holder carries an
 * EvterenItemHomeHistoryBinding.
 */
package com.allavio.provider.data.database

import android.view.View

import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemAttached
import com.drake.brv.item.ItemBind
import com.allavio.base.utils.DateUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App

import hprt.com.evteren.R
import hprt.com.evteren.databinding.EvterenItemHomeHistoryBinding

import java.lang.reflect.InvocationTargetException

import kotlin.math.roundToInt

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class RecentlyUseInfo : LitePalSupport(), ItemAttached, ItemBind {

    @Column
    var updateTime: Long = 0

    @Column
    var name: String? = null

    @Column
    var localUrl: String? = null

    @Column
    var url: String? = null

    /**
     * width and height are millimetre values: getShowSize either rounds them as mm or passes them
     * to convertMmToInch.
     */
    @Column
    var width: Float = 0F

    @Column
    var height: Float = 0F

    /**
     * 模板ID
     */
    @Column
    var templateId: String? = null

    /**
     * 图片URL地址
     */
    @Column
    var imageUrl: String? = null

    @Column
    var localImageUrl: String? = null

    @Column
    var labelId: Long = 0

    @Column
    var data: String? = null

    /**
     * 数据类型0：空 1：本地文件 2：云打印
     */
    @Column
    var dataType = 0

    var visible: Boolean = false

    @Column
    var tDataType = -1

    /**
     * In mm mode each side is rounded to the nearest whole number, so 40.6 by 30.2 becomes 41 and
     * 30, each followed by mm with X between them.
     */
    fun getShowSize(): String {

        if (App.isInchUnit()) {
            return StringUtils.builder(
                UnitConvertUtils.convertMmToInch(width), "\"", "X",
                UnitConvertUtils.convertMmToInch(height), "\""
            )
        }
        return StringUtils.builder(width.roundToInt(), "mm", "X", height.roundToInt(), "mm")
    }

    fun getDataTypeRes(): Int {
        // Type 0 and any unknown value fall back to the same local-file icon as type 1.
        return when (dataType) {
            1 -> R.mipmap.icon_history_local_file
            2 -> R.mipmap.icon_history_cloud
            else -> R.mipmap.icon_history_local_file
        }
    }

    fun getDateShow(): String {
        return DateUtils.getInstance().formatDay(updateTime)
    }

    override fun onViewAttachedToWindow(holder: BindingAdapter.BindingViewHolder) {
        visible = true
    }

    override fun onViewDetachedFromWindow(holder: BindingAdapter.BindingViewHolder) {
        visible = false
    }

    /**
     * Reuses the binding cached on the holder. Otherwise it calls the generated static bind(View)
     * by reflection and stores the result in vh.viewBinding, so later binds skip reflection.
     */
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        @Suppress("UNUSED_VARIABLE")
        val binding = vh.viewBinding ?: try {
            EvterenItemHomeHistoryBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, vh.itemView) as? EvterenItemHomeHistoryBinding
        } catch (e: InvocationTargetException) {
            // A failing bind yields null, which is cached, so the next onBind tries the reflective
            // call again.
            null
        }.also {
            vh.viewBinding = it
        } as? EvterenItemHomeHistoryBinding
    }

}
