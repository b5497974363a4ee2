/*
 * Opening this row's swipe menu makes the shared bind helper close the other rows, using the
 * template id as the row key.
 */
package evteren.ui.activity

import android.view.View
import com.allavio.provider.data.bean.TemplateNet
import github.com.st235.swipetoactionlayout.ActionBindHelper
import evteren.model.FastPrintSwipeMenuListener

class ChangeRecyclerLayoutSwipeListener2(
    private val actionsBindHelper: ActionBindHelper,
    private val model: Any
) : FastPrintSwipeMenuListener() {

    override fun onOpened(view: View) {
        // The cast fails with ClassCastException unless the model is a TemplateNet.
        actionsBindHelper.closeOtherThan((model as TemplateNet).templateId.toString())
    }

}
