/*
 * A centred popup that, when first created, fills a vertical layout with a caption and a sample
 * line for each entry of SIZES_MM, drawn in the font file at fontPath. setContent and setFontPath
 * must be called before the popup is created, because onCreate reads them only once.
 */
package com.allavio.edit.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditDialogTextSizeMappingBinding
import java.io.File

/**
 * Shows the text at a row of printed sizes, each with its size in mm and pt, in the text's font,
 * so the user can pick a size by its look.
 */
class TextSizeMappingDialog(context: Context) : CenterPopupView(context) {
    private var content: String? = null
    private var fontPath: String? = null

    fun setContent(content: String) {
        this.content = content
    }

    fun setFontPath(fontPath: String) {
        this.fontPath = fontPath
    }

    override fun getImplLayoutId(): Int = R.layout.edit_dialog_text_size_mapping

    override fun onCreate() {
        super.onCreate()
        val binding = EditDialogTextSizeMappingBinding.bind(popupImplView)
        // A null path, a file that doesn't exist, or a file Typeface can't read all fall back to
        // Typeface.DEFAULT.
        val typeface = fontPath?.let { path ->
            try {
                if (File(path).exists()) Typeface.createFromFile(path) else null
            } catch (e: Exception) {
                null
            }
        } ?: Typeface.DEFAULT
        // Null or empty content falls back to the sample string resource.
        val sample = if (content.isNullOrEmpty()) context.getString(R.string.edit_text_size_mapping_sample) else content
        for (mm in SIZES_MM) {
            // Millimetres to points: one inch is 25.4 mm and 72 pt. For example, 5 mm gives 5 /
            // 25.4 × 72 ≈ 14.17, which the caption shows as "5.0 mm / 14.2 pt".
            val pt = mm / MM_PER_INCH * PT_PER_INCH
            binding.llTextSizeMapping.addView(TextView(context).apply {
                // String.format uses the default locale, so the decimal separator may appear as a
                // comma.
                text = String.format("%.1f mm / %.1f pt", mm, pt)
                setTextColor(ContextCompat.getColor(context, R.color.BaseColorGray))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            })
            binding.llTextSizeMapping.addView(TextView(context).apply {
                text = sample
                this.typeface = typeface
                // A long sample is cut to a single line, so every size takes one row.
                maxLines = 1
                setTextColor(ContextCompat.getColor(context, R.color.BaseColorBlack))
                // Shown at its printed size.
                setTextSize(TypedValue.COMPLEX_UNIT_MM, mm)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = 12 }
            })
        }
    }

    private companion object {
        val SIZES_MM = floatArrayOf(2f, 3f, 4f, 5f, 6f, 8f, 10f)
        const val MM_PER_INCH = 25.4f
        const val PT_PER_INCH = 72f
    }
}
