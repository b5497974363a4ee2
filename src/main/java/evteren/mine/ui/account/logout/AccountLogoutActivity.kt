package evteren.mine.ui.account.logout

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.actionWithTrigger
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.UrlHolder
import com.allavio.provider.common.App
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.widget.ZTipDialog

import evteren.mine.ui.account.code.AccountCodeViewModel
import evteren.mine.utils.LinkClickSpan
import evteren.mine.widget.VerificationCodeDialog

import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserActivityAccountLogoutBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Logout account activity
 */
@Route(path = "/UserModule/accountLogout")
class AccountLogoutActivity :
    BaseVBActivity<UserActivityAccountLogoutBinding>(R.layout.user_activity_account_logout) {

    /**
     * Plain field with no property accessors. initData copies it into the view model once, so
     * later changes are not seen.
     */
    @JvmField
    var mAccount: String = ""

    private val mCodeVM by viewModel<AccountCodeViewModel>()

    private val mLogoutVM by viewModel<AccountLogoutViewModel>()

    private val mProgressDialog by lazy { KCircleProgressDialog(this) }
    private val mTipDialog by lazy { ZTipDialog(this) }


    private var mSessionId: String = ""

    private val mCaptchaDialog by lazy {
        VerificationCodeDialog(this).apply {
            setOnClickListener(object : VerificationCodeDialog.OnClickListener {
                // Request a new captcha image
                override fun onRefresh() {
                    // Keep this 4 equal in the refresh, confirm and code-button calls on this
                    // screen.
                    mCodeVM.prepareGetCode(mLogoutVM.account.get(), 4)
                }

                // Request the verification code with the entered captcha
                override fun onConfirm(code: String) {
                    mCodeVM.getCode(mLogoutVM.account.get(), 4, mSessionId, code)
                }
            })
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        mBinding.apply {
            vm = mLogoutVM
            try {
                BarUtils.addMarginTopEqualStatusBarHeight(statusBarLine)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ivBack.clickWithTrigger { onBackPressedDispatcher.onBackPressed() }
            tvCode.clickWithTrigger {
                mCodeVM.prepareGetCode(mLogoutVM.account.get(), 4)
            }

            tvLogout.clickWithTrigger {
                // Whitespace-only input counts as empty.
                if (etCode.text.toString().trim().isEmpty()) {
                    Toaster.showShort(getString(R.string.base_enter_verification_code))
                    return@clickWithTrigger
                }
                // The agreement state is only the view's selected flag, toggled by the click
                // handler below. Nothing else sets it.
                if (!ivSelectReadLogoutPolicy.isSelected) {
                    Toaster.showShort(R.string.user_logout_cancel_policy_tip)
                    return@clickWithTrigger
                }
                val cancelTitle = getString(R.string.base_tip)
                val cancelMsg = getString(R.string.user_logout_tip)
                // logout() runs only from the confirm callback, so dismissing the dialog sends
                // nothing.
                ActivityUtils.showConfirm(this@AccountLogoutActivity, cancelTitle, cancelMsg) {
                    mLogoutVM.logout()
                }
            }
            ivSelectReadLogoutPolicy.clickWithTrigger {
                mBinding.ivSelectReadLogoutPolicy.isSelected =
                    !mBinding.ivSelectReadLogoutPolicy.isSelected
            }
            val policyName = getString(R.string.user_logout_policy)
            val policyText = getString(
                R.string.base_have_read_and_agree,
                policyName
            )
            // Without LinkMovementMethod the span below never receives clicks.
            tvPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPolicy.text = SpannableStringBuilder(policyText).apply {
                // The span runs from policyName to the end of the text, so any text after the name
                // is clickable too. Every translation of base_have_read_and_agree must contain
                // policyName verbatim; otherwise indexOf returns -1 and setSpan throws.
                setSpan(
                    LinkClickSpan("#3F80F5") {
                        mBinding.tvPolicy.actionWithTrigger {
                            ARouter.getInstance()
                                .build("/WebModule/webActivity")
                                .withString(
                                    "url",
                                    UrlHolder.LOGOUT_POLICY
                                )
                                .withString(
                                    "url_name",
                                    getString(R.string.user_logout_policy)
                                )
                                .navigation()
                        }
                    },
                    policyText.indexOf(policyName),
                    policyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A null isCN() value keeps the default hint; only false shows the email hint.
            if (App.isCN().value == false) {
                etAccount.setHint(R.string.user_email_hint)
            }
        }
    }

    override fun initData() {
        mLogoutVM.account.set(mAccount)
    }

    override fun startObserve() {
        //监听获取验证码计时回调事件
        AccountCodeViewModel.queryLeft.observe(this) {
            mBinding.tvCode.isEnabled = it <= 0
            mBinding.tvCode.text =
                if (it <= 0) getString(R.string.user_account_get_code) else getString(
                    R.string.user_account_re_get_code_after_sec,
                    it.toString()
                )
        }

        //监听获取验证码请求回调事件
        mCodeVM.uiState.observe(this) {
            // Both view models share one progress dialog, and the latest state from either decides
            // its visibility.
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            if (it.errorMsg != null) mTipDialog.tipMsg(it.errorMsg)
                .operation(R.string.base_i_know)
                .show()
            it.toastMsg?.apply { Toaster.showShort(it.toastMsg) }
            it.captcha?.apply {
                mSessionId = it.captcha.sessionId
                mCaptchaDialog.setUrl(it.captcha.image)
                mCaptchaDialog.clearEditText()
                if (!mCaptchaDialog.isShowing) mCaptchaDialog.show()
            }
            if (it.getCodeSuccess) {
                mCaptchaDialog.dismiss()
                Toaster.showShort(R.string.user_account_get_code_success)
            }
        }

        //注销请求回调
        mLogoutVM.uiState.observe(this) {
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            if (it.errorMsg != null) mTipDialog.tipMsg(it.errorMsg)
                .operation(R.string.base_i_know)
                .show()
            // The logout state reports success through resetSuccess. The stored user id is cleared
            // before the login route opens.
            if (it.resetSuccess) {
                ARouter.getInstance().navigation(IUserProvider::class.java).clearUserId()
                ARouter.getInstance().build("/UserModule/accountLogin").navigation()

            }
        }
    }
}
