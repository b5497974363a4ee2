/*
 * Keeps a row's TemplateNet printCount in step with its number field by writing each edit back and
 * calling notifyChange.
 */
package evteren.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.allavio.provider.data.bean.TemplateNet
import hprt.com.evteren.databinding.EvterenItemFastPrintBinding

class FastPrintNumTextWatcher2(
    private val binding: EvterenItemFastPrintBinding,
    private val model: Any
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // The text is read from the binding's field, not from s; when the field is empty,
        // printCount is left unchanged.
        if (binding.etNum.text.toString().isEmpty()) return
        // A value that won't parse as an Int, such as "12x" or one past Int range, is stored as 1.
        val count = binding.etNum.text.toString().toIntOrNull() ?: 1
        (model as TemplateNet).printCount = count
        (model as TemplateNet).notifyChange()
    }
}
