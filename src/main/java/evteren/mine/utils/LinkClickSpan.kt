/*
 * Clickable span that runs a lambda on tap and draws its text in the given colour string.
 */
package evteren.mine.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickSpan(private val textVal: String = "#E8B65C",private val onClick: () -> Unit) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Because super is not called, no underline is drawn; a malformed colour string makes
        // parseColor throw.
        ds.color = Color.parseColor(textVal)
    }
}
