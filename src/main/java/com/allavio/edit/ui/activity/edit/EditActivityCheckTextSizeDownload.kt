/*
 * Downloads a font file, saves its local path to the font's database row, rescans typefaces, and
 * then applies the font in the editor. A progress dialog stays up from the start of the download
 * until the font is saved; on failure both dialogs close and the exception propagates.
 */
package com.allavio.edit.ui.activity.edit

import com.drake.net.Get
import com.allavio.base.utils.AppUtils
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import kotlinx.coroutines.CoroutineScope
import java.io.File


suspend fun downloadFont(
    coroutineScope: CoroutineScope,
    dbFont: DbFont,
    editActivity: EditActivity,
    fontName: String,
    gTipDialog: GTipDialog
) {
    // Without a url the function returns before any dialog is shown.
    val fontUrl = dbFont.fontUrl ?: return
    editActivity.kCircleProgressDialog.apply {
        showLoadingText(true)
        updateLoading(editActivity.getString(R.string.base_text_downloading))
        showLoading()
    }

    val download = coroutineScope.Get<File>(fontUrl) {
        // The file is named after fontName in the "font" root directory, its MD5 is verified, and
        // progress goes to the listener.
        setDownloadFileName(dbFont.fontName!!)
        setDownloadDir(AppUtils.getRootFilesDir("font").absolutePath)
        setDownloadMd5Verify()
        addDownloadListener(FontDownloadProgressListener(editActivity, dbFont))
    }
    // If await throws, the dialogs are dismissed, the exception propagates and nothing is saved.
    val fontFile = try {
        download.await()
    } catch (e: Exception) {
        editActivity.kCircleProgressDialog.dismiss()
        gTipDialog.dismiss()
        throw e
    }

    dbFont.apply {
        fontPath = fontFile.absolutePath
        createTime = System.currentTimeMillis()
        // The row is matched by fontName, so an existing entry for the same font is updated.
        saveOrUpdate("fontName = ?", this.fontName)
    }

    // The rescan comes before setFontName so the new file is among the available typefaces when it
    // is applied.
    TextTypefaceHolder.getSingleHolder().scanTypeface()
    editActivity.kCircleProgressDialog.apply {
        updateLoading(editActivity.getString(R.string.base_complete))
        showLoadingText(false)
        dismiss()
    }
    editActivity.setFontName(fontName)
    gTipDialog.dismiss()
}
