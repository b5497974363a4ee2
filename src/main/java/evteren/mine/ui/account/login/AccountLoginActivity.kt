/*
 * Runs the login screen. The layout binds to AccountLoginViewModel, clicks call into it or into
 * AccountCodeViewModel, and startObserve turns both view models' uiState emissions into loading,
 * tips, toasts, captcha dialog updates and closing with RESULT_OK. A code request starts with
 * prepareGetCode and continues through the captcha dialog, whose confirm calls getCode with the
 * session id saved from the latest captcha state. Register and forget-password open for a result
 * under one shared request code. Login asks for policy consent first whenever the consent icon is
 * unselected.
 */
package evteren.mine.ui.account.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.UrlHolder
import com.allavio.edit.ui.widget.popupanimator.IosPopupAnimator
import com.allavio.provider.data.bean.ShareFileData
import com.allavio.provider.widget.ZTipDialog
import evteren.mine.ui.account.code.AccountCodeViewModel
import evteren.mine.utils.LinkClickSpan
import evteren.mine.utils.UserPrefs
import evteren.mine.widget.VerificationCodeDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserAccountLoginActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This is the login screen, offering password or code login, captcha-gated code requests, and
 * policy consent before login. It finishes with RESULT_OK after a successful login, a phone
 * binding, or a successful register.
 */
