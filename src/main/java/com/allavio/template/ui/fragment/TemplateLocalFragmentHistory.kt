/*
 * Deletes stored history labels and turns one stored label into input for the editor or the print
 * preview. Both suspend functions do their database work on the dispatcher they are called from,
 * and switch to the main thread only for UI work. Deletion ends by refreshing the fragment's page.
 * Opening a label builds a TagAttribute from the label row and fixes up its elements. It then
 * posts a sticky event and routes to the editor or the print activity. The sticky post comes
 * before navigation, so the opened screen gets the event when it registers with EventBus.
 */
package com.allavio.template.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.database.LabelAttribute
import com.allavio.provider.event.HistoryEvent
import com.allavio.provider.event.PreviewEvent
import com.allavio.provider.utils.DatabaseHelper
import org.greenrobot.eventbus.EventBus

/**
 * Labels kept in the label database (history), listed beside the local templates: delete them,
 * or open one in the editor or the print preview.
 */
internal suspend fun deleteHistoryTemplateCoroutine(list: List<LabelAttribute>, fragment: TemplateLocalFragment) {
    // Labels are deleted one id at a time. An empty list deletes nothing but still refreshes the
    // page.
    list.forEach { DatabaseHelper.deleteLabel(it.id) }
    withContext(Dispatchers.Main) { fragment.mBinding.page.refresh() }
}

/**
 * Single-label form of the list deletion, so one page refresh follows it as well.
 */
internal suspend fun deleteHistoryCoroutine(labelAttribute: LabelAttribute, fragment: TemplateLocalFragment) =
    deleteHistoryTemplateCoroutine(listOf(labelAttribute), fragment)

/**
 * Reads the label's elements and opens them in the editor ([toEdit]) or the print preview.
 */
internal suspend fun getGraphicalListCoroutine(labelAttribute: LabelAttribute, toEdit: Boolean, fragment: TemplateLocalFragment) {
    val graphicalList = DatabaseHelper.getFromDB(labelAttribute.id)
    val tagAttribute = TagAttribute()
    tagAttribute.name = labelAttribute.name
    tagAttribute.width = labelAttribute.width
    tagAttribute.height = labelAttribute.height
    tagAttribute.paperType = labelAttribute.paperType
    tagAttribute.printDirection = labelAttribute.printDirection
    tagAttribute.backgroundImagePath = labelAttribute.backgroundPath
    tagAttribute.setShowBackground(labelAttribute.isShowBackground)
    tagAttribute.imageType = labelAttribute.imageType
    // The stored canvasUrl string is split on commas into the canvas list.
    tagAttribute.setCanvasList(StringUtils.getListByStringWithComma(labelAttribute.canvasUrl))
    tagAttribute.id = labelAttribute.id
    val mementos = ArrayList<BaseGraphical.BaseMemento>()
    for (graphical in graphicalList) {
        // Only text elements with a saveTime of 0 and an alignType of 0 are changed here, to
        // alignType 1. Every other element keeps its alignment.
        if (graphical is GraphicalText && graphical.saveTime == 0L && graphical.alignType == 0) {
            graphical.alignType = 1
        }
        // When editing, each element's id is reset to -1 and the element objects themselves are
        // sent. For preview, only their mementos are collected.
        if (toEdit) graphical.id = -1 else mementos.add(graphical.memento)
    }
    withContext(Dispatchers.Main) {
        // initRadio runs on the main thread with the built attributes before either screen is
        // opened.
        fragment.initRadio(tagAttribute)
        if (toEdit) {
            val event = HistoryEvent()
            event.tagAttribute = tagAttribute
            event.graphicalList = graphicalList
            event.origin = 1
            event.labelId = labelAttribute.id
            EventBus.getDefault().postSticky(event)
            ARouter.getInstance().build("/EditModule/editView").navigation()
        } else {
            val event = PreviewEvent()
            event.tagAttribute = tagAttribute
            event.mementos = mementos
            event.origin = 1
            EventBus.getDefault().postSticky(event)
            ARouter.getInstance().build("/PrintModule/printActivity").navigation()
        }
    }
}
