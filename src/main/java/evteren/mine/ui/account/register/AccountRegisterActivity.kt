/*
 * Registration screen: it fills the account from the "account" extra, gets a code through mCodeVM,
 * requires the policy consent and then calls mRegisterVM.register. For a phone number,
 * prepareGetCode first returns a picture captcha, which opens the captcha dialog. Confirming the
 * dialog sends the typed text with mSessionId, and a sent code closes the dialog. The code button
 * follows the shared AccountCodeViewModel.queryLeft countdown. On success the account goes back to
 * the caller as the "account" extra with RESULT_OK.
 */
package evteren.mine.ui.account.register

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.UrlHolder
import com.allavio.provider.widget.ZTipDialog
import evteren.mine.ui.account.code.AccountCodeViewModel
import evteren.mine.widget.VerificationCodeDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserAccountRegisterActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 注册: account, code (behind the picture captcha for a phone number), password and the policy
 * consent. A registered account goes back to the login screen as the "account" extra.
 */
@Route(path = "/UserModule/accountRegister")
class AccountRegisterActivity :
    BaseVBActivity<UserAccountRegisterActivityBinding>(R.layout.user_account_register_activity) {

    /**
     * Filled by the ARouter inject in initData and copied into the form; a null value leaves the
     * field empty.
     */
    @JvmField
    @Autowired(name = "account")
    var mAccount: String? = null

    private val mRegisterVM by viewModel<AccountRegisterViewModel>()
    private val mCodeVM by viewModel<AccountCodeViewModel>()
    private val mProgressDialog by lazy { KCircleProgressDialog(this) }
    private val mTipDialog by lazy { ZTipDialog(this) }
    /**
     * Session of the captcha on show. It is replaced on each captcha reply and sent with the typed
     * text.
     */
    private var mSessionId: String = ""

    private val mCaptchaDialog by lazy {
        VerificationCodeDialog(this).apply {
            setOnClickListener(object : VerificationCodeDialog.OnClickListener {
                override fun onRefresh() {
                    // For a phone number this fetches a new picture; for an e-mail it sends the
                    // code at once.
                    mCodeVM.prepareGetCode(mRegisterVM.account.get(), CODE_TYPE)
                }

                override fun onConfirm(enter: String) {
                    // The four-argument form takes the session id before the typed captcha.
                    mCodeVM.getCode(mRegisterVM.account.get(), CODE_TYPE, mSessionId, enter)
                }
            })
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()
        mBinding.apply {
            try {
                BarUtils.addMarginTopEqualStatusBarHeight(statusBarLine)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            vm = mRegisterVM
            ivBack.clickWithTrigger { onBackPressedDispatcher.onBackPressed() }
            tvCode.clickWithTrigger { mCodeVM.prepareGetCode(mRegisterVM.account.get(), CODE_TYPE) }
            // The icon's selected state is the consent flag that tvRegister checks.
            ivPolicy.clickWithTrigger { it.isSelected = !it.isSelected }
            tvPolicy.setText(R.string.user_privacy_agreement)
            tvPolicy.clickWithTrigger {
                ARouter.getInstance().build("/WebModule/webActivity")
                    .withString("url", UrlHolder.PRIVACY_AGREEMENT)
                    .withString("url_name", getString(R.string.user_privacy_agreement))
                    .navigation()
            }
            tvRegister.clickWithTrigger {
                // Without consent, no registration request is made.
                if (!ivPolicy.isSelected) {
                    Toaster.showShort(R.string.user_account_require_check_policy)
                    return@clickWithTrigger
                }
                mRegisterVM.register()
            }
        }
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        mRegisterVM.account.set(mAccount ?: "")
    }

    override fun startObserve() {
        // queryLeft is shared, so a countdown started on another screen also keeps this button
        // disabled. For example, 42 disables the button and shows the retry text with 42, while 0
        // or less restores the button and its text.
        AccountCodeViewModel.queryLeft.observe(this) {
            mBinding.tvCode.isEnabled = it <= 0
            mBinding.tvCode.text = if (it <= 0) getString(R.string.user_account_get_code)
            else getString(R.string.user_account_re_get_code_after_sec, it.toString())
        }
        mCodeVM.uiState.observe(this) {
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            it.errorMsg?.let { msg -> mTipDialog.tipMsg(msg).operation(R.string.base_i_know).show() }
            it.toastMsg?.let { msg -> Toaster.showShort(msg) }
            it.captcha?.let { captcha ->
                mSessionId = captcha.sessionId ?: ""
                mCaptchaDialog.setUrl(captcha.image ?: "")
                mCaptchaDialog.clearEditText()
                // A refresh arrives while the dialog is already open, so the dialog is shown only
                // when it is hidden.
                if (!mCaptchaDialog.isShowing) mCaptchaDialog.show()
            }
            if (it.getCodeSuccess) {
                mCaptchaDialog.dismiss()
                Toaster.showShort(R.string.user_account_get_code_success)
            }
        }
        mRegisterVM.uiState.observe(this) {
            if (it.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            it.errorMsg?.let { msg -> mTipDialog.tipMsg(msg).operation(R.string.base_i_know).show() }
            if (it.registerSuccess) {
                // The account read from the form goes back to the caller.
                setResult(Activity.RESULT_OK, Intent().putExtra("account", mRegisterVM.account.get()))
                finish()
            }
        }
    }

    companion object {
        /** Code kind sent with a registration code request. */
        private const val CODE_TYPE = 1
    }
}