@Route(path = "/UserModule/accountLogin")
class AccountLoginActivity : BaseVBActivity<UserAccountLoginActivityBinding>(R.layout.user_account_login_activity) {
    @JvmField
    @Autowired
    var mMac: String? = null
    @JvmField
    @Autowired
    var mShareFileData: ShareFileData? = null
    /**
     * Both view models come from Koin's viewModel delegate, so they are created on first access
     * and scoped to this activity.
     */
    private val mLoginVM by viewModel<AccountLoginViewModel>()
    private val mCodeVM by viewModel<AccountCodeViewModel>()
    /**
     * Built lazily on first use. Both uiState observers drive this one instance, so whichever
     * emission arrives last decides whether it is showing.
     */
    private val mProgressDialog by lazy { KCircleProgressDialog(this@AccountLoginActivity) }
    private val mTipDialog by lazy { ZTipDialog(this@AccountLoginActivity) }
    /**
     * Sent back with the typed captcha in getCode. It stays empty until a captcha state arrives,
     * and each new captcha overwrites it.
     */
    private var mSessionId: String = ""
    /**
     * Created on the first captcha emission. The listener reads account at click time, so the
     * account current at confirm or refresh is used, not the one at creation.
     */
    private val mCaptchaDialog by lazy {
        VerificationCodeDialog(this@AccountLoginActivity).apply {
            setOnClickListener(object : VerificationCodeDialog.OnClickListener {
                override fun onConfirm(captcha: String) {
                    // Confirm leaves the dialog open; it is dismissed only when the code view
                    // model reports getCodeSuccess, so a wrong captcha can be retried in place.
                    mCodeVM.getCode(mLoginVM.account.get(), captcha, mSessionId)
                }

                override fun onRefresh() {
                    // The new image comes back through the captcha state, which replaces the URL
                    // and session id in the already open dialog.
                    mCodeVM.getImgCode(mLoginVM.account.get())
                }

                override fun onCancel() {
                    dismiss()
                }
            })
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).run {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        mBinding.run {
            // A failure to add the status bar margin is only printed, so the rest of the view
            // setup still runs.
            try {
                BarUtils.addMarginTopEqualStatusBarHeight(statusBarLine)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Assigning vm lets the layout read and write the view model's observable fields,
            // which the click handlers below read back with get().
            vm = mLoginVM
            tvPolicy.text = getPrivacyPolicyText()
            tvPolicy.movementMethod = LinkMovementMethod.getInstance()
            ivBack.clickWithTrigger { onBackPressedDispatcher.onBackPressed() }
            // Both consent views start selected, so by default login goes straight to login()
            // without the consent popup.
            llPolicy.isSelected = true
            ivPolicy.isSelected = true
            // Each toggle is saved immediately through UserPrefs, so the stored value always
            // matches the last tap.
            tvAutoLogin.clickWithTrigger { tvAutoLogin.isSelected = !tvAutoLogin.isSelected; UserPrefs.saveRememberInfo(tvAutoLogin.isSelected)}
            // Opened for a result with the typed account prefilled; a RESULT_OK back ends this
            // screen in onActivityResult.
            tvRegister.clickWithTrigger {
                ARouter.getInstance().build("/UserModule/accountRegister")
                    .withString("account", mLoginVM.account.get())
                    .navigation(this@AccountLoginActivity, REQUEST_CODE)
            }
            // Flips codeLoginType between its two values on each tap.
            tvCodeLogin.clickWithTrigger {
                if (mLoginVM.codeLoginType.get()) {
                    mLoginVM.codeLoginType.set(false)
                } else {
                    mLoginVM.codeLoginType.set(true)
                }
            }
            tvForget.clickWithTrigger {
                ARouter.getInstance().build("/UserModule/accountForget")
                    .withString("account", mLoginVM.account.get())
                    .navigation(this@AccountLoginActivity, REQUEST_CODE)
            }

            // Checks consent before anything else and shows the required-policy toast when it is
            // unselected.
            ivQQorGoogle.clickWithTrigger {
                if (llPolicy.isSelected == false) {
                    Toaster.showShort(R.string.user_account_require_check_policy)
                    return@clickWithTrigger
                }
                Toaster.showShort("Google login not implemented")
            }
            ivWechatOrFacebook.clickWithTrigger {
                if (llPolicy.isSelected == false) {
                    Toaster.showShort(R.string.user_account_require_check_policy)
                    return@clickWithTrigger
                }
                Toaster.showShort("Facebook login not implemented")
            }


            // Starts the code flow; a captcha emission from mCodeVM then opens the captcha dialog.
            tvCode.clickWithTrigger { mCodeVM.prepareGetCode(mLoginVM.account.get(), 3) }
            tvLogin.clickWithTrigger {
                // Without consent a confirm popup carries the same linked text as tvPolicy. Agree
                // selects the icon and logs in, and cancel does nothing.
                if (ivPolicy.isSelected == false) {
                    val userAgreement = getString(R.string.text_user_agreement)
                    val privacyPolicy = getString(R.string.text_privacy_policy)

                    val policyRequest = getString(R.string.user_login_policy_agree_request, userAgreement, privacyPolicy)

                    // Only the first occurrence of each term is linked. For example, with the text
                    // "Agree to Terms and Privacy", "Terms" starts at 9 and spans 9 to 14, and
                    // "Privacy" spans 19 to 26, with the ends exclusive.
                    val userAgreementIndex = policyRequest.indexOf(userAgreement)
                    val privacyIndex = policyRequest.indexOf(privacyPolicy)

                    val styledString = SpannableStringBuilder().append(policyRequest)

                    styledString.setSpan(
                        LinkClickSpan("#3F80F5") {
                            toWebActivity(UrlHolder.PRIVACY_AGREEMENT, privacyPolicy)
                        },
                        privacyIndex,
                        privacyIndex + privacyPolicy.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    styledString.setSpan(
                        LinkClickSpan("#3F80F5") {
                            toWebActivity(UrlHolder.USER_AGREEMENT, userAgreement)
                        },
                        userAgreementIndex,
                        userAgreementIndex + userAgreement.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    val btnConfirmAndClose = XPopup.Builder(this@AccountLoginActivity)
                        .customAnimator(IosPopupAnimator())
                        .asConfirm(
                            getString(R.string.base_tip),
                            styledString,
                            getString(R.string.base_cancel),
                            getString(R.string.user_text_agree),
                            {
                                // Selecting the icon before login means later taps skip this
                                // popup.
                                mBinding.ivPolicy.isSelected = true
                                mLoginVM.login()
                            },
                            {},
                            false,
                            R.layout.xpopup_custom_center_input_confirm
                        )
                    // The content text size is set on the built popup before show, overriding the
                    // layout's size for this dialog only.
                    btnConfirmAndClose.contentTextView.textSize = 14F
                    btnConfirmAndClose.show()
                } else {
                    mLoginVM.login()
                }
            }
        }
    }

    /**
     * Builds the consent sentence from a format string holding both term names, then links each
     * name to its web page. The index arithmetic is the same as in the login popup.
     */
    private fun getPrivacyPolicyText(): SpannableStringBuilder {
        val userAgreement = getString(R.string.text_user_agreement)
        val privacyPolicy = getString(R.string.text_privacy_policy)
        var styledString = getString(R.string.user_login_policy_agree_request, userAgreement, privacyPolicy)

        val userAgreementIndex = styledString.indexOf(userAgreement)
        val privacyIndex = styledString.indexOf(privacyPolicy)

        return SpannableStringBuilder().append(styledString).apply {
            setSpan(LinkClickSpan("#3F80F5") {
                toWebActivity(UrlHolder.PRIVACY_AGREEMENT, privacyPolicy)
            },
                privacyIndex,
                privacyIndex + privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(LinkClickSpan("#3F80F5") {
                toWebActivity(UrlHolder.USER_AGREEMENT, userAgreement)
            },
                userAgreementIndex,
                userAgreementIndex + userAgreement.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Navigates without a context or request code, so nothing comes back to this screen.
     */
    private fun toWebActivity(url: String, name: String) {
        ARouter.getInstance()
            .build("/WebModule/webActivity")
            .withString("url", url)
            .withString("url_name", name)
            .navigation()

    }

    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun startObserve() {
        mBinding.run {
            mLoginVM.run {
                // Each field of a state is handled on its own, so one emission can both hide
                // loading and show an error tip.
                uiState.observe(this@AccountLoginActivity) {
                    if (it.showLoad) {
                        mProgressDialog.showLoading()
                    } else {
                        mProgressDialog.hideLoading()
                    }
                    it.errorMsg?.let { msg ->
                        mTipDialog.tipMsg(msg)
                            .operation(R.string.base_i_know)
                            .show()
                    }
                    // A logged-in user or a bound phone both end the screen with RESULT_OK.
                    it.userInfo?.let {
                        toTargetView()
                    }
                    it.bindPhone?.let {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            mCodeVM.run {
                uiState.observe(this@AccountLoginActivity) {
                    if (it.showLoad) {
                        mProgressDialog.showLoading()
                    } else {
                        mProgressDialog.hideLoading()
                    }
                    it.errorMsg?.let { msg ->
                        mTipDialog.tipMsg(msg)
                            .operation(R.string.base_i_know)
                            .show()
                    }
                    it.toastMsg?.let { msg ->
                        Toaster.showShort(msg)
                    }
                    // Each captcha replaces the session id and image and clears the input. The
                    // dialog is shown only if hidden, so a refresh updates it in place.
                    it.captcha?.let { code ->
                        mSessionId = code.sessionId
                        mCaptchaDialog.setUrl(code.image)
                        mCaptchaDialog.clearEditText()
                        if (!mCaptchaDialog.isShowing){
                            mCaptchaDialog.show()
                        }
                    }
                    // A successful code request closes the captcha dialog and confirms it with a
                    // toast.
                    if (it.getCodeSuccess) {
                        mCaptchaDialog.dismiss()
                        Toaster.showShort(R.string.user_account_get_code_success)
                    }
                }
            }
        }
    }


    /**
     * Shared exit for login success and a successful register result: report RESULT_OK, then
     * close.
     */
    private fun toTargetView() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When register reports RESULT_OK, this screen closes as a success as well. Other request
        // codes and a cancelled result (forget-password gives no other) leave it open.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            toTargetView()
        }
    }

    companion object {
        private const val TAG = "AccountLoginActivity"
        private const val RC_SIGN_IN = 1
        /**
         * Shared by the register and forget-password launches, which onActivityResult checks
         * before closing.
         */
        private const val REQUEST_CODE = 0x11

    }
}
