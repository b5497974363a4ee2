/*
 * A modal captcha dialog: setUrl loads the challenge image with Glide, the user types the code,
 * and the listener receives refresh, cancel or confirm events. The view is built in init, so the
 * binding exists before setUrl or clearEditText is called. Setters return the dialog, so calls can
 * be chained. Confirm does not close the dialog, which leaves the caller to dismiss it or to clear
 * the input and load a new image.
 */
package evteren.mine.widget

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserDialogVerificationCodeBinding

class VerificationCodeDialog(context: Context) : Dialog(context, R.style.BaseKIDialog) {
    private lateinit var binding: UserDialogVerificationCodeBinding
    private var url: String? = null
    private var listener: OnClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.user_dialog_verification_code,
            null,
            false
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Back and outside touches cannot close this dialog; its cancel button or the listener
        // does.
        setCancelable(false)
        window?.apply {
            // The width is four fifths of the screen, using integer math. For example, a 1080 px
            // screen gives 864 px.
            setLayout(ScreenUtils.getScreenWidth() * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

        // The dialog does not reload the image itself. The listener is expected to fetch a new one
        // and pass it to setUrl.
        binding.textView.clickWithTrigger { listener?.onRefresh() }
        binding.cancel.clickWithTrigger {
            listener?.onCancel()
            dismiss()
        }
        binding.sure.clickWithTrigger {
            val text = binding.editText.text.toString()
            // Empty input never reaches the listener. The hint is replaced with a prompt instead,
            // and in both cases the dialog stays open.
            if (TextUtils.isEmpty(text)) binding.editText.hint = context.getString(R.string.user_account_code_hint)
            else listener?.onConfirm(text)
        }
    }

    /**
     * 设置验证图片
     */
    fun setUrl(url: String): VerificationCodeDialog {
        this.url = url
        Glide.with(context).load(url).into(binding.imageView)
        return this
    }

    fun clearEditText() {
        binding.editText.setText(context.getString(R.string.base_empty_text))
    }


    interface OnClickListener {
        /**
         * 更换验证码
         */
        fun onRefresh()

        /**
         * The dialog closes after this.
         */
        fun onCancel() {}

        /**
         * 输入验证码
         */
        fun onConfirm(enter: String)
    }

    fun setOnClickListener(listener: OnClickListener): VerificationCodeDialog {
        this.listener = listener
        return this
    }
}
