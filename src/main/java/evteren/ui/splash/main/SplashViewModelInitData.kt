/*
 * When the home guide status is set and App.isCN is true, sets up Umeng analytics and copies the
 * remote "blank_white" flag into SPUtils as "changeToBW"; getLatestUser runs in every case.
 */
package evteren.ui.splash.main

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.allavio.edit.utils.EditorPrefs
import com.allavio.provider.common.App
import evteren.umeng.UmUtils
import com.evbelor.lib.analytics.UmengAnalyticsFactory
import org.json.JSONObject

internal fun SplashViewModel.initUmengAndGetLatestUser() {
    Log.e("UMConfigure", "友盟初始化成功")

    if (EditorPrefs.getHomeGuideStatus() && App.isCN.value == true) {
        val adapter = UmengAnalyticsFactory.adapter
        adapter.initUmengConfigure(
            App.CONTEXT,
            "YOUR_UMENG_APP_KEY",
            "intl"
        )
        UmUtils.init(App.CONTEXT)
        adapter.setAnalyticsEnabled(true)
        // The remote string must be JSON with a boolean "change" key, since JSONObject and
        // getBoolean throw on anything else.
        adapter.getRemoteConfigString("blank_white")?.let {
            val jsonObject = JSONObject(it)
            val isChange = jsonObject.getBoolean("change")
            SPUtils.getInstance().put("changeToBW", isChange)
        }
    }

    getLatestUser()
}
