/*
 * Uploads a printed template's preview image and template file to Qiniu cloud storage and then
 * records the print in the server's print history. When the open template came from origin 15 and
 * has not been edited, its stored addresses are reused and nothing is uploaded; otherwise a token
 * is fetched and both uploads run, with a polling loop waiting for their callbacks. The history
 * request carries a tmp_id and a tmp_type derived from App.templateOpen. The server's reply
 * replaces App.templateOpen, marked as origin 15 and unedited, so a later call for the same
 * unedited template skips the upload.
 */
package com.allavio.provider.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.timeToLong
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.CheckSevenDayUtils
import com.allavio.base.utils.StringUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.GetTokenResponse
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.widget.GTipDialog
import com.qiniu.android.storage.UploadManager
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * 上传历史模板到服务器后记录
 */
internal suspend fun CoroutineScope.uploadHistoryTemplateBody(
    templateName: String,
    width: String,
    height: String,
    printNum: String,
    shopUrl: String,
    dataType: Int,
) {

    try {
        // Without a logged-in user nothing is uploaded or recorded.
        if (App.userId.isEmpty()) return
        // Upload state shared with the Qiniu callbacks: -1 means pending, 0 success and 1 failure.
        var imageResult = -1
        var fileResult = -1
        var imageWeb: String? = null
        var fileWeb: String? = null

        // Stays 2 on every path and is sent as is_copy.
        var isCopy = 2

        val isEditChange = App.templateOpen.value?.isEditChange
        val origin = App.templateOpen.value?.origin
        val businessRequestMap = BusinessRequestMap.create("bucket" to "example-bucket")
        // An unedited origin-15 template already has server addresses, so both results count as
        // successes and the stored image and file addresses are reused.
        if (isEditChange == false && origin == 15) {
            imageResult = 0
            fileResult = 0
            imageWeb = App.templateOpen.value?.image_address
            fileWeb = App.templateOpen.value?.file_web
            //无需上传
        } else {
            //请求 上传服务器 七牛token
            val response = Post<String>("/api/tem.app_shared/getToken") {
                json(businessRequestMap)
            }.await()
            // The token authorizes both uploads, and url is the prefix joined to each returned key
            // to form the web address.
            val array = GsonUtils.fromJson(response, GetTokenResponse::class.java)
            val token = array.data.data
            val url = array.data.url
            val dir = AppUtils.getRootFilesDir("template/history/image")
            var file = File(dir, templateName)
            var fileKey = StringUtils.changeUploadFilePath(App.userId, "print", ".png")

            // With no preview image under template/history/image, the function returns silently
            // and records nothing.
            if (!file.exists()) {
                return
            }

            val dir2 = AppUtils.getRootFilesDir("template/history/file")
            // The .tprts file is preferred; if it is missing, the .tprt file is tried, and the
            // chosen suffix is also used for the upload key.
            val filePath2 = StringUtils.builder(dir2, "/", templateName, ".tprts")
            var file2 = File(filePath2)
            var file2Suffix = ".tprts"
            if (!file2.exists()) {
                val filePath = StringUtils.builder(
                    AppUtils.getRootFilesDir("template/history/file"), "/", templateName, ".tprt"
                )
                file2 = File(filePath)
                file2Suffix = ".tprt"
            }
            val file2Key =
                StringUtils.changeUploadFilePath(App.userId, "print", file2Suffix)
            // Returns when neither file format exists.
            if (!file2.exists()) {
                LogUtils.d("文件不存在")
                return
            }
            //七牛 上传模板预览图
            UploadManager(UploadConfig.configuration()).put(
                file,
                fileKey,
                token,
                { key, info, response ->
                    if (info.isOK) {
                        LogUtils.d("上传图片成功")
                        // This callback writes the shared image state that the polling loop below
                        // reads.
                        imageResult = 0
                        imageWeb = url + response.getString("key")
                    } else {
                        LogUtils.d("上传图片失败")
                        imageResult = 1
                    }
                },
                null
            )
            //上传模板
            UploadManager(UploadConfig.configuration()).put(
                file2,
                file2Key,
                token,
                { key, info, response ->
                    if (info.isOK) {
                        LogUtils.d("上传文件成功")
                        // This callback writes the shared file state in the same way as the image
                        // callback.
                        fileResult = 0
                        fileWeb = url + response.getString("key")
                    } else {
                        LogUtils.d("上传文件失败")
                        fileResult = 1
                    }
                },
                null
            )
            val startTime = System.currentTimeMillis()
            // Polls every 500 ms for at most 60 s until both callbacks have reported. For example,
            // if both callbacks arrive after 1.2 s, the loop ends after three sleeps. On timeout a
            // state stays -1 and the next check returns.
            while ((imageResult == -1 || fileResult == -1) && (System.currentTimeMillis() - startTime <= 60000)) {
                Thread.sleep(500)
            }
        }

        // History is recorded only when both the image and the file succeeded or were reused.
        if (imageResult != 0 || fileResult != 0) return

        // Returns only when both addresses are null or empty.
        if (imageWeb.isNullOrEmpty() && fileWeb.isNullOrEmpty()) return

        // LinkedHashMap keeps the keys in insertion order when the map is passed to signing.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["user_id"] = App.userId
        // Timestamp in seconds.
        map["time_stamp"] = (System.currentTimeMillis() / 1000).toString()
        // Sends "2" when isCN is false or null.
        map["is_overseas"] = if (App.isCN.value == true) "1" else "2"
        map["appid"] = "YOUR_APP_ID"
        map["image_address"] = imageWeb!!
        map["file_web"] = fileWeb!!
        map["name"] = templateName
        map["width"] = width
        map["height"] = height
        map["print_num"] = printNum
        map["is_copy"] = isCopy.toString()
        map["shop_url"] = shopUrl
        map["data_type"] = dataType.toString()
        //模版 origin
        val templateInfoNew = App.templateOpen.value

        if (templateInfoNew != null) {
            // Uses update_time, else add_time, converted to seconds. A missing value or a failed
            // timeToLong call falls back to the current time in seconds.
            val update_time =
                if (templateInfoNew.update_time.isNullOrEmpty()) {
                    if (templateInfoNew.add_time.isNotEmpty()) {
                        try {
                            templateInfoNew.add_time.timeToLong() / 1000
                        } catch (e: Exception) {
                            System.currentTimeMillis() / 1000
                        }
                    } else {
                        System.currentTimeMillis() / 1000
                    }
                } else {
                    try {
                        templateInfoNew.update_time.timeToLong() / 1000
                    } catch (e: Exception) {
                        System.currentTimeMillis() / 1000
                    }
                }
            // Builds a lowercase MD5 of the id followed by the seconds value, or of the seconds
            // alone when the id is not positive. For example, id 42 with update_time 1000 hashes
            // the string "421000".
            val md5TmpId = if (templateInfoNew.id > 0) {
                EncryptUtils.encryptMD5ToString("${templateInfoNew.id}$update_time")
                    .lowercase(Locale.ROOT)
            } else {
                EncryptUtils.encryptMD5ToString(update_time.toString())
                    .lowercase(Locale.ROOT)
            }
            // Only an unedited template keeps its own tmpId. Edited templates, and those whose
            // tmpId is empty or parses to 0, get md5TmpId. A non-numeric tmpId gives null from
            // toIntOrNull, which is not 0, so it is kept.
            when (origin) {
                15 -> {
                    if (!templateInfoNew.isEditChange) {
                        //id 唯一
                        if (!templateInfoNew.tmpId.isNullOrEmpty()) {
                            if (templateInfoNew.tmpId?.toIntOrNull() != 0) {
                                map["tmp_id"] = templateInfoNew.tmpId ?: ""
                                // For origin 15, id is sent only when it is non-zero, and only in
                                // the branch that keeps tmpId.
                                if (templateInfoNew.id != 0) {
                                    map["id"] = templateInfoNew.id.toString()
                                }
                            } else {
                                map["tmp_id"] = md5TmpId
                            }
                        } else {
                            map["tmp_id"] = md5TmpId
                        }
                    } else {
                        //唯一性
                        map["tmp_id"] = md5TmpId
                    }
                }
                4, 16, 17 -> {
                    // Origins 4, 16 and 17 always send id, even when it is 0.
                    map["id"] = templateInfoNew.id.toString()
                    if (!templateInfoNew.isEditChange) {
                        //id 唯一
                        if (!templateInfoNew.tmpId.isNullOrEmpty()) {
                            if (templateInfoNew.tmpId?.toIntOrNull() != 0) {
                                map["tmp_id"] = templateInfoNew.tmpId ?: ""
                            } else {
                                map["tmp_id"] = md5TmpId
                            }
                        } else {
                            map["tmp_id"] = md5TmpId
                        }
                    } else {
                        //唯一性
                        map["tmp_id"] = md5TmpId
                    }
                }
                else -> {
                    //全唯一性
                    map["id"] = templateInfoNew.id.toString()
                    // Any other origin sends id and always uses the hashed tmp_id.
                    map["tmp_id"] = md5TmpId
                }
            }
        } else {
            // With no open template, tmp_id is an MD5 of the current time in milliseconds.
            map["tmp_id"] = EncryptUtils
                .encryptMD5ToString(System.currentTimeMillis().toString())
                .lowercase(Locale.ROOT)
        }

        // Maps origin to tmp_type as follows: 0→0, 4→1, 16→2, 3→3, 17→4 and 11→5. Any other
        // origin, including 15, sends no tmp_type.
        when (origin) {
            0 -> {
                map["tmp_type"] = 0.toString()
            }
            4 -> {
                map["tmp_type"] = 1.toString()
            }
            16 -> {
                map["tmp_type"] = 2.toString()
            }
            3 -> {
                map["tmp_type"] = 3.toString()
            }
            17 -> {
                map["tmp_type"] = 4.toString()
            }
            11 -> {
                map["tmp_type"] = 5.toString()
            }
        }
        // The map is passed to businessApiSign, and its result is the body posted to the history
        // endpoint.
        val map1 = HprtSecurity.businessApiSign(map)
        val stream =
            Post<String>("/api/tem.app_public/printHistoryNewAdd") {
                json(map1)
            }.await()
        val s = stream
        try {
            // Only a reply wrapped in braces is parsed; any other reply is ignored.
            if (s.startsWith("{") && s.endsWith("}")) {
                val jsonObject = JSONObject(s)
                if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                    LogUtils.d("打印历史上传成功")
                    val fromJson = GsonUtils.fromJson(
                        jsonObject.optString("data"),
                        TemplateInfoNew::class.java
                    )
                    // The saved template returned by the server becomes the open template on the
                    // main thread. Marking it unedited with origin 15 lets the next call reuse its
                    // addresses.
                    fromJson?.let {
                        it.isEditChange = false
                        it.origin = 15
                        runMain {
                            App.templateOpen.value = it
                        }
                    }
                    // The ten-record reminder applies only to non-VIP users for whom isCn() is
                    // true.
                    if (!App.isVip() && App.isCn()) {
                        val count = jsonObject.optInt("count")
                        val hasShow =
                            SPUtils.getInstance().getBoolean("showSaveTemplateTenCount", false)
                        // This return leaves the whole function once the reminder has already been
                        // shown.
                        if (hasShow) return
                        // When count reaches 10, the dialog is posted to the main thread and shown
                        // only if a top activity exists.
                        if (count >= 10) {
                            runMain {
                                val activity = ActivityUtils.getTopActivity()
                                if (activity != null) {
                                    GTipDialog(activity).hideCancel()
                                        .tipTitle(hprt.com.evteren.R.string.base_kind_reminder)
                                        .tipMsg(hprt.com.evteren.R.string.base_vip_increase_the_number_of_printed_records_tip)
                                        .confirmClick {
                                            it.dismiss()
                                        }.show()
                                }
                            }
                            // The flag is stored even when no activity was available, so the
                            // reminder is attempted once at most.
                            SPUtils.getInstance().put("showSaveTemplateTenCount", true)
                        }
                    }
                } else if (jsonObject.getInt("code") == 402) {
                    val msg = jsonObject.optString("message")
                    runMain {
                        if (App.isCn()) {
                            if (CheckSevenDayUtils.checkSevenDay("sp_seven_day_increase_tip") < 1) {
                                val currentActivity = ActivityUtils.getTopActivity()
                                if (currentActivity != null) {
                                    GTipDialog(currentActivity)
                                        .tipTitle(hprt.com.evteren.R.string.base_kind_reminder)
                                        .tipMsg(msg!!)
                                        .confirmText(hprt.com.evteren.R.string.base_go_to_upgrade)
                                        .setSevenDayKey("sp_seven_day_cloud_space")
                                        .setShowSevenDayTip(true)
                                        .confirmClick {
                                            // Closes the dialog before navigating to the cloud
                                            // expansion screen.
                                            it.dismiss()
                                            ARouter.getInstance()
                                                .build("/UserModule/CloudExpansionActivity")
                                                .navigation()
                                        }
                                        .cancelText(hprt.com.evteren.R.string.base_cancel)
                                        .cancelClick {
                                            true
                                        }
                                        .show()
                                }
                            }
                        } else {
                            // Users for whom isCn() is false get only a short toast with the
                            // server's message.
                            Toaster.showShort(msg)
                        }
                    }

                }
            }
        } catch (e: Exception) {
            // A parse failure of the reply is printed and otherwise ignored.
            e.printStackTrace()
        }
    } catch (e: Exception) {
        // Any failure in the uploads or requests ends the call after its stack trace is printed;
        // no error is passed to the caller.
        e.printStackTrace()
    }
}
