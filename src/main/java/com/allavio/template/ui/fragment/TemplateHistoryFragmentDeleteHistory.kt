/*
 * Deletes a batch of history records with one POST and then updates the fragment on the main
 * thread. On success it refreshes the page and reloads the template count and user statistics; on
 * any exception it shows the message as a toast.
 */
package com.allavio.template.ui.fragment

import com.drake.net.Post
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.allavio.base.convert.GsonConverter
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.ActivityUtils
import kotlinx.coroutines.CoroutineScope

suspend fun TemplateHistoryFragment.removeHistory(
    scope: CoroutineScope,
    deleteList: MutableList<TemplateInfoNew>
) {
    val data = BusinessRequestMap.create(
        "user_id" to App.userId,
        "id" to deleteList.joinToString(",") { it.id.toString() }
    )
    try {
        scope.Post<String>("/api/tem.app_public/printHistoryNewDel") {
            json(data)
            setConverter(GsonConverter())
        }.await()
        runMain {
            // hideHmLoading is called in both branches, so it runs whether the request succeeds or
            // fails.
            ActivityUtils.hideHmLoading(this@removeHistory)
            mBinding.page.refresh()
            //刷新模版信息
            checkTemplateCount()
            getUserStatistics()
        }
    } catch (e: Exception) {
        runMain {
            ActivityUtils.hideHmLoading(this@removeHistory)
            Toaster.showShort(e.message)
        }
    }
}
