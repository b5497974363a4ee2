package com.allavio.base.utils

import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.provider.utils.DatabaseHelper
import com.blankj.utilcode.util.ActivityUtils
import com.lee.editorpanel.TagAttribute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stores a label made from a mini program's data as a new label in the app's database.
 */
class GenerateHelper {
    companion object {
        /**
         * Saves [attribute] and its graphics as a new label (a loading dialog while it runs when
         * [showDialog]), then calls [onSaved] on the main thread.
         */
        @JvmStatic
        fun saveDataToTable(attribute: TagAttribute, showDialog: Boolean = true, onSaved: () -> Unit) {
            val dialog = if (showDialog) ActivityUtils.getTopActivity()?.let { KCircleProgressDialog(it) } else null
            CoroutineScope(Dispatchers.Main).launch {
                dialog?.showLoading()
                withContext(Dispatchers.IO) {
                    DatabaseHelper.saveLabel(attribute, attribute.objectList, emptyList(), true)
                }
                dialog?.hideLoading()
                onSaved()
            }
        }
    }
}
