/*
 * Immutable snapshot of the logo screen: a loading flag, error and toast messages, the groups and
 * the logos, each null until set.
 */
package com.allavio.template.ui.activity.logo

import com.allavio.template.data.bean.LogoDetail
import com.allavio.template.data.bean.LogoSortItem

data class LogoUiState(
   val showLoad: Boolean =false,
    //错误信息
    val errorMsg: String? = null,
    //吐司信息
    val successMsg: String? =null,

    //Logo分组
    val logoGroup:List<LogoSortItem>? =null,

    //Logo列表
    val logoList:List<LogoDetail>? =null

)
