/*
 * Finds the fonts a template's draw objects need but lack, asks whether to fetch them, and
 * downloads them. checkFontDownloadDialog answers through FontDialogCallback: sure gets the
 * missing DbFont list, and cancel covers every other outcome. That list has the type download
 * takes. download fetches each font on an IO coroutine, saves its path to the database and rescans
 * typefaces. It reports start, progress and completion on the main thread through
 * FontDownloadCallback.
 */
package com.allavio.template.utils

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.template.DrawObject
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class FontDownloadUtils {
    companion object {
        fun checkFontDownloadDialog(
            context: Context,
            drawObjects: List<DrawObject>?,
            callback : FontDialogCallback,
            showDialog:Boolean = true
        ) {
            // A null or empty list counts as nothing missing and ends in cancel.
            if (drawObjects?.isNotEmpty() == true){
                val noDownloadFont = TemplateConvert.getInstance().checkFontLost(drawObjects)
                if (noDownloadFont.isNotEmpty()) {
                    // With showDialog false, the missing list goes straight to sure without
                    // asking.
                    if (showDialog) {
                        // Only an Activity can host the confirm dialog
                        if (context is Activity) {
                            ActivityUtils.showConfirm(
                                context,
                                context.getString(R.string.base_tip),
                                context.getString(R.string.base_text_font_lost_tip, noDownloadFont.size.toString()),
                                {
                                    //下载字体文件
                                    callback.sure(noDownloadFont)
                                },
                                {
                                    callback.cancel()
                                },
                                false
                            )
                        } else {
                            callback.cancel()
                        }
                    } else {
                        //下载字体文件
                        callback.sure(noDownloadFont)
                    }
                } else {
                    callback.cancel()
                }
            }else{
                callback.cancel()
            }
        }
       fun download(fontList: List<DbFont>, callback: FontDownloadCallback?) {
            scope(Dispatchers.IO) {
                try {
                    // Fonts are fetched one after another, because await suspends until each file
                    // is written.
                    fontList.forEach { font ->
                        runMain {
                           callback?.onDownLoadStart(font.fontName ?: "")
                        }
                        val file = Get<File>(font.fontUrl ?: "") {
                            setDownloadFileName(font.fontName)
                            setDownloadDir(AppUtils.getRootFilesDir("font").absolutePath)
                            setDownloadMd5Verify()
                            addDownloadListener(
                                object : ProgressListener(50) {
                                    override fun onProgress(p: Progress) {
                                        // Errors while reporting progress are printed and
                                        // swallowed, so they do not abort the download.
                                        try {
                                            LogUtils.d("download->${p.progress()}")
                                            runMain {
                                                // Scales progress to a 0–1 fraction: 42 gives 42 *
                                                // 100 / 100 = 42, then 42 / 100f = 0.42f.
                                                callback?.onDownloadProgress(font.fontName ?: "", p.progress() * 100 / 100 / 100f)
                                            }
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            )
                        }.await()
                        BuriedPointUtils.mineFont(font.fontName,0)
                        // The path and time are written into the same DbFont, then saved with the
                        // condition fontName = ?, keyed on that name.
                        font.fontPath = file.absolutePath
                        font.createTime = System.currentTimeMillis()
                        font.saveOrUpdate("fontName = ?", font.fontName)
                    }
                    //导入字体
                    TextTypefaceHolder.getSingleHolder().scanTypeface()
                    // Polls isScanning every 100 ms, so onDownloadCompleted fires only after the
                    // scan ends; if scanning never stops, neither does this loop.
                    while (TextTypefaceHolder.getSingleHolder().isScanning) {
                        delay(100)
                    }
                    runMain {
                        callback?.onDownloadCompleted()
                    }
                } catch (e: Exception) {
                    // Any failure stops the remaining fonts and toasts the message, but
                    // onDownloadCompleted is still sent. Fonts saved before the error stay saved.
                    runMain {
                        Toaster.showShort(e.message)
                        callback?.onDownloadCompleted()
                    }
                }
            }
       }


        fun Float.format(): String {
            // Keeps three decimals with '.' as separator in any locale; '#' drops a leading zero,
            // so 0.5f gives ".500" and 1.23456f gives "1.235".
            val df = DecimalFormat("#.000") //保留3位小数位
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            df.decimalFormatSymbols = symbols
            return df.format(this)!!
        }
    }

    /**
     * download calls these on the main thread.
     */
    interface FontDownloadCallback{
        fun onDownLoadStart(fontFamily:String)
        fun onDownloadProgress(fontFamily:String,progress:Float)
        fun onDownloadCompleted() 
    }

    interface FontDialogCallback{
        fun sure(fontLostList:List<DbFont>)
        fun cancel()
    }
}
