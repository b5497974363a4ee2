/*
 * Fetches, caches, rate-limits and shows ads, and opens clicked ones. getAdData builds a key from
 * the user, the language and the type. If the last fetch under that key was today, it replays the
 * JSON saved under the key through showAd; otherwise realGetAd asks the server. showAd enforces a
 * five-minute gap and a remaining-count budget, picks a random item, makes sure its image is
 * cached, saves state to preferences and posts the result to one of two LiveData streams. dispatch
 * opens a clicked item according to its type, falling back to the browser on any exception.
 */
package com.allavio.provider.utils

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.lib.mvvm.ktx.md5
import com.evbelor.lib.mvvm.util.StateEvent
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.lihang.R
import com.allavio.base.utils.KLogger
import com.allavio.base.utils.SPreferencesUtils
import com.allavio.base.utils.UniAppManager
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.AdData
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import com.allavio.provider.model.remote.service.ApiService
import com.allavio.provider.model.remote.service.DownloadService
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

object AdDispatchHelper {
    @Volatile
    private var mIsProcessing = false
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)
    private val downloadService: DownloadService by KoinJavaComponent.inject(DownloadService::class.java)
    /**
     * Receives results for type 3 only.
     */
    val adSplashEntity = MutableLiveData<StateEvent<Pair<AdData.Parameter, AdData.AdItem>>>()

    /**
     * Receives results for every type other than 3.
     */
    val adHomeEntity = UnPeekLiveData<StateEvent<Pair<AdData.Parameter, AdData.AdItem>>>()

    /**
     * Created under the app cache directory on first access; downloaded ad images are kept here.
     */
    private val imageCacheDir by lazy {
        File(App.CONTEXT.cacheDir, "ad").also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    /**
     * Copies the response body to saveFile on the IO dispatcher and emits true once when done. A
     * copy failure deletes the partial file and rethrows, so the collector's catch sees it and
     * nothing is emitted.
     */
    suspend fun download(url: String, saveFile: File) = flow {
        val body = downloadService.download(url)
        try {
            body.byteStream().use { inputStream ->
                FileOutputStream(saveFile).use { output->
                    val buffer = ByteArray(4 * 1024)
                    var read = 0
                    // read returns -1 at end of stream, which ends the loop.
                    while (inputStream.read(buffer).also { read = it } > 0) {
                        output.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            saveFile.delete()
            throw e
        }
        emit(true)
    }.flowOn(Dispatchers.IO)

    private suspend fun showAd(userId: String, adData: AdData, key: String, type: Int) {
        try {
            val lastDuration = SPreferencesUtils.getInstance().getLong("${key}_last_show_time")
            KLogger.d("AdDispatchHelper ad duration -> ${System.currentTimeMillis() - lastDuration}")
            // For example, a show at 10:00 makes a call at 10:04 return here, while a call at
            // 10:06 continues.
            if (System.currentTimeMillis() - lastDuration <= 5 * 60 * 1000) {//控制5分钟显示一次，过了减一显示次数
                return
            }
            KLogger.d("AdDispatchHelper ad show count -> ${adData.parameter.count}")
            // Post-decrement, so the test sees the old value: count 1 allows this show and is
            // saved as 0, and count 0 returns before anything is saved.
            if (adData.parameter.count-- <= 0) {//控制最大显示次数
                return
            }
            val item= adData.dataList.randomOrNull()?: return //随机一条广告
            // The show is reported as soon as an item is picked, before its image is known to
            // exist.
            countAdShowTimes(userId,item.id)
            // Named from the md5 of the image URL, so the same URL reuses one cached file across
            // calls and users.
            val adFile=File(imageCacheDir, "${item.file.md5()}.png")
            // Saves the data, including the decremented count and the cache path, plus the show
            // time. It runs only once the image file is present, so after a failed download
            // neither the count nor the time is stored.
            val emitValue={
                item.cachePath = adFile.absolutePath
                //保存状态
                SPreferencesUtils.getInstance().putString(key, GsonUtils.toJson(adData))
                SPreferencesUtils.getInstance().putLong("${key}_last_show_time", System.currentTimeMillis())
                if (type == 3) {//开屏广告
                    adSplashEntity.postValue(StateEvent(adData.parameter to item))
                } else {
                    adHomeEntity.postValue(StateEvent(adData.parameter to item))
                }
            }
            when(adFile.exists()){
                true->{
                    emitValue()
                }
                else->{
                    // catch prints the error and ends the flow, so emitValue never runs for a
                    // failed download.
                    download(item.file, adFile).catch { it.printStackTrace() }.collectLatest {
                        emitValue()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * With a location, the server result goes only to the callback and is neither saved nor shown.
     * Without one, a non-empty list records the fetch time and goes to showAd. Network exceptions
     * are printed, and error responses are only logged.
     */
    private suspend fun realGetAd(userId: String, key: String, type: Int, location: String?, callback: ((AdData) -> Unit)?) {
        flow {
            var data = if (location.isNullOrEmpty()) {
                BusinessRequestMap.create("user_id" to userId, "app" to "app", "a_type" to type)
            } else {
                BusinessRequestMap.create(
                    "user_id" to userId, "app" to "app", "a_type" to type, "location" to location
                )
            }
            val entity = apiService.getAdData(data)
            emit(entity)
        }.flowOn(Dispatchers.IO).catch {
            it.printStackTrace()
        }.collectLatest {
            it.doSuccess { data ->
                if (data != null) {
                    if (!location.isNullOrEmpty()) {
                        callback?.invoke(data)
                    } else {
                        if (data.dataList.isNotEmpty()) {
                            //保存获取的时间
                            SPreferencesUtils.getInstance().putLong("${key}_last_get_time", System.currentTimeMillis())
                            showAd(userId, data, key, type)
                        }
                    }
                }
            }.doError {
                KLogger.d("AdDispatchHelper realGetAd doError -> $it")
            }

        }
    }

    /**
     * 请求对应用户ad
     * @param location 广告位置，不传返回全量广告
     */
    fun getAdData(userId: String, type: Int, location: String? = null, callback: ((AdData) -> Unit)? = null) {
        synchronized(this) {
            if (mIsProcessing) return
            mIsProcessing = true
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The applied app language wins over the system language, so changing the app
                // language gives separate cache keys.
                val languageTag = LanguageUtils.getAppliedLanguage()?.toLanguageTag() ?: LanguageUtils.getSystemLanguage().toLanguageTag()
                // Example: user 42, tag en-US and type 3 give 42_en-US_3_ad, or 42_en-US_3_ad_home
                // for location home; the _last_get_time and _last_show_time suffixes are added to
                // this key.
                val key = if (!location.isNullOrEmpty()) {
                    "${userId}_${languageTag}_${type}_ad_$location"
                } else {
                    "${userId}_${languageTag}_${type}_ad"
                }
                val lastGetTime = SPreferencesUtils.getInstance().getLong("${key}_last_get_time")
                var isToday = TimeUtils.isToday(lastGetTime)
                if (isToday) {//当天
                    try {
                        //从缓存中取
                        val adData = SPreferencesUtils.getInstance().getString(key)

                        // If no ad JSON was saved under the key, parsing fails or returns null,
                        // the !! throws, and the catch below falls back to a fresh request.
                        val data = GsonUtils.fromJson(adData, AdData::class.java)
                        showAd(userId, data!!, key, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        realGetAd(userId, key, type, location, callback)
                    }
                } else {
                    realGetAd(userId, key, type, location, callback)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs only after the fetch, any download and the post have finished, because
                // collectLatest suspends until the flows complete.
                mIsProcessing = false
            }
        }

    }

    /**
     * 广告显示次数统计
     */
    fun countAdShowTimes(userId: String, adId: Int) {
        // Fire-and-forget on GlobalScope; the caller never waits for the request.
        GlobalScope.launch(Dispatchers.IO) {
            countAdShowTimesWork(userId, adId)
        }
    }

    fun countAdClickTimes(userId: String, adId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            countAdClickTimesWork(userId, adId)
        }
    }

    // The counts are statistics only: a failed request is dropped.
    private suspend fun countAdShowTimesWork(userId: String, adId: Int) {
        // runCatching discards both the result and any exception.
        runCatching { apiService.countAdShowTimes(userId, adId) }
    }

    private suspend fun countAdClickTimesWork(userId: String, adId: Int) {
        runCatching { apiService.countAdClickTimes(userId, adId) }
    }

    /**
     * 广告分发
     */
    fun dispatch(userId: String, adItem: AdData.AdItem, name: String? = null) {
        //记录统计
        countAdClickTimes(userId, adItem.id)
        try {
            // Types other than 1 to 4 do nothing beyond the click count recorded above.
            when (adItem.type) {
                1, 3 -> {
                    //跳转到浏览器
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adItem.url))
                    // Needed because the activity is started from the application context rather
                    // than from an activity.
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    App.CONTEXT.startActivity(intent)
                }
                2->{
                    //跳转到微信小程序
                    val result = adItem.url.split("-")
                    if (result.size>=2)
                        UniAppManager.launchWeChatMiniProgram(App.CONTEXT,"YOUR_WECHAT_APP_ID",result[0],result[1])
                }
                4->{
                    //跳转到app的webview
                    val name = adItem.name ?: name ?: App.CONTEXT.getString(R.string.app_name)
                    ARouter.getInstance()
                        .build("/WebModule/webActivity")
                        .withString("url", adItem.url)
                        .withString("url_name", name)
                        .navigation()

                }
            }

        }catch (e:Exception){
            //使用浏览器打开
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adItem.url))
            // A failure in this fallback is not caught here and reaches the caller.
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
            App.CONTEXT.startActivity(intent)
        }
    }

}
