/*
 * Copies the quantity typed into a fast-print row's number field onto its TemplateNet model, then
 * calls notifyChange on it.
 */
package evteren.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.allavio.provider.data.bean.TemplateNet
import hprt.com.evteren.databinding.EvterenItemFastPrint1Binding

class FastPrintNumTextWatcher1(
    private val binding: EvterenItemFastPrint1Binding,
    private val model: Any
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // An empty field keeps the previous count, so the user can clear the box before typing a
        // new number.
        if (binding.etNum.text.toString().isEmpty()) return
        // Text that is not a valid Int, e.g. "abc" or "99999999999", falls back to a count of 1.
        val count = binding.etNum.text.toString().toIntOrNull() ?: 1
        (model as TemplateNet).printCount = count
        (model as TemplateNet).notifyChange()
    }
}
