/*
 * Centred popup that asks whether scanned content should be copied to every bound element or
 * matched against product-database fields, plus an optional "no more tip" box. The initial choices
 * come from the "isPdaCopy" and "isPdaNoMoreTip" preferences, which this class reads but never
 * writes, and the result goes to the OnConfirmListener. Call setOnConfirmListener, and
 * hideNoMoreTip if needed, before showDialog.
 */
package evteren.mine.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.CheckBox
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.SPUtils
import com.evbelor.lib.mvvm.binding.visible
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.edit.ui.widget.popupanimator.IosPopupAnimator

import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogPdaTipBinding

class PdaTipDialog(private val mContext: Context) : CenterPopupView(mContext) {
    private lateinit var binding: DialogPdaTipBinding
    /**
     * If this is left unset, tapping confirm throws UninitializedPropertyAccessException.
     */
    private lateinit var onConfirmListener: OnConfirmListener
    private var showNoMoreTip: Boolean = true
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pda_tip
    }


    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.bind(this.popupImplView)!!
        val root = binding.root


        val isCopy = SPUtils.getInstance().getBoolean("isPdaCopy", true)
        binding.rbCopy.apply {
            // 标题加粗
            text = SpannableString("复制内容\n有绑定字段的元素赋值相同的扫码内容").apply {
                // Bold covers characters 0 to 4, which is the four-character heading before the
                // line break.
                setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            isChecked = isCopy
        }
        binding.rbMatch.apply {
            text = SpannableString("匹配字段\n扫码内容匹配商品数据库设置字段").apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            isChecked = !isCopy
        }
        binding.cbNoMoreTip.apply {
            visible(showNoMoreTip)
            isChecked = SPUtils.getInstance().getBoolean("isPdaNoMoreTip", false)
        }


        binding.tvConfirm.clickWithTrigger {
            // If no radio button is checked, the id is -1 and the result counts as match mode.
            val checkId = root.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId
            val checked = root.findViewById<CheckBox>(R.id.cbNoMoreTip).isChecked
            // The listener fires only after the dismiss animation ends.
            dismissWith {
                onConfirmListener.onConfirm(checkId == R.id.rbCopy, checked)
            }
        }

    }

    override fun beforeShow() {
        // Re-reads the mode from preferences on each show so a reused dialog reflects the current
        // setting; the checkbox's checked state is not refreshed here.
        super.beforeShow()
        val isCopy = SPUtils.getInstance().getBoolean("isPdaCopy", true)
        binding.rbCopy.isChecked = isCopy
        binding.rbMatch.isChecked = !isCopy
        binding.cbNoMoreTip.visible(showNoMoreTip)
    }

    fun hideNoMoreTip(): PdaTipDialog {
        this.showNoMoreTip = false
        return this
    }

    fun setOnConfirmListener(listener: OnConfirmListener): PdaTipDialog {
        this.onConfirmListener = listener
        return this
    }

    fun showDialog() {
        // Outside taps and back presses are ignored, which leaves confirm as the way to close it.
        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .customAnimator(IosPopupAnimator())
            .asCustom(this)
            .show()
    }

    interface OnConfirmListener {
        fun onConfirm(isCopy: Boolean, noMoreTip: Boolean)
    }
}
