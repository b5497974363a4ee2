/*
 * Centered firmware update popup showing a version line and a progress bar; callers set the
 * version and feed progress, and each show resets progress to zero and reapplies the cached
 * version.
 */
package com.allavio.print.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.base.ui.widget.KProgressView
import com.allavio.base.utils.StringUtils
import hprt.com.evteren.R

class UpdateFirmwareDialog(context: Context) : CenterPopupView(context) {
    private var tvFirmware: TextView? = null

    private var kpvFirmware: KProgressView? = null

    /**
     * Cached because setVersionName may run before onCreate finds the views, while tvFirmware is
     * still null.
     */
    private var versionName: String? = null

    @SuppressLint("InflateParams")
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun beforeShow() {
        super.beforeShow()
        kpvFirmware?.setProgress(0f)
        tvFirmware?.text = StringUtils.builder(context.getString(R.string.base_update_version), versionName)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.print_dialog_update_firmware
    }


    private fun initView() {
        kpvFirmware = findViewById(R.id.print_kpv_progress)
        tvFirmware = findViewById(R.id.tv_firmware_version)
    }

    fun setProgress(progress: Float) {
        kpvFirmware?.setProgress(progress)
    }

    fun setVersionName(versionName: String) {
        this.versionName = versionName
        tvFirmware?.text = StringUtils.builder(context.getString(R.string.base_update_version), versionName)
    }

    /**
     * Touching outside does not close it, so it stays up until code dismisses it.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }
}
