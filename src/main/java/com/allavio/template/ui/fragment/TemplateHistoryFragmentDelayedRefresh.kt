package com.allavio.template.ui.fragment

import hprt.com.evteren.databinding.TemplateFragmentHistoryBinding
import kotlinx.coroutines.delay

/**
 * Waits 300 ms before reloading statistics and the history list.
 */
internal suspend fun TemplateHistoryFragment.delayedRefresh() {
    delay(300)
    getUserStatistics()
    val binding = mBinding as TemplateFragmentHistoryBinding
    binding.page.refresh()
}
