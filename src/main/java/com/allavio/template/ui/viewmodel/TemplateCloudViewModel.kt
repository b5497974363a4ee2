package com.allavio.template.ui.viewmodel

import android.graphics.Bitmap
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.allavio.base.utils.TemplateConvert
import com.allavio.provider.data.template.PrtLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lays a cloud template out on an off-screen editor panel so it can be printed without opening
 * the editor: the label, its elements, and the bitmap drawn from the panel.
 */
class TemplateCloudViewModel : BaseViewModel() {
    val editorPanel = UnPeekLiveData<EditorPanel>()
    val editorPanels = UnPeekLiveData<List<EditorPanel>>()
    val selectPrtLabel = UnPeekLiveData<PrtLabel>()
    val graphicalList = UnPeekLiveData<List<BaseGraphical>>()
    val printBitmap = UnPeekLiveData<Bitmap>()

    /** Turns the label's objects into panel elements, published on [graphicalList]. */
    fun templateDataConvert(prtLabel: PrtLabel) {
        launchOnUI {
            val list = withContext(Dispatchers.IO) {
                TemplateConvert.getInstance().convertToGraphList(prtLabel)
            }
            graphicalList.postValue(list)
        }
    }

    /** Draws the first page of the panel at print size, published on [printBitmap]. */
    fun getPrintBitmap_2() {
        val panel = editorPanel.value ?: return
        panel.getRedrawBitmap(1.0).firstOrNull()?.let { printBitmap.postValue(it) }
    }
}
