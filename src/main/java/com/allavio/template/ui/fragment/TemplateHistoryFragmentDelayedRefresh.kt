/*
 * Waits 300 ms, then reloads user statistics and refreshes the page list.
 */
package com.allavio.template.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun TemplateHistoryFragment.delayedRefresh() {
    delay(300)
    getUserStatistics()
    mBinding.page.refresh()
}
