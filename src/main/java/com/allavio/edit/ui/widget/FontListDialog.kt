/*
 * A bottom sheet that lists the font names from TextTypefaceHolder, reloaded on each show, with a
 * check on the entry equal to defaultFont. A tapped row becomes the new default. Its name reaches
 * the select listener only after the sheet has closed, because the call is passed to dismissWith.
 */
package com.allavio.edit.ui.widget

import android.content.Context
import android.view.View
import com.allavio.provider.attribute.TextTypefaceHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogFontListBinding

/**
 * The fonts on this device (the bundled ones and those downloaded); the text's current font is
 * marked, and a tap hands the picked font's name on.
 */
class FontListDialog(context: Context) : BottomPopupView(context) {
    private var defaultFont: String? = null
    private var onSelectFontListener: ((String) -> Unit)? = null
    private lateinit var binding: DialogFontListBinding

    fun setOnSelectFontListener(listener: (String) -> Unit) {
        onSelectFontListener = listener
    }

    /**
     * Matched against each listed name by string equality, so null or a name not in the list
     * leaves every row unchecked.
     */
    fun setDefaultFont(fontName: String?) {
        defaultFont = fontName
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_font_list

    override fun onCreate() {
        super.onCreate()
        binding = DialogFontListBinding.bind(popupImplView)
        binding.rvFontList.linear().setup {
            addType<String>(R.layout.edit_item_font_preview)
            onBind {
                findView<View>(R.id.iv_font_preview_select).visibility =
                    if (getModel<String>() == defaultFont) View.VISIBLE else View.INVISIBLE
            }
            onClick(R.id.ll_font_preview) {
                val fontName = getModel<String>()
                defaultFont = fontName
                // The listener runs once the dismiss has finished, so the caller acts only after
                // the sheet is gone.
                dismissWith { onSelectFontListener?.invoke(fontName) }
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // Read afresh on every show, so fonts added since the last show appear without recreating
        // the sheet; toList turns the holder's result into the list the adapter takes.
        binding.rvFontList.models = TextTypefaceHolder.getTypefaceList().toList()
    }

    fun showDialog() {
        XPopup.Builder(context)
            .asCustom(this)
            .show()
    }
}
