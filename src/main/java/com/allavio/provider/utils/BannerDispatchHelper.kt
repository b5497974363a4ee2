/*
 * Handles a tap on a banner. It first reports the click to the server in the background when a
 * user id is present, then opens the banner's url according to its type. Types 1 and 3 launch an
 * external ACTION_VIEW activity, and type 4 opens the in-app web page through ARouter. Any other
 * type only records the click. Launch errors are caught and printed, so a bad url does not
 * propagate to the caller.
 */
package com.allavio.provider.utils

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

object BannerDispatchHelper {

    /**
     * Resolved lazily from Koin on first access.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    private fun countAdClickTimes(userId: String?, adId: Int) {
        // Fire-and-forget on the IO dispatcher: its result and failures are not observed here, and
        // navigation does not wait for it.
        GlobalScope.launch(Dispatchers.IO) {
            apiService.countAdClickTimes(userId, adId)
        }
    }

    fun dispatch(userId: String?, bannerItem: BannerData.BannerItem, urlName: String?) {
        // A null or empty id skips the click count, but navigation still happens.
        if (!userId.isNullOrEmpty()) {
            countAdClickTimes(userId, bannerItem.id)
        }
        try {
            when (bannerItem.type) {
                1 -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerItem.url))
                    // The activity is started from the application context rather than an
                    // activity, which requires a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    App.CONTEXT.startActivity(intent)
                }
                3 -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerItem.url))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    App.CONTEXT.startActivity(intent)
                }
                // The title passed on is urlName when it is non-empty, the banner's remark when
                // urlName is empty, and null when urlName is null.
                4 -> {
                    //URL
                    ARouter.getInstance()
                        .build("/WebModule/webActivity")
                        .withString("url", bannerItem.url)
                        .withString("url_name", urlName?.ifEmpty { "${bannerItem.remark}" })
                        .navigation()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
