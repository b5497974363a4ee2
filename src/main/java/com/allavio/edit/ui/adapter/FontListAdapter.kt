/*
 * Binds each font row and downloads the font file when a row is tapped. Each Font item holds the
 * row's state: fontState 0 starts a download on tap, 1 marks a running download and shows the
 * progress bar, and 2 marks a finished file and shows the icon fully opaque. Progress is stored on
 * the item as well as on the bar, so a row that is bound again shows the last known value.
 */
package com.allavio.edit.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeNetLife
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.utils.AppUtils
import com.allavio.template.data.bean.Font
import evteren.ui.widget.MixTextProgressBar
import hprt.com.evteren.R
import java.io.File

class FontListAdapter(private val fontList: List<Font>) : BaseQuickAdapter<Font, BaseViewHolder>(
    R.layout.item_font, fontList as MutableList<Font>
) {

    override fun convert(holder: BaseViewHolder, item: Font) {
        holder.setText(R.id.tv_font_name, item.fontName)
        // The name is visible only for rows without a download URL, and these are the same rows
        // whose taps are ignored below.
        holder.setVisible(R.id.tv_font_name, TextUtils.isEmpty(item.fontUrl))
        holder.setVisible(R.id.edit_iv_insert_flag, item.vipRight == 1)
        holder.setVisible(R.id.mixTextProgressBar, item.fontState == 1)
        val imageView = holder.getView<ImageView>(R.id.iv_font)
        val imgUrl = item.imgUrl
        if (imgUrl != null) {
            Glide.with(context)
                .load(imgUrl)
                .into(imageView)
        }
        imageView.alpha = if (item.fontState == 2) 1.0f else 0.5f
        val progressBar = holder.getView<MixTextProgressBar>(R.id.mixTextProgressBar)
        // Tagging the bar with its item lets the download callback check whether this bar still
        // belongs to the same item after the holder is reused.
        progressBar.tag = item
        progressBar.setDynamicProgress(item.progress)
        val clFont = holder.getView<ConstraintLayout>(R.id.cl_item_font)
        clFont.isSelected = item.isSelect
        clFont.clickWithTrigger {
            if (TextUtils.isEmpty(item.fontUrl)) {
                return@clickWithTrigger
            }
            // Only state 0 starts a download, so taps during a download (1) or after it (2) do
            // nothing.
            if (item.fontState == 0) {
                item.fontState = 1
                holder.getView<MixTextProgressBar>(R.id.mixTextProgressBar).visibility =
                    View.VISIBLE
                holder.getView<MixTextProgressBar>(R.id.mixTextProgressBar).scopeNetLife {
                    item.fontUrl?.let {
                        // Download the font file into the app's font directory
                        Get<File>(it) {
                            // The file name comes from fontName, which must be non-null at this
                            // point.
                            setDownloadFileName(item.fontName!!)
                            setDownloadDir(AppUtils.getRootFilesDir("font").absolutePath)
                            setDownloadMd5Verify()
                            addDownloadListener(object : ProgressListener() {
                                override fun onProgress(p: Progress) {
                                    // Posting to the bar moves the item and view updates onto the
                                    // UI thread.
                                    progressBar.post {
                                        item.progress = p.progress()
                                        // If the holder now shows another item, only this item's
                                        // stored progress changes, and the bar is left to its new
                                        // item.
                                        if (progressBar.tag === item) {
                                            progressBar.setDynamicProgress(p.progress())
                                        }
                                        // On finish the item becomes state 2 at 100 percent and
                                        // the whole list is bound again, which hides the bar and
                                        // makes the icon opaque.
                                        if (p.finish) {
                                            item.progress = 100
                                            item.fontState = 2
                                            notifyDataSetChanged()
                                        }
                                    }
                                }
                            })
                        }.apply {
                            // A failed or cancelled download can be tapped again.
                            invokeOnCompletion { e -> if (e != null) item.fontState = 0 }
                        }.await()
                    }
                }
            }
        }

    }

}
