/*
 * Converts a PrtLabel into editor graphicals and saves each one as a memento. It then posts them
 * in a sticky PreviewEvent and opens the print activity. If conversion fails, a toast is shown and
 * nothing is posted or opened.
 */
package com.allavio.template.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.utils.TemplateConvert
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.PreviewEvent
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus

fun toPreView(prtLabel: PrtLabel,tagAttribute: TagAttribute?, fileInfo: FileInfo){
    var graphicalList: List<BaseGraphical>
    try {
        graphicalList = TemplateConvert.instance.convertToGraphList(prtLabel)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        Toaster.showShort(R.string.edit_template_convert_fail)
        return
    }
    val mementos: MutableList<BaseGraphical.BaseMemento> = ArrayList()
    for (graphical in graphicalList) {
        if (graphical is GraphicalText) {
            val graphicalText = graphical
            if (graphicalText.saveTime == 0L && graphicalText.alignType == 0) {
                graphicalText.alignType = 1
            }
        }
        // The id is set before the memento is taken, so each snapshot carries -1.
        graphical.setId(-1)
        val memento = graphical.memento
        mementos.add(memento)
    }
    val previewEvent = PreviewEvent()
    // A null tagAttribute throws here, after conversion but before anything is posted.
    previewEvent.tagAttribute = tagAttribute!!
    previewEvent.mementos = mementos
    previewEvent.background = fileInfo.background
    previewEvent.origin = 3
    // Posting sticky before navigating lets the activity read the event when it subscribes after
    // it starts.
    EventBus.getDefault().postSticky(previewEvent)
    ARouter.getInstance().build("/PrintModule/printActivity").navigation()
}
