/*
 * Crash screen that reads the crash config and error details from the intent that launched it. On
 * start it sets up crash reporting with debug mode off and logs the details in a background
 * coroutine. The buttons then restart the app, show the details in a dialog that can copy them, or
 * log them again with a success toast; a flag turns repeat presses into a warning toast.
 */
package com.evbelor.lib.mvvm.error

import cat.ereza.customactivityoncrash.CustomActivityOnCrash

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.analytics.UmengAnalyticsFactory
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger

import hprt.com.evteren.R
import hprt.com.evteren.databinding.ErrorActivityBinding

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *    desc   : 错误信息上报页面
 */
class ErrorActivity : BaseVBActivity<ErrorActivityBinding>(R.layout.error_activity) {

    /**
     * Lazy, so one dialog is reused for every details click.
     */
    private val mErrorDialog: ErrorDialog by lazy {
        ErrorDialog(this)
    }
    private var mFlagHasUpload: Boolean = false

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        //初始化 Umeng Crash
        UmengAnalyticsFactory.getAdapter().apply {
            this.setDebugMode(false)
            this.initCrash(
                applicationContext,
                "YOUR_UMENG_APP_KEY",
                "intl"
            )
        }
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        LogUtils.e(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent))
        mBinding.tvRestart.clickWithTrigger {
            // The config is null when the intent carries none, and the restart button then does
            // nothing.
            config?.let {
                CustomActivityOnCrash.restartApplication(
                    this,
                    it
                )
            }
        }
        mBinding.tvDetail.clickWithTrigger {
            val errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
            mErrorDialog.content(errorDetails)
                .operation {
                    ClipboardUtils.copyText(errorDetails)
                    Toaster.showShort("已复制错误日志")
                }.showDialog()
        }
        mBinding.tvUpload.clickWithTrigger {
            // The flag lives on this instance, so a recreated activity allows another upload.
            if (!mFlagHasUpload) {
                val errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
                // GlobalScope is not tied to this activity, so the logging can outlive it.
                GlobalScope.launch {
                    LogUtils.e(errorDetails)
                }
                Toaster.showShort(R.string.base_upload_success)
                mFlagHasUpload = true
            } else {
                Toaster.showShort("请勿重复上传错误日志")
            }
        }
        val errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
        GlobalScope.launch {
            LogUtils.e(errorDetails)
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
    }
}
