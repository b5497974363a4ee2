/*
 * Supplies PublicTemp items to a BaseQuickAdapter list, inflating recommend_template_item for each
 * row; rows get no per-item binding here.
 */
package com.allavio.template.ui.recommend.template

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.base.data.bean.PublicTemp

import hprt.com.evteren.R

class RecommendTemplateRvAdapter : BaseQuickAdapter<PublicTemp, BaseViewHolder>(R.layout.recommend_template_item) {

    override fun convert(holder: BaseViewHolder, item: PublicTemp) {

    }
}
