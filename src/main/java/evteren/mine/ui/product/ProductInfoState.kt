/*
 * Mutable view state for the product screen; expanded starts true, addHeight at zero and the text
 * fields null.
 */
package evteren.mine.ui.product

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

class ProductInfoState {
    var titleText: String? = null
    var rightText: String? = null
    var expanded = true
    var backImage: Drawable? = null
    var addHeight: Int = 0
    var defaultText = SpannableStringBuilder("")
}
