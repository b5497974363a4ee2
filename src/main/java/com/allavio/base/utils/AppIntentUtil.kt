/*
 * Opens the WeChat or QQ launcher screen by sending an explicit ACTION_MAIN intent to a fixed
 * package and activity. When a value is given, it is saved to SPUtils under file_import_from,
 * together with the current time in milliseconds, before the launch. That saved reason stays even
 * if the launch then fails. A missing target app raises ActivityNotFoundException, which becomes a
 * short toast naming that app.
 */
package com.allavio.base.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.Toaster
import hprt.com.evteren.R

object AppIntentUtil {

    /**
     * 调用微信App
     */
    fun getWechatApi(context: Context, value: String? = null) {
        try {
            // 启动微信
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK lets this start an activity from a non-Activity context, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            if (value != null) {
                //存储调用原因
                SPUtils.getInstance().put("file_import_from", value)
                SPUtils.getInstance().put("file_import_from_time", System.currentTimeMillis())
            }
            // Only ActivityNotFoundException is caught here; any other exception from
            // startActivity reaches the caller.
            context.startActivity(intent)
        } catch (anf: ActivityNotFoundException) {
            //需要先安装对应App
            Toaster.showShort(context.getString(R.string.base_check_app_install, context.getString(R.string.base_wechat)))
        }
    }

    /**
     * 调用QQApp
     */
    fun getQQApi(context: Context, value: String? = null) {
        try {
            // 启动QQ
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            if (value != null) {
                //存储调用原因
                SPUtils.getInstance().put("file_import_from", value)
                SPUtils.getInstance().put("file_import_from_time", System.currentTimeMillis())
            }
            context.startActivity(intent)
        } catch (anf: ActivityNotFoundException) {
            //需要先安装对应App
            Toaster.showShort(context.getString(R.string.base_check_app_install, context.getString(R.string.base_qq)))
        }
    }
}
