package com.allavio.base.ui.widget

import android.content.Context
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder

/**
 * Pull-to-refresh header (and "load more" footer when [isLoadingMoreEnabled]) of the app's lists.
 */
class BGADefaultRefreshViewHolder(context: Context?, isLoadingMoreEnabled: Boolean) :
    BGANormalRefreshViewHolder(context, isLoadingMoreEnabled)
