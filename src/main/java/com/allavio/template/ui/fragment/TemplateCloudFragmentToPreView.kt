/*
 * Builds a print preview from a cloud template label and opens the print screen. The label's file
 * info is converted to tag attributes on the lifecycle scope. The background image and graphic
 * mementos are then prepared on an IO thread. The result is posted as a sticky PreviewEvent before
 * ARouter navigation, so the print screen can read it once started. If the IO step throws, only
 * the loading view is hidden and the preview state reset, and no event is posted.
 */
package com.allavio.template.ui.fragment

import android.graphics.BitmapFactory
import android.util.Base64
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.drake.net.utils.withIO
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalText
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.PreviewEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal fun TemplateCloudFragment.toPreView(prtLabel: PrtLabel) {
    this.lifecycleScope.launch {
        val previewEvent: PreviewEvent
        val fileInfo = prtLabel.fileInfo
        val tagAttribute = fileInfo.convertTagAttribute()
        // This is set before initRadio and before the attributes go into the event, so both see id
        // -1.
        tagAttribute.id = -1
        this@toPreView.initRadio(tagAttribute)
        try {
            previewEvent =  withIO {
                if (fileInfo.background != null) {
                    // The background is a Base64 image. It is decoded to a bitmap and saved beside
                    // the preview path with a "_Background" suffix, for example "p.png" becomes
                    // "p.png_Background".
                    val backg: ByteArray = Base64.decode(fileInfo.background, Base64.DEFAULT)
                    val back = BitmapFactory.decodeByteArray(backg, 0, backg.size)
                    // 背景
                    tagAttribute.backgroundImagePath = ImageUtils.saveImageAsFile(
                        this@toPreView.activity, back, tagAttribute.previewImagePath + "_Background"
                    )
                }
                val graph = TemplateConvert.getInstance().convertToGraphList(prtLabel)
                val lst: MutableList<BaseGraphical.BaseMemento> = ArrayList()
                for (i in graph.indices) {
                    if (graph[i] is GraphicalText) {
                        // Text items with saveTime 0 and alignType 0 get alignType 1 before their
                        // memento is taken, so the preview carries the changed alignment. All
                        // other items pass through unchanged.
                        if ((graph[i] as GraphicalText).saveTime == 0L && (graph[i] as GraphicalText).alignType==0) {
                            (graph[i] as GraphicalText).alignType= 1
                        }
                    }
                    // Mementos keep the same order as the converted graph list.
                    lst.add(graph[i].memento)
                }
                PreviewEvent().apply {
                    this.tagAttribute=tagAttribute
                    this.mementos=lst
                    this.background=fileInfo.background
                    this.origin=4
                }
            }
        }catch (e:Exception){
            // Any failure in decoding, saving or conversion ends here.
            ActivityUtils.getTopActivity()?.let { com.allavio.provider.utils.ActivityUtils.hideHmLoading(it) }
            this@toPreView.resetPrintPreviewState()
            return@launch
        }
        BuriedPointUtils.cloudTemplate("template_opt", "print")
        // The event is sticky so it stays available to the print activity that starts afterwards.
        EventBus.getDefault().postSticky(previewEvent)
        ActivityUtils.getTopActivity()?.let { com.allavio.provider.utils.ActivityUtils.hideHmLoading(it) }
        ARouter.getInstance().build("/PrintModule/printActivity")
            .navigation(ActivityUtils.getTopActivity())
        // The state is reset on both the success and the failure paths.
        this@toPreView.resetPrintPreviewState()

    }
}
