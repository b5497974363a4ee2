/*
 * Rebuilds the shown template list from allTemplateNet, keeping entries whose label search text or
 * name contains searchContent.
 */
package com.allavio.template.ui.activity.open

import com.drake.net.utils.runMain
import com.allavio.provider.data.bean.TemplateNet

internal suspend fun TemplateOpenActivity.filterTemplateNets() {
    val newData = arrayListOf<TemplateNet>()
    openViewModel.allTemplateNet.value?.forEach {
        if (it.getLabelSizeSearch().contains(searchContent!!) || it.templateName?.contains(
                searchContent!!
            ) == true
        ) {
            newData.add(it)
        }
    }
    // The filtered list reaches the UI on the main thread.
    runMain {
        setTemplateTemplateNetData(newData)
    }
}
