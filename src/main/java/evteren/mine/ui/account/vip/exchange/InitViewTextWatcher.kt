/*
 * Watches an edit field and, after each change, sets tvExchange's enabled flag from whether the
 * text is non-empty. The other two callbacks do nothing.
 */
package evteren.mine.ui.account.vip.exchange

import android.text.Editable
import android.text.TextWatcher
import hprt.com.evteren.databinding.ActivityVipExchangeBinding

/**
 * Enables the redeem button only while a code is typed.
 */
class InitViewTextWatcher(private val binding: ActivityVipExchangeBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty, so the button is disabled then as well.
        binding.tvExchange.isEnabled = !s.isNullOrEmpty()
    }
}
