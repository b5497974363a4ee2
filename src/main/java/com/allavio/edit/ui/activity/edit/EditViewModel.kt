package com.allavio.edit.ui.activity.edit

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical

/**
 * State the editor screen shares with its attribute panels.
 */
class EditViewModel : BaseViewModel() {
    val editorPanel = UnPeekLiveData<EditorPanel>()

    /**
     * The element the attribute panels show; null when nothing is selected.
     */
    val selectBaseGraphical: UnPeekLiveData<BaseGraphical?> = UnPeekLiveData.Builder<BaseGraphical?>()
        .setAllowNullValue(true)
        .create()

    val isDoubleTap = UnPeekLiveData<Boolean>()

    /**
     * Element id -> whether the "font size is automatic" tip may still be shown for it.
     */
    val showAutoFontMap = UnPeekLiveData<Map<String, Boolean>>()
}
