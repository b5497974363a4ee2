/*
 * Provides share actions that check whether a target package is installed and then launch it, plus
 * a clipboard copy that shows a confirmation toast. The launch methods throw UnInstalledException
 * when the package is absent, so callers must catch it to tell the user.
 */
package com.allavio.provider.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.RomUtils
import com.hjq.toast.Toaster
import com.allavio.provider.common.App
import com.allavio.provider.exception.UnInstalledException
import hprt.com.evteren.R

class ShareHelper {

    fun shareWechat(copyContent: String) {

    }

    fun shareWechatIntro(copyContent: String) {

    }

    @Throws(UnInstalledException::class)
    fun shareFacebook(content: String) {
        // Checking first means a missing app surfaces as UnInstalledException rather than as a
        // launch attempt.
        if (!AppUtils.isAppInstalled("com.facebook.katana")) {
            throw UnInstalledException()
        }
        AppUtils.launchApp("com.facebook.katana")
    }

    @Throws(UnInstalledException::class)
    fun shareWhatsApp(content: String) {
        if (!AppUtils.isAppInstalled("com.whatsapp")) {
            throw UnInstalledException()
        }
        AppUtils.launchApp("com.whatsapp")
    }

    @Throws(UnInstalledException::class)
    fun shareLine(content: String) {
        if (!AppUtils.isAppInstalled("jp.naver.line.android")) {
            throw UnInstalledException()
        }
        AppUtils.launchApp("jp.naver.line.android")
    }

    fun shareQQ(copyContent: String) {

    }

    fun shareDingDing(copyContent: String) {

    }

    fun copyToClipboard(copyContent: String) {
        ClipboardUtils.copyText(copyContent)
        // The text is copied on every device; only the toast is skipped on Samsung ROMs.
        if (!RomUtils.isSamsung()) {
            Toaster.showShort(App.CONTEXT.getString(R.string.base_copy_to_clipboard))
        }
    }
}
