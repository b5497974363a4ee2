/*
 * Acts as ARouter's injector for SplashActivity, copying the launching intent's extras into its
 * public fields when inject is called.
 */
package evteren.ui.splash.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `SplashActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here.
        target as SplashActivity
        // A missing extra sets the field to null.
        target.mShareFileData = target.intent.getParcelableExtra("shareFile")
        target.mNFCMac =
            if (target.intent.extras == null) target.mNFCMac else target.intent.extras!!.getString("mac", target.mNFCMac)
        target.mAppCode =
            if (target.intent.extras == null) target.mAppCode else target.intent.extras!!.getString("tbi_invite_code", target.mAppCode)
        target.mAppId =
            if (target.intent.extras == null) target.mAppId else target.intent.extras!!.getString("tbi_app_id", target.mAppId)
    }
}
