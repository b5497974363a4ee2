/*
 * Reacts to a row's swipe menu opening by asking the shared bind helper to close the other rows,
 * keyed by the model's template id.
 */
package evteren.ui.activity

import android.view.View
import com.allavio.provider.data.bean.TemplateNet
import github.com.st235.swipetoactionlayout.ActionBindHelper
import evteren.model.FastPrintSwipeMenuListener

class ChangeRecyclerLayoutSwipeListener1(
    private val actionsBindHelper: ActionBindHelper,
    private val model: Any
) : FastPrintSwipeMenuListener() {

    override fun onOpened(view: View) {
        // The model must be a TemplateNet; any other type throws ClassCastException when the menu
        // opens.
        actionsBindHelper.closeOtherThan((model as TemplateNet).templateId.toString())
    }
}
