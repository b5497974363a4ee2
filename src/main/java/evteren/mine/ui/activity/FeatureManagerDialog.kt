/*
 * Shows a centered popup that gates entry to a features-management screen behind a typed code, and
 * also offers phone dialing and a help page. showDialog wraps this instance in an XPopup that
 * ignores back presses and outside touches, so the user leaves through the dialog's own buttons.
 * XPopup inflates the layout named by getImplLayoutId and then calls onCreate, which binds that
 * view and wires the click handlers in initView.
 */
package evteren.mine.ui.activity

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PhoneUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.provider.utils.PhoneUtil
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserActivityInputPopupBinding

class FeatureManagerDialog(private val mContext: Context) : CenterPopupView(mContext) {

    private lateinit var mBinding: UserActivityInputPopupBinding

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before initView runs, because every handler below reads mBinding,
        // and reading the lateinit field earlier throws.
        mBinding = DataBindingUtil.bind<ViewDataBinding>(popupImplView) as UserActivityInputPopupBinding
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.user_activity_input_popup
    }


    override fun doMeasure() {
        super.doMeasure()
        // After the default measure, the content view is sized again against this popup's max and
        // fixed width and height settings.
        val bottomPopupContainer = popupContentView as ViewGroup
        XPopupUtils.applyPopupSize(
            bottomPopupContainer,
            maxWidth,
            maxHeight,
            popupWidth,
            popupHeight,
            null
        )
    }

    fun initView() {
        // The number is read from the clicked field itself, and text that PhoneUtil rejects is
        // ignored with no feedback.
        mBinding.etinputPhone.clickWithTrigger {
            val phoneNumber = it.text.toString()
            if (PhoneUtil.isPhoneNumber(phoneNumber)){
                if (XXPermissions.isGranted(mContext, Permission.CALL_PHONE)) {
                    PhoneUtils.dial(phoneNumber)
                } else {
                    // Without CALL_PHONE a runtime request is made first, and the same number is
                    // dialed only when every requested permission is granted; on denial nothing
                    // happens.
                    XXPermissions.with(mContext)
                        .permission(Permission.CALL_PHONE)
                        .interceptor(PermissionInterceptor())
                        .request { _, allGranted ->
                            if (allGranted)
                                PhoneUtils.dial(phoneNumber)
                        }
                }
            }
        }

        mBinding.ivHelp.clickWithTrigger {
            var url = "https://docs.example/help/64/app/"
            // Any language header other than "zh", including a null one, switches to the English
            // help page.
            if ("zh" != LanguageHelper.getLanguageHeaderNew()) {
                url = "https://docs.example/en/help/83/app/"
            }
            ARouter.getInstance()
                .build("/WebModule/webActivity")
                .withString("url", url)
                .withString(
                    "url_name",
                    mContext.getString(R.string.user_mine_ope_industry)
                )
                .navigation()
        }
        mBinding.tvOperationR.clickWithTrigger {
            val name = mBinding.etInput.text.toString()
            // The typed text must match a fixed code exactly, case-sensitive and untrimmed. On a
            // match the features screen opens and this popup closes; otherwise a password-error
            // toast appears and the popup stays open with the input kept.
            if (name.isNotEmpty() && "xmhy" == name) {
                ARouter.getInstance()
                    .build("/UserModule/featuresManagerActivity")
                    .navigation()
                dismiss()
            } else {
                Toaster.showShort(mContext.getString(R.string.user_mine_industry_password_error))
            }
        }

        mBinding.tvOperationL.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * The popup slides in from the right and closes only through dismiss calls in the handlers.
     */
    fun showDialog() {
        XPopup.Builder(mContext)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.TranslateFromRight)
            .asCustom(this)
            .show()
    }
}
