/*
 * A centered popup that shows the agreement notice as one sentence with two tappable links and
 * reports whether the user agreed. The caller sets the listener, then calls showDialog. When the
 * popup is created, onCreate binds the inflated layout and wires the links and buttons. Each link
 * opens the web route with its own URL and title. The agree and disagree buttons first dismiss the
 * popup and then pass true or false to the listener.
 */
package evteren.mine.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.base.utils.UrlHolder
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserDialogProtocolBinding

@SuppressLint("ViewConstructor")
class ProtocolDialog(private val mContext: Context) : CenterPopupView(mContext) {
    private lateinit var binding: UserDialogProtocolBinding
    /**
     * This must be set through setOnApplyClickListener before either button is tapped. Otherwise
     * the lateinit access throws.
     */
    private lateinit var onApplyClickListener: OnApplyClickListener

    override fun getImplLayoutId() = R.layout.user_dialog_protocol

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun initView() {
        // The binding is created from popupImplView, the view inflated from getImplLayoutId. The
        // !! throws if bind returns null for that layout.
        binding = DataBindingUtil.bind(popupImplView)!!
        binding.root.apply {
            val userContent = findViewById<TextView>(R.id.user_tv_content)
            val agreementUrl = UrlHolder.USER_AGREEMENT
            val agreementName = mContext.getString(R.string.user_text_service_agreement)
            val agreement = SpannableString(agreementName)
            // The span covers the whole link text, from 0 to its length. The EXCLUSIVE flags stop
            // text added at its edges from joining the link.
            agreement.setSpan(LinkClickSpan {
                ARouter.getInstance().build("/WebModule/webActivity").withString("url", agreementUrl)
                    .withString("url_name", agreementName).navigation()
            }, 0, agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val privacyUrl = UrlHolder.PRIVACY_AGREEMENT
            val privacyName = mContext.getString(R.string.user_text_privacy)
            val privacy = SpannableString(privacyName)
            privacy.setSpan(LinkClickSpan {
                ARouter.getInstance().build("/WebModule/webActivity").withString("url", privacyUrl)
                    .withString("url_name", privacyName).navigation()
            }, 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val spannableStringBuilder = SpannableStringBuilder()
            // The text is built as hint 1, agreement link, hint 2, privacy link, hint 3. Appending
            // a SpannableString keeps its click span.
            spannableStringBuilder.append(mContext.getString(R.string.user_text_protocol_hint_content_1)).append(agreement)
                .append(mContext.getString(R.string.user_text_protocol_hint_content_2)).append(privacy)
                .append(mContext.getString(R.string.user_text_protocol_hint_content_3))
            // Without LinkMovementMethod, taps on the ClickableSpans would not reach their
            // onClick.
            userContent.movementMethod = LinkMovementMethod.getInstance()
            userContent.text = spannableStringBuilder
            findViewById<View>(R.id.user_tv_agree).clickWithTrigger {
                // The callback runs only after the dismiss finishes, so the listener sees the
                // popup already closed.
                dismissWith {
                    onApplyClickListener.onApplyClick(true)
                }
            }
            findViewById<View>(R.id.user_tv_disagree).clickWithTrigger {
                dismissWith {
                    onApplyClickListener.onApplyClick(false)
                }
            }
        }
    }
    fun setOnApplyClickListener(onApplyClickListener: OnApplyClickListener) {
        this.onApplyClickListener = onApplyClickListener
    }

    /**
     * Outside touches and Back are both disabled, so the popup can only be left through the two
     * buttons.
     */
    fun showDialog() {
        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }

    /**
     * This is an inner class so it can read mContext for the link color. A null listener makes a
     * tap do nothing.
     */
    inner class LinkClickSpan(private val onClickListener: View.OnClickListener?) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener?.onClick(widget)
        }

        /**
         * Not calling super skips ClickableSpan's default underline, so only the color is applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(mContext, R.color.BaseColorLink)
        }
    }

    /**
     * 回调
     */
    interface OnApplyClickListener {
        fun onApplyClick(apply: Boolean)
    }
}
