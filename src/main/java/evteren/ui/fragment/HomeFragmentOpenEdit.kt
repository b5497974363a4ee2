/*
 * Builds a HistoryEvent from a recently used record and its label on the IO dispatcher. Back on
 * the main thread it posts the event as sticky and then navigates to the edit route, so a
 * subscriber that registers after navigation still receives it.
 */
package evteren.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.allavio.base.utils.TemplateConvert
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.HistoryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal fun HomeFragment.openEdit(info: RecentlyUseInfo, prtLabel: PrtLabel) {
    lifecycleScope.launch(Dispatchers.IO) {
        val dataType = info.dataType
        val template_id = info.templateId
        val fileInfo = prtLabel.fileInfo
        val tagAttribute = fileInfo.convertTagAttribute()
        // The tag's id is replaced by the record's labelId, whatever the file info held.
        tagAttribute.id = info.labelId
        this@openEdit.initRadio(tagAttribute)
        try {
            val graphicalList =
                TemplateConvert.instance.convertToGraphList(prtLabel)
            val historyEvent = HistoryEvent()
            historyEvent.tagAttribute = tagAttribute
            historyEvent.graphicalList = graphicalList
            historyEvent.dataType = dataType
            historyEvent.templateId = template_id
            historyEvent.background = fileInfo.background
            // A dataType of 1 gives origin 3, and any other value gives origin 4.
            if (dataType == 1) {
                historyEvent.origin = 3
            } else {
                historyEvent.origin = 4
            }
            runMain {
                // Posting and navigation wait until the dialog hides, and the event is posted
                // before navigation so it is already there.
                this@openEdit.mProgressDialog.hideLoadingWithDelay {
                    EventBus.getDefault().postSticky(historyEvent)
                    ARouter.getInstance().build("/EditModule/editView").navigation()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            this@openEdit.checkShowToHide()
            runMain {
                exception.printStackTrace()
                // The toast shows the exception's message, or its toString form when the message
                // is null.
                Toaster.showShort(exception.message ?: exception.toString())
            }
        }
    }
}
