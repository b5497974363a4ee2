/*
 * Asks the server to enable print-record history for the current user while a loading indicator
 * shows. A failed request or a non-200 code shows a toast and hides the indicator. Success saves
 * an openHistory preference, hides the opt-in row, checks the switch and refreshes the page.
 */
package com.allavio.template.ui.fragment

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.databinding.TemplateFragmentHistoryBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal suspend fun CoroutineScope.openHistory(
    fragment: TemplateHistoryFragment,
    binding: TemplateFragmentHistoryBinding
) {
    ActivityUtils.showHmLoading(fragment)

    val result: String
    try {
        result = Post<String>("/api/tem.app_member/isPrintRecordsWsNew") {
            json(
                BusinessRequestMap.create(
                    "user_id" to App.userId,
                    "is_pr_ws" to 1
                )
            )
        }.await()
    } catch (e: Exception) {
        runMain { ActivityUtils.hideHmLoading(fragment) }
        // The indicator is hidden first on every failure. Cancellation is then rethrown, so the
        // coroutine stops instead of showing a toast.
        if (e is CancellationException) throw e
        Toaster.showShort(e.message)
        return
    }

    val jsonObject = JSONObject(result)

    // optInt yields 0 when code is absent, so a missing code counts as a failure.
    if (jsonObject.optInt("code") != 200) {
        Toaster.showShort(jsonObject.optString("message"))
        runMain { ActivityUtils.hideHmLoading(fragment) }
        return
    }
    SPUtils.getInstance().put("openHistory", true)
    binding.llOpenHistory.visibility = View.GONE
    binding.sbChangeShowHistory.setCheckedNoEvent(true)
    binding.page.refresh()
}
