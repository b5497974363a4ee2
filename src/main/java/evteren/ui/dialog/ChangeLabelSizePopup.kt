/*
 * Lets the user edit a label's width and height in a centered popup, in inches or millimetres
 * depending on the app's unit setting. initSize stores sizes in millimetres. beforeShow fills the
 * fields and binds the buttons. Confirm validates the input and hands the floats, together with
 * the popup itself, to the confirm listener. Cancel calls its listener and then dismisses. The
 * setters return the popup so they can be chained before showDialog.
 */
package evteren.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.number.DecimalInputFilter
import com.allavio.provider.common.App
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PopupChangeLabelSizeBinding

/**
 * 设置标签大小
 */
class ChangeLabelSizePopup(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopupChangeLabelSizeBinding

    /**
     * Held in millimetres as given to initSize and converted only for display.
     */
    private var width = 0f
    private var height = 0f

    private var title: String? = null

    private var confirmListener: ((Float, Float, ChangeLabelSizePopup) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    override fun getImplLayoutId() = R.layout.popup_change_label_size

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)!!
    }

    override fun beforeShow() {
        super.beforeShow()

        binding.apply {
            // In inch mode the stored millimetre values are converted for display. The confirmed
            // values are read straight from the fields, so they arrive in whichever unit is shown.
            if (App.isInchUnit()) {
                etLabelWidth.setText(UnitConvertUtils.convertMmToInch(width))
                etLabelHeight.setText(UnitConvertUtils.convertMmToInch(height))
                tvUnitWidth.text = context.getString(R.string.base_units_inch)
                tvUnitHeight.text = context.getString(R.string.base_units_inch)
            } else {
                etLabelWidth.setText(width.toString())
                etLabelHeight.setText(height.toString())
                tvUnitWidth.text = context.getString(R.string.base_units_mm)
                tvUnitHeight.text = context.getString(R.string.base_units_mm)
            }
            // Uses a DecimalInputFilter built with 3 for inches and 2 for millimetres. Assigning
            // the array replaces any earlier filters on both fields at each show.
            val filter = if (App.isInchUnit()) {
                DecimalInputFilter.create(3)
            } else {
                DecimalInputFilter.create(2)
            }
            etLabelWidth.filters = arrayOf(filter)
            etLabelHeight.filters = arrayOf(filter)

            // The layout's own title stays when setTitle was never called.
            title?.let { tvTitle.text = it }

            // The click handlers are attached in beforeShow and read the fields at click time, so
            // they see what the user typed.
            tvConfirm.clickWithTrigger {
                val width = etLabelWidth.text.toString()
                val height = etLabelHeight.text.toString()

                // The checks run in order, so the first empty or non-positive field decides the
                // toast. For example, width "0" with an empty height shows the height prompt,
                // because emptiness is checked before value.
                when {
                    width.isEmpty() -> {
                        Toaster.showShort(R.string.edit_hint_input_label_width)
                        return@clickWithTrigger
                    }

                    height.isEmpty() -> {
                        Toaster.showShort(R.string.edit_hint_input_label_height)
                        return@clickWithTrigger
                    }

                    width.toFloat() <= 0f -> {
                        Toaster.showShort(R.string.edit_hint_input_label_width)
                        return@clickWithTrigger
                    }

                    height.toFloat() <= 0f -> {
                        Toaster.showShort(R.string.edit_hint_input_label_height)
                        return@clickWithTrigger
                    }

                    else -> {
                        // Confirm does not dismiss. The popup is passed so the listener can close
                        // it after applying the size.
                        confirmListener?.invoke(
                            width.toFloat(),
                            height.toFloat(),
                            this@ChangeLabelSizePopup
                        )
                    }
                }
            }

            // The cancel listener runs before the popup is dismissed.
            tvCancel.clickWithTrigger {
                cancelListener?.invoke()
                dismiss()
            }
        }
    }

    fun setConfirmListener(listener: (Float, Float, ChangeLabelSizePopup) -> Unit): ChangeLabelSizePopup {
        confirmListener = listener
        return this
    }

    fun setCancelListener(listener: () -> Unit): ChangeLabelSizePopup {
        cancelListener = listener
        return this
    }

    /**
     * Expects millimetres. The values are only read in beforeShow, so call this before showDialog.
     */
    fun initSize(width: Float, height: Float): ChangeLabelSizePopup {
        this.width = width
        this.height = height
        return this
    }

    fun setTitle(title: String): ChangeLabelSizePopup {
        this.title = title
        return this
    }

    /**
     * The soft keyboard opens on show, so the size can be typed right away.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asCustom(this)
            .show()
    }
}
