/*
 * Shows the app-update dialog over a transparent status bar once the base activity's status check
 * completes. The update info comes from the appUpdateInfo field; with none set the activity backs
 * out and no dialog appears. Cancelling marks the version ignored and leaves through onBack, which
 * stays put for forced updates.
 */
package com.allavio.provider.ui.update.app

import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseActivity
import com.allavio.base.ui.widget.BaseAppUploadDialog
import com.allavio.provider.data.bean.AppUpdateInfo
import com.allavio.provider.utils.AppUpdateInfoUtil
import hprt.com.evteren.R

class UpdateAppActivity : BaseActivity() {

    //新的版本信息
    @JvmField
    var appUpdateInfo: AppUpdateInfo? = null

    override fun processAfterCheckAppStatus() {
        //设置状态栏透明
        ImmersionBar.with(this, false)
            .transparentBar()
            .init()

        if (appUpdateInfo==null){
            onBackPressed()
        }

        appUpdateInfo?.let {
            BaseAppUploadDialog(this)
                .setAppUpdateInfo(it)
                .setOnClickListener(object : BaseAppUploadDialog.OnClickListener {
                    override fun submit() {

                    }

                    override fun cancel() {
                        // Recorded before onBack, so a forced update is still marked ignored even
                        // though the screen stays open.
                        AppUpdateInfoUtil.ignoreUpdate(appUpdateInfo!!)
                        onBack()
                    }

                })
                .showDialog()
        }

    }

    fun onBack() {
        if (appUpdateInfo!=null && appUpdateInfo!!.isForce){
            //强制更新，不允许取消
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }


    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.center_to_bottom_view)
    }

}
